package app.coroutines

import android.view.View
import app.util.ViewScopeDetachListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A main-thread scope that lives while view is attached (and while parent, if given, is active):
 * it is cancelled when the view is detached from its window.
 */
fun viewScope(view: View, parent: CoroutineScope? = null): CoroutineScope {
    val job = SupervisorJob(parent?.coroutineContext?.get(Job))
    view.addOnAttachStateChangeListener(ViewScopeDetachListener(job, view))
    return CoroutineScope(Dispatchers.Main + job)
}

fun launchJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

/** Runs block on the main thread, from any coroutine. */
suspend fun runInScope(scope: CoroutineScope, block: () -> Unit) = withContext(scope.coroutineContext + Dispatchers.Main) { block() }

fun CoroutineScope.launchSuspend(block: suspend (CoroutineScope) -> Unit): Job = launch { block(this) }
