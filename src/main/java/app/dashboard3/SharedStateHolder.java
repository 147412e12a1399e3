/*
 * Process-wide singleton holding one static MediatorLiveData that StateHolder hands out;
 * getDataSource returns null.
 */
package app.dashboard3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.status.DataSource;

public final class SharedStateHolder {

    public static final SharedStateHolder INSTANCE = new SharedStateHolder();

    private static final MediatorLiveData liveData = new MediatorLiveData();

    private SharedStateHolder() {}

    public final DataSource getDataSource() {
        return null;
    }

    public final LiveData getLiveData() {
        return liveData;
    }
}
