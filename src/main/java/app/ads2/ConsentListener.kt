/*
 * Forwards a Play services Task's success result, possibly null, unchanged to a Kotlin callback,
 * and discards whatever the callback returns.
 */
package app.ads2

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to the callback. Kind 2 starts the emergency update flow, kind 3 resumes
 * one (HakiAppUpdateEmergencyObserver); both only pass the result on.
 */
class ConsentListener(private val kind: Int, private val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
