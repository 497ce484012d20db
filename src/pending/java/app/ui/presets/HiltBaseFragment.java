package app.ui.presets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.o1_2;

import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import app.ui2.BaseBindingFragment;

import nb.b_2;

public abstract class HiltBaseFragment<BINDING extends r2.a_2> extends BaseBindingFragment<BINDING> implements b_2 {
    public lb.j_2 componentManager;
    public final Object lock = new Object();
    public volatile lb.g_2 componentManagerCache;
    public boolean injected;
    public boolean injectedFlag = false;

    @Override
    @NonNull
    public o1_2 getDefaultViewModelProviderFactory() {
        return h3.f_2.E(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public Object a() {
        // Double-checked creation. The volatile field publishes the built instance to other
        // threads, and the lock ensures only one is created.
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new lb.g_2(this);
                }
            }
        }
        return this.componentManagerCache.a();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created once and reused. injected is computed from the same host context at that
            // moment.
            this.componentManager = new lb.j_2(super.getContext(), this);
            this.injected = com.facebook.appevents.i_2.p(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Returns null only when there is no host context and injected is false. Otherwise callers
        // get the wrapping context, not the host's.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // injectedFlag keeps injection to a single run even when both onAttach overloads are
        // called.
        if (!injectedFlag) {
            injectedFlag = true;
            FavoritesFragment_GeneratedInjector injector = (FavoritesFragment_GeneratedInjector) a();
            FavoritesFragment fragment = (FavoritesFragment) this;
            injector.getClass();
        }
    }

    @Override
    @Deprecated
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        lb.j_2 contextWrapper = this.componentManager;
        // A second attach must use the same activity as the existing wrapper, otherwise this check
        // fails with the message.
        b8.f_2.k(contextWrapper == null || lb.g_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            FavoritesFragment_GeneratedInjector injector = (FavoritesFragment_GeneratedInjector) a();
            FavoritesFragment fragment = (FavoritesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapping context, so views inflated by this fragment see
        // that wrapper rather than the plain activity.
        return onGetLayoutInflater.cloneInContext(new lb.j_2(onGetLayoutInflater, this));
    }
}
