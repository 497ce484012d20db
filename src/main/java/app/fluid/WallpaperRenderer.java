/*
 * Renders the native fluid simulation and feeds it queued touch events and device orientation each
 * frame; on request it saves the current frame and config as a custom preset. requestCapture
 * stores config, name and callback and sets captureRequested under stateLock. onDrawFrame checks
 * that flag after the simulation update, reads back the framebuffer, writes <name>.txt and
 * <name>.png under the app files directory, and passes a Preset to the callback. resetPending then
 * makes the next updateApp call receive true. onSurfaceChanged records the size used for readback.
 */
package app.fluid;

import elnobex.DebugMenuAction;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.magicfluids.Config;
import com.magicfluids.MotionEventWrapper;
import com.magicfluids.NativeInterface;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import touch.TouchInput;

import preset.Preset;
import preset.PresetType;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class WallpaperRenderer implements GLSurfaceView.Renderer {
    public final Context context;
    public final NativeInterface nativeInterface;
    public final OrientationSensorListener orientationListener;

    public String presetName;
    public Config config;

    /**
     * Guards captureRequested, which requestCapture sets and onDrawFrame checks and clears.
     */
    public final Object stateLock = new Object();
    public boolean captureRequested;
    public Function1 presetInvoker;

    public WallpaperRenderer(
            ContextWrapper contextWrapper,
            NativeInterface nativeInterface,
            OrientationSensorListener orientationListener
    ) {
        super();

        this.context = contextWrapper;
        this.nativeInterface = nativeInterface;
        this.orientationListener = orientationListener;
        // Preallocate the per-frame event slots
        TouchInput input = new TouchInput();
        ArrayList list = new ArrayList<>(1024);
        for (int i = 0; i < 1024; i++) {
            list.add(new MotionEventWrapper());
        }
        input.events = list;
        touchInput = input;
        presetName = "";
        // Default callback used until requestCapture supplies one.
        presetInvoker = new DebugMenuAction(23);
    }

    public final void requestCapture(Config config, String presetName, Function1 presetInvoker) {
        this.config = config;
        this.presetName = presetName;
        this.presetInvoker = presetInvoker;
        synchronized (stateLock){
            captureRequested = true;
        }
    }

    /**
     * Has 1024 slots, the size of the TouchQueue pool, so a frame never receives more events than
     * it can hold.
     */
    public final TouchInput touchInput;
    public long lastFrameTime;
    public int frameCounter;
    public long maxFrameInterval;

    public boolean resetPending;

    public int surfaceWidth, surfaceHeight;

    @Override public final void onDrawFrame(GL10 gl) {
        long currentTime = System.nanoTime();
        long frameInterval = currentTime - lastFrameTime;

        frameCounter++;
        // The longest gap between frames is tracked in nanoseconds and restarted every 25 frames;
        // neither value is read elsewhere in this method.
        if ((frameInterval) > maxFrameInterval){
            maxFrameInterval = frameInterval;
        }
        lastFrameTime = currentTime;
        if (frameCounter == 25) {
            frameCounter = 0;
            maxFrameInterval = 0;


        }

        // Copy the pending touch events into this frame's slots and return them to the pool
        TouchQueue touchQueue = TouchQueue.INSTANCE;
        touchInput.count = 0;
        ArrayBlockingQueue pending = touchQueue.pendingEvents;
        // Only the count present at entry is drained; events queued during the loop wait for the
        // next frame.
        int pendingSize = pending.size();
        while (touchInput.count < pendingSize) {
            MotionEventWrapper wrapper = (MotionEventWrapper) pending.poll();
            if (wrapper != null) {
                int index = touchInput.count++;
                ((MotionEventWrapper) touchInput.events.get(index)).set(wrapper);
                touchQueue.freeEvents.add(wrapper);
            }
        }

        int eventCount = touchInput.count;
        for (int i = 0; i < eventCount; ++i) {
            // The first 32 events are always delivered. After that, move events are dropped, while
            // every other type is still delivered.
            if ((i < 32) || (((MotionEventWrapper) touchInput.events.get(i)).Type != MotionEvent.ACTION_MOVE))
                if (nativeInterface != null) {
                    nativeInterface.onMotionEvent((MotionEventWrapper) touchInput.events.get(i));
                }
        }

        if (orientationListener != null && nativeInterface != null) {
            // resetPending is true only on the frame after a capture.
            nativeInterface.updateApp(resetPending, false, orientationListener.pitch, orientationListener.roll, orientationListener.rotation);
        }
        resetPending = false;

        // The flag is tested and cleared under the lock; frames with no pending request end here.
        synchronized (stateLock) {
            if (captureRequested) {
                captureRequested = false;
            } else {
                return;
            }
        }


        int w = surfaceWidth;
        int h = surfaceHeight;
        // NOTE: ALignment here is 1(byte). Alignment affects the memory alignment of the bitmap output data for faster transfer in 4- or 8-bytes chunks of data rather than in single bytes.
        int bitmapBuffer[] = new int[w * h];
        // Four bytes per pixel for the RGBA readback.
        ByteBuffer bb = ByteBuffer.allocate(w * h * 4);
        GLES20.glGetError();
        GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, bb);
        var pixelBuffer = bb.array();
        {
            // Convert the upside-down image to a right-side up image.
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    // Row h-i-1 of the readback becomes row i of the bitmap, because GL returns
                    // the bottom row first.
                    int R = pixelBuffer[(h - i - 1) * w * 4 + j * 4];
                    int G = pixelBuffer[(h - i - 1) * w * 4 + j * 4 + 1];
                    int B = pixelBuffer[(h - i - 1) * w * 4 + j * 4 + 2];

                    // Java bytes are signed, so a channel byte 0xFF reads as -1 and is mapped back
                    // to 255.
                    if (R < 0) R = R + 256;
                    if (G < 0) G = G + 256;
                    if (B < 0) B = B + 256;


                    // Alpha is always 0xFF and the read alpha byte is ignored, e.g. R=200, G=16,
                    // B=0 gives 0xFFC81000.
                    bitmapBuffer[i * w + j] = 0xFF << 24;
                    bitmapBuffer[i * w + j] += R << 16;
                    bitmapBuffer[i * w + j] += G << 8;
                    bitmapBuffer[i * w + j] += B;
                }
            }
        }


        var bmp = Bitmap.createBitmap(bitmapBuffer, w, h, Bitmap.Config.ARGB_8888);


        {
            FileOutputStream out = null;
            String customDirectoryName = "Fluids_Custom";

            String options = config != null ? config.displayConfigValues() : null;
            File filesDirFile;
            String filesDir = context != null && (filesDirFile = context.getFilesDir()) != null ? filesDirFile.getAbsolutePath() : null;
            // If filesDir is null, File(null, child) gives the relative path "Fluids_Custom".
            File myDir = new File(filesDir, customDirectoryName);

            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            File presetNameDir = new File(myDir, presetName);
            presetNameDir.mkdirs();


            // Files land at <filesDir>/Fluids_Custom/<presetName>/<presetName>.txt and .png; the
            // Preset below is built from the same paths.
            File configFile = new File(presetNameDir, presetName + ".txt");
            try {
                out = new FileOutputStream(configFile);
                out.write(options != null ? options.getBytes(Charsets.UTF_8) : null);
                out.close();

                File file = new File(presetNameDir, presetName + ".png");
                out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                Preset customPreset = new Preset(presetName, myDir.getPath() + "/" + presetName + "/" + presetName + ".txt", myDir.getPath() + "/" + presetName + "/" + presetName + ".png", PresetType.CUSTOM, 17);
                // The callback runs only after both files are written; an IOException skips it.
                presetInvoker.invoke(customPreset);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // A failed write still closes the file it had open.
                try { if (out != null) out.close(); } catch (IOException e) { e.printStackTrace(); }
            }
            // Set whether or not the save succeeded, so the next frame's updateApp receives true.
            resetPending = true;
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept for sizing glReadPixels during a capture.
        surfaceWidth = width;
        surfaceHeight = height;

        if (nativeInterface != null) {
            nativeInterface.windowChanged(width, height);
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        String extensions = GLES20.glGetString( GLES20.GL_EXTENSIONS );
        if (nativeInterface != null){
            // The first flag is true only when both half-float texture extensions are listed; the
            // second reflects the color-buffer extension alone.
            nativeInterface.setAvailableGPUExtensions(StringsKt.contains(extensions,"GL_OES_texture_half_float",false) && StringsKt.contains(extensions,"GL_OES_texture_half_float_linear",false), StringsKt.contains(extensions,"GL_EXT_color_buffer_half_float",false));
        }


        if (nativeInterface != null) {
            // Runs on every surface creation, since a new GL context no longer holds the objects
            // made in the previous one.
            nativeInterface.onGLContextRestarted();
        }
    }

}
