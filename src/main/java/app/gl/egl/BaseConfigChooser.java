/*
 * Picks an EGL configuration for a GLSurfaceView in two steps. EGL first filters the configs
 * against the configSpec attribute list, then the code ranks the surviving configs by how far
 * their color sizes are from the wanted sizes. configSpec and the wanted sizes come from the
 * SizedConfigChooser subclass, which chooseConfig casts itself to, so configSpec must be set
 * before EGL calls chooseConfig.
 */
package app.gl.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public abstract class BaseConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public int[] configSpec;

    @Override
    public final EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] numConfig = new int[1];
        // The first call passes no array and a size of 0, so EGL only writes the match count into
        // numConfig[0]. The second call fills an array of exactly that size.
        egl.eglChooseConfig(display, this.configSpec, null, 0, numConfig);
        int numConfigs = numConfig[0];
        if (numConfigs > 0) {
            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, this.configSpec, configs, numConfigs, numConfig);
            // The wanted sizes and the attribute query live on the subclass, so any other subclass
            // would fail this cast with ClassCastException.
            SizedConfigChooser chooser = (SizedConfigChooser) this;
            // Among configs with enough depth and stencil, take the one closest to the wanted color sizes
            EGLConfig bestConfig = null;
            // Starting at 1000 means any config that passes the filter beats it, and strict
            // less-than keeps the first of equally good configs. For example, with wanted sizes
            // 5/6/5/0, a config of 8/8/8/8 scores 3+2+3+8 = 16, while a 5/6/5/0 config scores 0
            // and wins.
            int bestDiff = 1000;
            for (int i = 0; i < numConfigs; i++) {
                EGLConfig config = configs[i];
                int depth = chooser.getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
                int stencil = chooser.getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
                if (depth >= chooser.depthSize && stencil >= chooser.stencilSize) {
                    int red = chooser.getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                    int green = chooser.getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                    int blue = chooser.getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                    int alpha = chooser.getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);

                    int redDiff = Math.abs(red - chooser.redSize);
                    int greenDiff = Math.abs(green - chooser.greenSize);
                    int blueDiff = Math.abs(blue - chooser.blueSize);
                    int alphaDiff = Math.abs(alpha - chooser.alphaSize);
                    int diff = redDiff + greenDiff + blueDiff + alphaDiff;

                    if (diff < bestDiff) {
                        bestDiff = diff;
                        bestConfig = config;
                    }
                }
            }
            if (bestConfig != null) {
                return bestConfig;
            }
            // Reached when every config EGL returned has less depth or stencil than wanted.
            throw new IllegalArgumentException("No config chosen");
        }
        throw new IllegalArgumentException("No configs match configSpec");
    }
}
