/*
 * Ties a coroutine job to a view's window attachment. Attaching does nothing, while detaching
 * cancels the job, logs the view stored at construction and unregisters the listener from the view
 * that reported the detach.
 */
package app.util;

import android.view.View;

import timber.log.Timber;

import kotlinx.coroutines.CompletableJob;

public final class ViewScopeDetachListener implements View.OnAttachStateChangeListener {
    public final CompletableJob scope;
    public final View view;

    public ViewScopeDetachListener(CompletableJob viewScope, View view) {
        this.scope = viewScope;
        this.view = view;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
    }

    // Cancels the scope once the view leaves the window.
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        this.scope.cancel(null);
        Timber.Forest.v("viewScope " + this.view + " killed");
        // After unregistering, a later reattach and detach of the view will not run this listener
        // again, and the cancelled job stays cancelled.
        v.removeOnAttachStateChangeListener(this);
    }
}
