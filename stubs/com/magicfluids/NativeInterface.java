// Stand-in for com.magicfluids.NativeInterface, the native fluid simulation (a renderer, not rebuilt
// here). It accepts every call the app makes; each frame it only clears the GL surface to the
// config's first palette colour.
package com.magicfluids;

import android.content.res.AssetManager;
import android.opengl.GLES20;

public class NativeInterface {
    private Config config;

    public void setAssetManager(AssetManager assetManager) {
    }

    public void onCreate(int width, int height, boolean preview) {
    }

    public void updateConfig(Config config) {
        this.config = config;
    }

    public void onResume() {
    }

    public void onMotionEvent(MotionEventWrapper event) {
    }

    public void updateApp(boolean reset, boolean paused, float pitch, float roll, int rotation) {
        if (config != null) {
            int color = config.getInt(ConfigID.COLOR0);
            GLES20.glClearColor(((color >> 16) & 0xFF) / 255f, ((color >> 8) & 0xFF) / 255f, (color & 0xFF) / 255f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public void windowChanged(int width, int height) {
    }

    public void setAvailableGPUExtensions(boolean halfFloatTextures, boolean halfFloatColorBuffer) {
    }

    public void onGLContextRestarted() {
    }
}
