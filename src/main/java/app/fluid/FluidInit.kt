/*
 * The body is empty, so calls in any number or order have no effect.
 */
package app.fluid

/**
 * Starts the fluid simulation's native side before a screen first talks to NativeInterface. The
 * stand-in simulation (stubs/com/magicfluids/NativeInterface) has no library to load, so there is
 * nothing to start here.
 */
object FluidInit {
    @JvmStatic
    fun init() {
    }
}
