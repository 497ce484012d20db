/*
 * Reads return whatever the weak reference still holds, and writes replace the reference.
 */
package app.delegate

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Holds an activity weakly, so that holding it never keeps a closed screen alive; used as a
 * property delegate. The kind number that callers pass selects nothing.
 */
class ActivityRefHolder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    var ref: WeakReference<Activity?> = WeakReference(null)

    /**
     * Null before any write, or once the activity has been collected.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Activity? = ref.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Activity?) {
        // Each write makes a new reference, so assigning null drops the held activity.
        ref = WeakReference(value)
    }
}
