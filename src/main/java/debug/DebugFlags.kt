package debug

/** Debug switches: whether the remote debugger runs. */
object DebugFlags {
    @JvmField
    var enabled = false
}
