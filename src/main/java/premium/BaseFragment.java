/*
 * Gives the premium screen fragment a lazily built Hilt component and a wrapped context so that
 * lookups made through the fragment resolve against that component. generatedComponent creates the
 * FragmentComponentManager once under componentLock. Both onAttach overloads then build the
 * wrapper through initComponentContext and run the one-time injection hook guarded by injected.
 * getContext and onGetLayoutInflater hand out the wrapped context, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's factory.
 */
package premium;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseBindingFragment;

import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseFragment<BINDING extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager<Object> {
  /**
   * volatile so that the double-checked initialisation in generatedComponent hands other threads a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first attach, so the hook runs once even if both onAttach overloads are called.
   */
  public boolean injected = false;
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    // The unlocked test skips the lock once the manager exists. The second test, inside the lock,
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initComponentContext() {
    // The wrapper is built once, and disableGetContextFix keeps the result of the check made at
    // that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null. Null is returned unless disableGetContextFix was
    // already true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so ViewModels come from Hilt's fragment factory, with the
    // superclass factory passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      // Injection hook: the casts check the component and fragment types
      PremiumComponent injector = (PremiumComponent) generatedComponent();
      PremiumFragment fragment = (PremiumFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over the component wrapper, so views inflated for this fragment get
    // the Hilt context and not the bare activity.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity. A fragment
    // reattached to a different activity fails here with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      // Injection hook: the casts check the component and fragment types
      PremiumComponent injector = (PremiumComponent) generatedComponent();
      PremiumFragment fragment = (PremiumFragment) this;
    }
  }
}
