/*
 * Holds an atomic debug-mode flag, false at start, and a log tag.
 */
package app.crash

import app.analytics2.TagProperty
import java.util.concurrent.atomic.AtomicBoolean

object HakiEnvironment {
    val log by TagProperty("HakiEnvironment")

    val debugMode = AtomicBoolean(false)

}
