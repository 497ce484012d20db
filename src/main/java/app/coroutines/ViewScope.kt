/*
 * Gives a view its own coroutine scope, bound to the view's attachment to its window.
 */
package app.coroutines

import android.view.View
import app.util.ViewScopeDetachListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A main-thread scope tied to this view: it is cancelled when the view leaves the window, and with
 * the parent scope when one is given.
 */
fun View.viewScope(parent: CoroutineScope? = null): CoroutineScope {
    // The Job has no parent when no parent Job exists. Each call makes a new Job and listener, so
    // two calls give independent scopes.
    val job = Job(parent?.coroutineContext?.get(Job))
    addOnAttachStateChangeListener(ViewScopeDetachListener(job, this))
    return CoroutineScope(Dispatchers.Main + job)
}

@JvmName("viewScopeOf")
fun viewScope(view: View) = view.viewScope()
