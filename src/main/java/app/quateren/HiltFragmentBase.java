/*
 * Base class for Hilt-injected binding fragments. It lazily creates one FragmentComponentManager
 * per fragment, then wraps the fragment's context and its layout inflater so that injection and
 * inflated views see the component. Both onAttach overloads share the injected flag, so the
 * component is requested only on the first attach. The Activity overload also checks that a
 * reattach uses the same activity as the cached wrapper.
 */
package app.quateren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui2.BaseBindingFragment;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<BINDING extends ViewBinding> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A second check under the lock stops two threads that both passed the first check
                // from creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // The wrapper is built only once, so later calls keep the first context. The
        // get-context-fix flag is read from the base context at the same moment.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    public final Context getContext() {
        // While the fragment is detached and the fix is enabled, this returns null instead of
        // building a wrapper around a null context. With the fix disabled it returns the cached
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContextWrapper;
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The fragment component serves every screen's injector (di.ComponentWrapper), so the
            // choose-fluid and create screens share this base.
            this.generatedComponent();
        }

    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated by this fragment get the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContextWrapper;
        boolean sameContext;
        // A cached wrapper whose activity differs from the new one fails the check below, which
        // throws IllegalStateException.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
        }

    }
}
