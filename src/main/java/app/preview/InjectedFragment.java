/*
 * Hilt-style base fragment that gives PreviewFragment a dependency component, a wrapped context
 * and a view-model factory. The component manager is made lazily under a lock in
 * generatedComponent. initComponent builds the context wrapper once. Both onAttach overloads call
 * initComponent and then run the injection step, which the injected flag limits to one run.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see
 * the component. The concrete class must be PreviewFragment, because both injection steps cast
 * this to it.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;

import app.ui2.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment<BINDING extends ViewBinding> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built by initComponent; null until the first attach or
     * getContext call, and read by onAttach(Activity) to catch a second attach to another
     * activity.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context together with the wrapper; when true, getContext keeps returning
     * the wrapper after detach instead of null.
     */
    public boolean disableGetContextFix;

    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager; it is final so every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the injection step, so a later attach through either onAttach overload does not
     * repeat it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initComponent() {
        // componentContext is kept, so the wrapper and disableGetContextFix are computed once, from
        // the first context seen.
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and disableGetContextFix is false. Otherwise it returns
        // the wrapper, building it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initComponent();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory from super is passed in as the delegate that Hilt's
        // fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!injected) {
            injected = true;
            // Only type checks remain; the fragment has no members to inject.
            PreviewComponent injector = (PreviewComponent) generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper built around the inflater itself, so views
        // inflated for this fragment resolve the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment would come back with a context from another activity.
        ContextWrapper receiverContext = componentContext;
        Preconditions.checkState(
                receiverContext == null || FragmentComponentManager.findActivity(receiverContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponent();
        if (!injected) {
            injected = true;
            PreviewComponent injector = (PreviewComponent) generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            injector.getClass();
        }
    }
}
