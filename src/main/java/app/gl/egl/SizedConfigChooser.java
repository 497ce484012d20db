/*
 * Fixes the EGL request to a 16-bit depth buffer and at least 4 bits per color, optionally limited
 * to OpenGL ES 2 configs. It also supplies the target sizes and the attribute lookup that the base
 * class ranks with.
 */
package app.gl.egl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class SizedConfigChooser extends BaseConfigChooser {
    public final int alphaSize;

    public final int[] attribValue = new int[1];

    public final int blueSize;

    public final int depthSize;

    public final int greenSize;

    public final int redSize;

    public final int stencilSize;

    public SizedConfigChooser(int glVersion) {
        super();
        // Attribute/minimum pairs ended by EGL_NONE. EGL treats these values as lower bounds, so
        // the 5/6/5 target below only ranks configs that already pass them.
        int[] spec = {EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_ALPHA_SIZE, 0, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_NONE};
        if (glVersion == 2) {
            // Drop the terminator, request an ES 2 renderable type, then terminate again
            int[] es2Spec = new int[15];
            System.arraycopy(spec, 0, es2Spec, 0, 12);
            es2Spec[12] = EGL10.EGL_RENDERABLE_TYPE;
            es2Spec[13] = EGL14.EGL_OPENGL_ES2_BIT;
            es2Spec[14] = EGL10.EGL_NONE;
            spec = es2Spec;
        }
        this.configSpec = spec;
        this.alphaSize = 0;
        this.depthSize = 16;
        this.stencilSize = 0;
        this.redSize = 5;
        this.greenSize = 6;
        this.blueSize = 5;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        // One shared one-element buffer is reused by every lookup, and its value is read right
        // after the call.
        int[] value = this.attribValue;
        if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
            return value[0];
        }
        // A failed query counts as 0, so a config whose depth cannot be read fails the 16-bit
        // depth check.
        return 0;
    }
}
