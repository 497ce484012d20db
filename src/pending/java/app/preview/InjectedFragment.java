package app.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o1_2;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;

import app.ui2.BaseBindingFragment;
import binding.BindingHolder;
import components.GeneratedComponentManager;
import helpers.ArrayUtils;
import injection.HiltComponentManager;
import injection.HiltContextWrapper;
import settings.support.Intrinsics;

/**
 * Builds its component lazily and serves a wrapped context. Injection happens once per instance
 * across both onAttach overloads.
 */
public abstract class InjectedFragment<BINDING extends BindingHolder> extends BaseBindingFragment<BINDING> implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public boolean contextAvailable;

    public volatile HiltComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unlocked read never sees a
        // half-built manager, and at most one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public final void initComponent() {
        // componentContext is kept, so the wrapper and contextAvailable are computed once, from
        // the first context seen.
        if (componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = com.facebook.appevents.i_2.p(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and contextAvailable is false. Otherwise it returns the
        // wrapper, building it if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            initComponent();
            return componentContext;
        }
    }

    @Override
    public final o1_2 getDefaultViewModelProviderFactory() {
        return ArrayUtils.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        // The injected flag makes the component lookup run once, even when both onAttach overloads
        // are called.
        if (!injected) {
            injected = true;
            // Only type checks remain; the fragment has no members to inject.
            Processor processor = (Processor) generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            processor.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapper context, not the raw one.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A retained fragment would come back with a context from another activity.
        HiltContextWrapper receiverContext = componentContext;
        Intrinsics.checkState(
                receiverContext == null || HiltComponentManager.unwrapContext(receiverContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponent();
        if (!injected) {
            injected = true;
            Processor processor = (Processor) generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            processor.getClass();
        }
    }
}
