/*
 * Shortcuts for starting coroutines in a given scope and for switching to the main thread from
 * inside one.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun launchJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

/** Runs block on the main thread, from any coroutine of scope. */
suspend fun runInScope(scope: CoroutineScope, block: () -> Unit) = withContext(scope.coroutineContext + Dispatchers.Main) { block() }

/**
 * block gets the new coroutine's own scope, so any work it launches is a child of the returned
 * Job.
 */
fun CoroutineScope.launchSuspend(block: suspend (CoroutineScope) -> Unit): Job = launch { block(this) }
