/*
 * Supplies the Hilt setup for JaltaRexFragment: a lazily built FragmentComponentManager, a context
 * wrapper returned in place of the fragment's own context, a layout inflater bound to that
 * wrapper, and a view model factory routed through Hilt. Both onAttach overloads build the wrapper
 * before injecting, and the injected flag lets only the first of them reach the component. The
 * Activity overload also refuses a second attach to a different activity.
 */
package app.wallpaper.ui;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import app.ui2.BaseBindingFragment;

/**
 * Base for JaltaRexFragment that wraps its context and layout inflater and runs injection
 * only once.
 */
public abstract class HiltFragmentBase<BINDING extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent hands a fully built manager
     * to any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected;
    public ContextWrapper injectedContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner check under
        // componentLock stops two racing threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.injectedContext == null) {
            Context context = super.getContext();
            this.injectedContext = FragmentComponentManager.createContextWrapper(context, this);
            // getContext reads this flag to decide whether to go on returning the wrapper once the
            // base context is gone.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no context and contextInjected is false; otherwise it
        // returns the cached wrapper, building it first if it is missing.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.injectedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt receives the default factory and returns the factory this fragment's view models
        // are created with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting, so a later onAttach call from either overload skips this block.
        this.injected = true;
        WallpaperComponent injector = (WallpaperComponent) generatedComponent();
        JaltaRexFragment fragment = (JaltaRexFragment) this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context rather than
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.injectedContext;
        boolean sameContext = true;
        // sameContext turns false only when a wrapper already exists and the activity found from it
        // is not this one; the check below then fails with its message.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        WallpaperComponent injector = (WallpaperComponent) generatedComponent();
        JaltaRexFragment fragment = (JaltaRexFragment) this;
        injector.getClass();
    }
}
