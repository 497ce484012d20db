/*
 * Checks WallpaperRenderer's frame loop, with a RecordingNative receiving what would go to the
 * simulation. Touches given to FluidsSurfaceView wait in TouchQueue and reach the simulation at
 * the next onDrawFrame, at most 32 per frame, with surplus moves dropped. A capture request writes
 * the config and an image of the surface into the app's files and hands a custom Preset to the
 * callback. The update after a capture carries the reset flag.
 */
package app.fluid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;
import com.magicfluids.Config;
import com.magicfluids.ConfigID;
import com.magicfluids.MotionEventWrapper;
import com.magicfluids.NativeInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import preset.Preset;
import preset.PresetType;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRendererTest {
    /** Records what the simulation receives. */
    static class RecordingNative extends NativeInterface {
        /**
         * Holds copies of the events, so the record does not depend on the wrapper that was passed
         * in.
         */
        final List<MotionEventWrapper> events = new ArrayList<>();
        final List<Boolean> resets = new ArrayList<>();

        @Override public void onMotionEvent(MotionEventWrapper event) {
            MotionEventWrapper copy = new MotionEventWrapper();
            copy.set(event);
            events.add(copy);
        }

        /**
         * Only the reset flag is kept, one entry per update.
         */
        @Override public void updateApp(boolean reset, boolean paused, float pitch, float roll, int rotation) {
            resets.add(reset);
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final RecordingNative simulation = new RecordingNative();
    /**
     * Built anew for each test instance, so every test starts with empty records.
     */
    final WallpaperRenderer renderer = new WallpaperRenderer(app, simulation, new OrientationSensorListener(app));

    /**
     * Builds an event with the given number of fingers; finger i has id i and sits at (10 + i, 20
     * + i), so the second finger is at (11, 21).
     */
    static MotionEvent event(int action, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10f + i;
            coords[i].y = 20f + i;
        }
        // Both times are 0, meta and button state are 0, and both precisions are 1; device, edge
        // flags, source and flags are 0.
        return MotionEvent.obtain(0, 0, action, pointers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void touchesReachTheSimulationWithAtMost32MovesPerFrame() {
        // A frame before any touch, whose events are cleared, so the record holds only what the
        // touch frame sends.
        renderer.onDrawFrame(null);
        simulation.events.clear();
        FluidsSurfaceView view = new FluidsSurfaceView(app, null);
        // The pointer index sits above ACTION_POINTER_INDEX_SHIFT in the action, so this marks
        // pointer 1 for POINTER_DOWN and POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 1));
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | second, 2));
        // Twenty move events with two pointers each queue 40 moves.
        for (int i = 0; i < 20; i++) {
            view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 2));
        }
        view.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | second, 2));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 1));
        renderer.onDrawFrame(null);

        // 44 events queued: down, pointer down, 40 moves, pointer up, up. The moves past the 32nd
        // event are dropped.
        List<Integer> types = new ArrayList<>();
        // Type follows the MotionEvent action codes: 0 down, 5 pointer down, 2 move, 6 pointer up
        // and 1 up.
        for (MotionEventWrapper e : simulation.events) types.add(e.Type);
        // Of 44 events, 32 pass: down, pointer down, 30 moves, pointer up and up. The lifts are
        // kept while the last 10 moves are dropped.
        List<Integer> expected = new ArrayList<>(List.of(0, 5));
        for (int i = 0; i < 30; i++) expected.add(2);
        expected.addAll(List.of(6, 1));
        assertEquals(expected, types);
        MotionEventWrapper pointerDown = simulation.events.get(1);
        assertEquals(1, pointerDown.ID);
        assertEquals(11f, pointerDown.PosX, 0f);
        assertEquals(21f, pointerDown.PosY, 0f);
        // After the frame, all 1024 wrappers are back in the free list and none is held by the
        // queue.
        assertEquals(1024, TouchQueue.INSTANCE.freeEvents.size());
    }

    @Test
    public void captureSavesConfigAndImageAndHandsOnACustomPreset() {
        Config config = new Config();
        config.getFloatVal(ConfigID.SWIRLINESS).Value = 0.9f;
        config.getIntVal(ConfigID.COLOR0).Value = 0xFF00FF00;
        Preset[] captured = new Preset[1];
        // A 4 by 2 surface sets the size of the captured image.
        renderer.onSurfaceChanged(null, 4, 2);
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        renderer.requestCapture(config, "custom_preset_7", preset -> {
            captured[0] = (Preset) preset;
            return Unit.INSTANCE;
        });
        renderer.onDrawFrame(null);
        // Two frames give the two updates that resets records.
        renderer.onDrawFrame(null);

        // Files go under Fluids_Custom, in a folder named for the preset, as name.txt and
        // name.png.
        File dir = new File(app.getFilesDir(), "Fluids_Custom/custom_preset_7");
        Preset preset = captured[0];
        assertEquals("custom_preset_7", preset.name);
        assertEquals(PresetType.CUSTOM, preset.typePreset);
        assertEquals(new File(dir, "custom_preset_7.txt").getPath(), preset.pathFluidCustom);
        assertEquals(new File(dir, "custom_preset_7.png").getPath(), preset.pathImageCustom);
        Config loaded = new Config();
        ConfigLoader.loadPresetFromFile(preset.pathFluidCustom, loaded);
        // The saved text loads back into the same displayed values.
        assertEquals(config.displayConfigValues(), loaded.displayConfigValues());
        Bitmap image = BitmapFactory.decodeFile(preset.pathImageCustom);
        assertEquals(4, image.getWidth());
        assertEquals(2, image.getHeight());
        // The update after a capture resets the simulation, once.
        assertEquals(List.of(false, true), simulation.resets);
    }
}
