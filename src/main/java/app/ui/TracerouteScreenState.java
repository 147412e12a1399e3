package app.ui;

import androidx.lifecycle.LiveData;

/**
 * Status and results are observable LiveData. Address and parameters are plain values.
 */
public interface TracerouteScreenState {
    String getAddress();

    DeviceInfo getParameters();

    LiveData getStatus();

    LiveData getResults();
}
