/*
 * Screen state contract exposing the address, parameters and source, plus observable status,
 * results, loading and error streams.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import app.di.DeviceInfo;
import source.SourceDataModel;

public interface TracerouteScreenState {
    String getAddress();

    DeviceInfo getParameters();

    LiveData getStatus();

    LiveData getResults();

    SourceDataModel getSource();

    LiveData getLoading();

    LiveData getError();
}
