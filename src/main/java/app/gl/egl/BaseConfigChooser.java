package app.gl.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * configSpec must be set by the subclass constructor before chooseConfig runs. chooseConfig also
 * casts this to SizedConfigChooser, so any other subclass fails with ClassCastException.
 */
public abstract class BaseConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public int[] configSpec;

    @Override
    public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eGLDisplay) {
        int[] iArr = new int[1];
        // The first call passes a null array only to learn how many configs match. The second call
        // fills an array of that size.
        egl10.eglChooseConfig(eGLDisplay, this.configSpec, null, 0, iArr);
        int i2 = iArr[0];
        if (i2 > 0) {
            EGLConfig[] eGLConfigArr = new EGLConfig[i2];
            egl10.eglChooseConfig(eGLDisplay, this.configSpec, eGLConfigArr, i2, iArr);
            SizedConfigChooser chooser = (SizedConfigChooser) this;
            // Among configs with enough depth and stencil, take the one closest to the wanted color sizes
            EGLConfig eGLConfig = null;
            // 1000 is a starting bound above any real color-size distance, so the first qualifying
            // config always wins at first.
            int bestDiff = 1000;
            for (int i3 = 0; i3 < i2; i3++) {
                EGLConfig eGLConfig2 = eGLConfigArr[i3];
                int configAttrib = chooser.getConfigAttrib(egl10, eGLDisplay, eGLConfig2, 12325);
                int configAttrib2 = chooser.getConfigAttrib(egl10, eGLDisplay, eGLConfig2, 12326);
                // Configs short on depth or stencil are skipped entirely, whatever their colors.
                if (configAttrib >= chooser.depthSize && configAttrib2 >= chooser.stencilSize) {
                    int configAttrib3 = chooser.getConfigAttrib(egl10, eGLDisplay, eGLConfig2, 12324);
                    int configAttrib4 = chooser.getConfigAttrib(egl10, eGLDisplay, eGLConfig2, 12323);
                    int configAttrib5 = chooser.getConfigAttrib(egl10, eGLDisplay, eGLConfig2, 12322);
                    int configAttrib6 = chooser.getConfigAttrib(egl10, eGLDisplay, eGLConfig2, 12321);

                    int redDiff = Math.abs(configAttrib3 - chooser.redSize);
                    int greenDiff = Math.abs(configAttrib4 - chooser.greenSize);
                    int blueDiff = Math.abs(configAttrib5 - chooser.blueSize);
                    int alphaDiff = Math.abs(configAttrib6 - chooser.alphaSize);
                    // Worked example: R5 G6 B5 A0 scores 0. R8 G8 B8 A8 scores 3+2+3+8 = 16.
                    int diff = redDiff + greenDiff + blueDiff + alphaDiff;

                    // A strict comparison keeps the earliest config when scores tie.
                    if (diff < bestDiff) {
                        bestDiff = diff;
                        eGLConfig = eGLConfig2;
                    }
                }
            }
            if (eGLConfig != null) {
                return eGLConfig;
            }
            // Reached when configs matched the spec but none had enough depth and stencil.
            throw new IllegalArgumentException("No config chosen");
        }
        throw new IllegalArgumentException("No configs match configSpec");
    }
}
