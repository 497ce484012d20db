package premium;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o1_2;

import app.ui2.BaseBindingFragment;

import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment;

/**
 * Base fragment that builds its component manager lazily and hands out a wrapped context once
 * attached.
 */
public abstract class BaseFragment<BINDING extends r2.a_2> extends BaseBindingFragment<BINDING> implements nb.b_2 {
  public volatile lb.g_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;
  public lb.j_2 componentContext;

  public boolean contextCreated;

  @Override
  public final Object a() {
    // Double-checked locking. componentManager is volatile, so a second thread sees only a fully
    // built instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new lb.g_2(this);
        }
      }
    }
    return componentManager.a();
  }

  public final void initComponentContext() {
    // The wrapper is built once, and contextCreated keeps the result of the check made at that
    // time.
    if (componentContext == null) {
      componentContext = new lb.j_2(super.getContext(), /*fragment=*/ this);
      contextCreated = com.facebook.appevents.i_2.p(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null. Null is returned unless contextCreated was already
    // true.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final o1_2 getDefaultViewModelProviderFactory() {
    return h3.f_2.E(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both onAttach overloads reach this point. The injected flag makes the hook run only once.
    if (!injected) {
      injected = true;
      // Injection hook: the casts check the component and fragment types
      ColorChangeListener injector = (ColorChangeListener) a();
      PremiumFragment fragment = (PremiumFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapping context, so views inflated here see that context.
    return inflater.cloneInContext(
        new lb.j_2(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    lb.j_2 wrapper = componentContext;
    // Fails if the existing wrapper's base is a different activity, i.e. the fragment is attached
    // again elsewhere.
    b8.f_2.k(wrapper == null || lb.g_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Injection hook: the casts check the component and fragment types
      ColorChangeListener injector = (ColorChangeListener) a();
      PremiumFragment fragment = (PremiumFragment) this;
    }
  }
}
