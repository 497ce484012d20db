package app.gl.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an EGL config close to RGB 5-6-5 with at least 16-bit depth and no stencil requirement.
 * The size fields are the targets that chooseConfig scores against.
 */
public final class SizedConfigChooser extends BaseConfigChooser {
    public final int alphaSize;

    /**
     * One shared buffer for every attribute query, so each result must be read before the next
     * query.
     */
    public final int[] attribValue = new int[1];

    public final int blueSize;

    public final int depthSize;

    public final int greenSize;

    public final int redSize;

    public final int stencilSize;

    public SizedConfigChooser(int glVersion) {
        super();
        int[] iArr = {12324, 4, 12323, 4, 12322, 4, 12321, 0, 12325, 16, 12326, 0, 12344};
        if (glVersion == 2) {
            // Drop the terminator, request an ES 2 renderable type, then terminate again
            int[] iArr2 = new int[15];
            // Copies the first 12 entries (six key/value pairs) and drops the terminator at index
            // 12. The array grows from 13 to 15 entries.
            System.arraycopy(iArr, 0, iArr2, 0, 12);
            iArr2[12] = 12352;
            iArr2[13] = 4;
            iArr2[14] = 12344;
            iArr = iArr2;
        }
        this.configSpec = iArr;
        this.alphaSize = 0;
        this.depthSize = 16;
        this.stencilSize = 0;
        this.redSize = 5;
        this.greenSize = 6;
        this.blueSize = 5;
    }

    /**
     * Returns 0 when the query fails, so a failed depth read never meets depthSize 16, while a
     * failed stencil read still meets stencilSize 0.
     */
    public final int getConfigAttrib(EGL10 egl10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int attribute) {
        int[] iArr = this.attribValue;
        if (egl10.eglGetConfigAttrib(eGLDisplay, eGLConfig, attribute, iArr)) {
            return iArr[0];
        }
        return 0;
    }
}
