/*
 * Bridges the wallpaper engine's callbacks to the native fluid simulation. onCreate loads the
 * saved config, starts the native side and sets up a GLSurfaceView whose renderer draws on the
 * engine's surface. Showing the wallpaper resumes the surface view, the native side and the
 * orientation listener, and hiding it pauses the sensor and the surface view. Touches go to the
 * shared TouchQueue, and onDestroy stops the sensor and the GL thread. Config.LWPCurrent is
 * static, so every engine instance shares it.
 */
package e7;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.magicfluids.Config;
import com.magicfluids.NativeInterface;

import app.egl.RetryingSurfaceFactory;
import app.fluid.ConfigLoader;
import app.fluid.ConfigSource;
import app.fluid.OrientationSensorListener;
import app.fluid.TouchQueue;
import app.fluid.WallpaperRenderer;
import app.gl.egl.SizedConfigChooser;

/**
 * The live wallpaper: the fluid simulation drawn by a GLSurfaceView on the engine's surface, with
 * the wallpaper's own config, Config.LWPCurrent, read from the "LWPSettings" preferences the app
 * saves. After the app saves a new config it sets ReloadRequired (ReloadRequiredPreview for the
 * preview engine), and the engine reloads the next time it becomes visible.
 */
public class WallpaperEngine extends WallpaperService.Engine {
    public final WallpaperService service;
    /**
     * One per engine. The renderer built in onCreate gets this same instance.
     */
    public final NativeInterface nativeInterface = new NativeInterface();
    public final OrientationSensorListener orientationListener;
    public WallpaperRenderer renderer;
    public EngineSurfaceView surfaceView;

    public WallpaperEngine(WallpaperService service) {
        // Engine is an inner class of WallpaperService, so its constructor needs the outer
        // instance, which service.super() supplies.
        service.super();
        this.service = service;
        this.orientationListener = new OrientationSensorListener(service);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Without this call the engine never receives onTouchEvent.
        setTouchEventsEnabled(true);
        // Runs first so that updateConfig below passes the saved values, not whatever LWPCurrent
        // held before.
        loadConfig();
        nativeInterface.setAssetManager(service.getAssets());
        nativeInterface.onCreate(300, 200, false);
        nativeInterface.updateConfig(Config.LWPCurrent);
        renderer = new WallpaperRenderer(service, nativeInterface, orientationListener);
        // GLSurfaceView's constructor registers itself as a callback on getHolder(), which here is
        // the engine's holder. That is how the wallpaper surface's create, change and destroy
        // events reach the GL thread.
        surfaceView = new EngineSurfaceView();
        // The context version, config chooser and surface factory must all be set before
        // setRenderer, which starts the GL thread. GLSurfaceView throws IllegalStateException if
        // any of them comes after.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setEGLConfigChooser(new SizedConfigChooser(2));
        surfaceView.setEGLWindowSurfaceFactory(new RetryingSurfaceFactory());
        surfaceView.setRenderer(renderer);
    }

    /**
     * Overwrites Config.LWPCurrent from the LWPSettings preferences. Since LWPCurrent is static,
     * this also changes what any other engine instance reads.
     */
    private void loadConfig() {
        ConfigLoader.applySettings(new ConfigSource(service.getSharedPreferences("LWPSettings", Context.MODE_PRIVATE)),
                Config.LWPCurrent, true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            Config config = Config.LWPCurrent;
            boolean preview = isPreview();
            // The preview engine and the home-screen engine check separate flags, so one reloading
            // does not consume the other's request. Example: if a save sets ReloadRequiredPreview,
            // showing the preview clears that flag and reloads, while ReloadRequired is left
            // untouched.
            if (preview ? config.ReloadRequiredPreview : config.ReloadRequired) {
                // The flag is cleared before reloading, so the next show does not reload again
                // unless the flag is set anew.
                if (preview) {
                    config.ReloadRequiredPreview = false;
                } else {
                    config.ReloadRequired = false;
                }
                loadConfig();
                nativeInterface.updateConfig(config);
            }
            // Resumed on every show, whether or not a reload happened. Hiding pauses in the
            // opposite order, the sensor first and then the GL thread.
            surfaceView.onResume();
            nativeInterface.onResume();
            orientationListener.onResume();
        } else {
            orientationListener.onPause();
            surfaceView.onPause();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Every event goes to the one shared TouchQueue. The engine keeps no touch state of its
        // own.
        TouchQueue.INSTANCE.onTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        // Stops the sensor directly, so it is released even if the engine is destroyed while still
        // visible.
        orientationListener.onPause();
        surfaceView.onDestroy();
        super.onDestroy();
    }

    /** A GLSurfaceView that draws on the wallpaper's surface instead of a window's. */
    public class EngineSurfaceView extends GLSurfaceView {
        /**
         * Uses the service as its Context. The view is never added to a window.
         */
        EngineSurfaceView() {
            super(service);
        }

        @Override
        public SurfaceHolder getHolder() {
            // GLSurfaceView calls getHolder for its surface, so returning the engine's holder
            // makes it draw on the wallpaper surface.
            return getSurfaceHolder();
        }

        /** Stops the GL thread, as detaching from a window would. */
        public void onDestroy() {
            // Calls the GLSurfaceView method directly, because the view is never attached to a
            // window and the system would not otherwise run it.
            super.onDetachedFromWindow();
        }
    }
}
