/*
 * Ties a coroutine job to a view's window attachment: attaching does nothing, while detaching
 * cancels the job, logs at verbose level and unregisters the listener.
 */
package app.util;

import android.view.View;

import timber.log.Timber;

import kotlinx.coroutines.CompletableJob;

public final class BackgroundScopeDetachListener implements View.OnAttachStateChangeListener {
    public final CompletableJob scope;

    public BackgroundScopeDetachListener(CompletableJob backgroundScope) {
        this.scope = backgroundScope;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    // Cancels the scope once the view leaves the window.
    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.scope.cancel(null);
        Timber.Forest.v("backgroundScope của " + this + "@backgroundScope đã bị hủy");
        // Unregistering means a later reattach and detach of the same view will not run this
        // listener again.
        v.removeOnAttachStateChangeListener(this);
    }
}
