/*
 * Supplies GLSurfaceView with window surfaces by calling eglCreateWindowSurface in a loop that
 * blocks the calling thread until a non-null surface comes back. Errors thrown by EGL and
 * interrupts are both absorbed, so the loop ends only on success. Destruction goes straight to
 * eglDestroySurface.
 */
package app.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class RetryingSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {
    @Override
    public final EGLSurface createWindowSurface(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final Object nativeWindow) {
        EGLSurface surface = null;
        // Keep retrying every 10 ms until EGL hands back a surface; failures are swallowed.
        while (surface == null) {
            try {
                try {
                    // A thrown error leaves surface null, so it takes the same sleep-and-retry
                    // path as a null return.
                    surface = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
                } catch (Throwable e) {
                }
                if (surface == null) {
                    Thread.sleep(10L);
                }
            } catch (InterruptedException ex) {
            }
        }
        return surface;
    }

    @Override
    public final void destroySurface(final EGL10 egl, final EGLDisplay display, final EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
