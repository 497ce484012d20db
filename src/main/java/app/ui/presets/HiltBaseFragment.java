/*
 * Gives a view-binding fragment a Hilt component and a context wrapped for that component. The
 * component manager is created lazily, once, by double-checked locking on a volatile field. The
 * context wrapper is created on first need from the host context, by getContext or by either
 * onAttach overload. Both onAttach overloads share one injection step guarded by injected, and the
 * Activity overload also checks that a repeat attach targets the activity already behind the
 * wrapper. The default ViewModel factory and the layout inflater are both routed through Hilt
 * helpers.
 */
package app.ui.presets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment;

import app.ui2.BaseBindingFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<BINDING extends ViewBinding> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public final Object lock = new Object();
    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a manager that
     * another thread has fully set.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's factory to Hilt's fragment factory helper instead of returning it
        // directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Created once and reused. disableGetContextFix is computed from the same host context
            // at that moment.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        // Returns null only when there is no host context and disableGetContextFix is false.
        // Otherwise callers get the wrapping context, not the host's.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // injected keeps injection to a single run even when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            // These casts need the component to be a FavoritesComponent and this fragment a
            // FavoritesFragment; otherwise ClassCastException is thrown.
            FavoritesComponent injector = (FavoritesComponent) generatedComponent();
            FavoritesFragment fragment = (FavoritesFragment) this;
            injector.getClass();
        }
    }

    @Override
    @Deprecated
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity; a
        // first attach, with no wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            FavoritesComponent injector = (FavoritesComponent) generatedComponent();
            FavoritesFragment fragment = (FavoritesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so that views inflated for this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
