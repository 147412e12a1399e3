/*
 * Registers and unregisters sensor listeners and looks up default sensors through a SensorManager.
 * The manager is fetched from the context on first use and reused afterwards.
 */
package app.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import platform.bridge.SensorProvider

/** Adapts [SensorManager] into a [SensorProvider]. */
class SensorListenerRegistry(private val context: Context) : SensorProvider {

    private val sensorManager = lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun unregisterListener(listener: SensorEventListener) {
        sensorManager.value?.unregisterListener(listener)
    }

    /**
     * The sampling period is in microseconds and is forwarded as given. The boolean that
     * SensorManager returns is not passed back to the caller.
     */
    override fun registerListener(listener: SensorEventListener, sensor: Sensor, samplingPeriodUs: Int) {
        sensorManager.value?.registerListener(listener, sensor, samplingPeriodUs)
    }

    override fun getSensor(type: Int): Sensor? =
        sensorManager.value?.getDefaultSensor(type)
}
