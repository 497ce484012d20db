/*
 * Drives WallpaperService's engine the way the system would. A COLOR1 preset is saved through
 * ConfigLoader, the engine is created and attached as a home-screen wallpaper, and
 * Config.LWPCurrent must hold the saved value. The engine must also reload when ReloadRequired is
 * set and it becomes visible, and keep its orientation listener only while visible. Finally,
 * touches must reach the renderer's touchInput. An accelerometer is added to the shadow
 * SensorManager so the engine has a sensor to listen to.
 */
package com.jaltarex.livewallpapers.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.magicfluids.Config;
import com.magicfluids.ConfigID;
import com.magicfluids.MotionEventWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import app.fluid.ConfigLoader;
import e7.WallpaperEngine;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    /** What the system hands an attached engine: here, that it is the home screen's (not a preview). */
    static void attachAsWallpaper(WallpaperEngine engine) throws Exception {
        // Unsafe.allocateInstance creates the engine wrapper without running any constructor, so
        // none of its constructor arguments are needed; only mIsPreview is set afterwards.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        Object wrapper = unsafe.allocateInstance(Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(wrapper, "mIsPreview", false);
        // The engine reads its preview flag through mIWallpaperEngine, so this must be in place
        // before onCreate.
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
    }

    @Test
    public void engineReadsSavedConfigReloadsWhenToldAndPassesTouchesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Config saved = new Config();
        saved.getIntVal(ConfigID.COLOR1).Value = 0xFF336699;
        ConfigLoader.savePresetToPrefs(app, saved);

        WallpaperService service = Robolectric.buildService(WallpaperService.class).create().get();
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        attachAsWallpaper(engine);
        engine.onCreate(engine.getSurfaceHolder());
        assertEquals(0xFF336699, Config.LWPCurrent.getInt(ConfigID.COLOR1));

        // The app saves a new config and asks the wallpaper to reload.
        saved.getIntVal(ConfigID.COLOR1).Value = 0xFF996633;
        ConfigLoader.savePresetToPrefs(app, saved);
        // Setting ReloadRequired is the request; the reload happens on the next visibility change
        // to true, which also clears the flag.
        Config.LWPCurrent.ReloadRequired = true;
        engine.onVisibilityChanged(true);
        assertEquals(0xFF996633, Config.LWPCurrent.getInt(ConfigID.COLOR1));
        assertFalse(Config.LWPCurrent.ReloadRequired);
        assertTrue(shadowOf(sensors).hasListener(engine.orientationListener));

        // The touch sits between two drawn frames, and touchInput is then expected to hold exactly
        // that one event.
        engine.renderer.onDrawFrame(null);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30f, 40f, 0));
        engine.renderer.onDrawFrame(null);
        assertEquals(1, engine.renderer.touchInput.count);
        MotionEventWrapper down = (MotionEventWrapper) engine.renderer.touchInput.events.get(0);
        // Type 0 matches MotionEvent.ACTION_DOWN, which is 0 on Android.
        assertEquals(0, down.Type);
        assertEquals(30f, down.PosX, 0f);

        engine.onVisibilityChanged(false);
        assertFalse(shadowOf(sensors).hasListener(engine.orientationListener));
        engine.onDestroy();
    }
}
