/*
 * Holds the main screen's LiveData streams: five MediatorLiveData fields created without sources,
 * an event MutableLiveData, and a state stream taken from StateHolder. StateHolder returns the
 * live data of the SharedStateHolder singleton, so every DataViewModel exposes the same state
 * stream instance.
 */
package app.dashboard3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.status.DataSource;

/**
 * View model holding the live data streams of the main screen.
 */
public final class DataViewModel extends ViewModel {
    private final long timeoutMillis = 5;
    private final MediatorLiveData dataLiveData = new MediatorLiveData();
    private final MediatorLiveData loadingLiveData = new MediatorLiveData();
    private final MediatorLiveData errorLiveData = new MediatorLiveData();
    private final MediatorLiveData successLiveData = new MediatorLiveData();
    private final MediatorLiveData retryLiveData = new MediatorLiveData();
    private final StateHolder stateHolder = new StateHolder();
    private LiveData stateLiveData;
    /**
     * Set to true in the constructor; no member of this class changes it, so isInitial returns
     * true.
     */
    private boolean initialFlag;
    private MutableLiveData eventLiveData;

    public DataViewModel() {
        super();
        // The returned data source is discarded.
        this.stateHolder.getDataSource();
        // The same LiveData object is handed to every instance, so observers of different view
        // models see the same values.
        this.stateLiveData = this.stateHolder.getStateLiveData();
        this.initialFlag = true;
        this.eventLiveData = new MutableLiveData();
    }

    public final MutableLiveData getEventLiveData() {
        return this.eventLiveData;
    }

    public final MediatorLiveData getDataLiveData() {
        return this.dataLiveData;
    }

    public final MediatorLiveData getSuccessLiveData() {
        return this.successLiveData;
    }

    public final MediatorLiveData getRetryLiveData() {
        return this.retryLiveData;
    }

    public final MediatorLiveData getErrorLiveData() {
        return this.errorLiveData;
    }

    public final boolean isInitial() {
        return this.initialFlag;
    }

    public final DataSource getDataSource() {
        return null;
    }

    public final LiveData getStateLiveData() {
        return this.stateLiveData;
    }
}
