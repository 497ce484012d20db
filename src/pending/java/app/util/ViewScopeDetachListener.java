package app.util;

import android.view.View;

import timber.log.Timber;

import wh.g1_2;
import wh.m1_2;
import wh.r_2;

public final class ViewScopeDetachListener implements View.OnAttachStateChangeListener {
    public final r_2 scope;
    /**
     * Used only in the log line; removal uses the view passed to the callback.
     */
    public final View view;

    public ViewScopeDetachListener(g1_2 viewScope, View view) {
        this.scope = viewScope;
        this.view = view;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
    }

    // Cancels the scope once the view leaves the window.
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        ((m1_2) this.scope).e(null);
        Timber.Forest.v("viewScope " + this.view + " killed");
        // Removing itself stops this listener firing again on the view after a later reattach.
        v.removeOnAttachStateChangeListener(this);
    }
}
