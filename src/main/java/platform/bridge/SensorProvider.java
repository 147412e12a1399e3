/*
 * Looks up a sensor by type and registers or removes a SensorEventListener with a sampling period.
 */
package platform.bridge;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

public interface SensorProvider {
    Sensor getSensor(int sensorType);
    void registerListener(SensorEventListener listener, Sensor sensor, int samplingPeriod);
    void unregisterListener(SensorEventListener listener);
}
