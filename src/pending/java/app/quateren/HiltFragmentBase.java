package app.quateren;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o1_2;

import app.ui2.BaseBindingFragment;
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment;

public abstract class HiltFragmentBase<BINDING extends r2.a_2> extends BaseBindingFragment<BINDING> implements nb.b_2 {
    public lb.j_2 componentContextWrapper;
    public boolean disableGetContextFix;
    public volatile lb.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * componentManager is volatile, so the unlocked null check sees a fully built manager. The
     * second check under the lock makes sure only one is ever created.
     */
    public final Object a() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new lb.g_2(this);
                }
            }
        }

        return this.componentManager.a();
    }

    /**
     * The wrapper is built only once. Later calls keep the first one even if the base context
     * changes.
     */
    public final void initializeContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = new lb.j_2(context, this);
            this.disableGetContextFix = com.facebook.appevents.i_2.p(super.getContext());
        }

    }

    public final Context getContext() {
        // Before attach the base context is null and this returns null. When disableGetContextFix
        // is set, a wrapper is built anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.componentContextWrapper;
    }

    public final o1_2 getDefaultViewModelProviderFactory() {
        return h3.f_2.E(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContextWrapper();
        // Both onAttach overloads can run for one attach, and this flag keeps injection to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            OverbrightListener injector = (OverbrightListener) this.a();
            // Only QuateRenFragment may extend this base. Any other subclass fails this cast on
            // attach.
            QuateRenFragment fragment = (QuateRenFragment) this;
            injector.getClass();
        }

    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned with a component wrapper, so inflated views see the component
        // context rather than the plain one.
        return inflater.cloneInContext(new lb.j_2(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        lb.j_2 wrapper = this.componentContextWrapper;
        boolean sameContext;
        // The existing wrapper must wrap this same activity. Attaching again to a different one
        // fails the check.
        if (wrapper != null && lb.g_2.c(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        b8.f_2.k(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OverbrightListener injector = (OverbrightListener) this.a();
            QuateRenFragment fragment = (QuateRenFragment) this;
            injector.getClass();
        }

    }
}
