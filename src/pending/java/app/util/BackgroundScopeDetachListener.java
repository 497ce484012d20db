package app.util;

import android.view.View;

import timber.log.Timber;

import wh.m1_2;
import wh.r_2;
import wh.w1_2;

public final class BackgroundScopeDetachListener implements View.OnAttachStateChangeListener {
    public final r_2 scope;

    public BackgroundScopeDetachListener(w1_2 backgroundScope) {
        this.scope = backgroundScope;
    }

    /**
     * Nothing happens on attach; only detaching matters.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    // Cancels the scope once the view leaves the window.
    @Override
    public final void onViewDetachedFromWindow(View v) {
        ((m1_2) this.scope).e(null);
        Timber.Forest.v("backgroundScope của " + this + "@backgroundScope đã bị hủy");
        // Removing itself means this listener never fires again for this view, even if it is
        // reattached.
        v.removeOnAttachStateChangeListener(this);
    }
}
