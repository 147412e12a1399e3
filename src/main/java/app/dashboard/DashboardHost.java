/*
 * Contract a dashboard host implements to report its flags and state LiveData, supply data sources
 * and be started.
 */
package app.dashboard;

import androidx.lifecycle.LiveData;

import app.status.DataSource;

import result.SectionModel;

public interface DashboardHost {
    boolean isEnabled();

    SectionModel getTracker();

    DataSource getNavigator();

    boolean isLoading();

    LiveData getStateLiveData();

    void start();

    DataSource createDataSource();
}
