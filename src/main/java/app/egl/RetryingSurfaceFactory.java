package app.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * createWindowSurface never returns null. It can block the GL thread forever if creation keeps
 * failing.
 */
public final class RetryingSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {
    @Override
    public final EGLSurface createWindowSurface(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final Object o) {
        EGLSurface eglCreateWindowSurface = null;
        // Keep retrying every 10 ms until EGL hands back a surface; failures are swallowed.
        while (eglCreateWindowSurface == null) {
            try {
                try {
                    // A null attribute list asks EGL for default surface attributes.
                    eglCreateWindowSurface = egl.eglCreateWindowSurface(display, config, o, (int[]) null);
                } catch (Throwable e) {
                }
                if (eglCreateWindowSurface == null) {
                    Thread.sleep(10L);
                }
            } catch (InterruptedException ex) {
            }
        }
        return eglCreateWindowSurface;
    }

    @Override
    public final void destroySurface(final EGL10 egl, final EGLDisplay display, final EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
