/*
 * Tracks accelerometer tilt and display rotation. onResume registers this listener at game rate
 * and stores in active whether that worked, and onPause unregisters it and clears active. Each
 * sensor event overwrites pitch, roll and rotation, so these fields hold only the latest sample.
 */
package app.fluid

import android.content.Context
import android.content.ContextWrapper
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager

class OrientationSensorListener(context: ContextWrapper?) : SensorEventListener {

    @JvmField val context: Context? = context
    @JvmField val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    @JvmField val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    @JvmField var active = false
    @JvmField var pitch = 0f // accelerometer value along y
    @JvmField var roll = 0f // accelerometer value along x
    @JvmField var rotation = 0

    /** Listens to the accelerometer while the surface is shown; tilt feeds the simulation. */
    fun onResume() {
        active = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    fun onPause() {
        sensorManager.unregisterListener(this)
        active = false
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // The event's values array is copied before reading, since the framework may reuse that
        // array for later events.
        val values = sensorEvent.values.clone()
        pitch = values[1]
        roll = values[0]
        // Rotation is read again on every event, so it follows the screen when the device turns;
        // it is one of the Surface.ROTATION_* constants.
        rotation =
            (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
    }
}
