package app.fluid

/**
 * Starts the native fluid library before a screen's first frame. The library here is the
 * NativeInterface stand-in, which needs no start, so nothing runs.
 */
object FluidInit {
    fun init() {}
}
