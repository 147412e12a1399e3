/*
 * Forwards to SharedStateHolder, so all instances return the same LiveData; getDataSource discards
 * the holder's result and returns null.
 */
package app.dashboard3;

import androidx.lifecycle.LiveData;

import app.status.DataSource;

/**
 * Exposes the shared dashboard state stream.
 */
public final class StateHolder {

    public final DataSource getDataSource() {
        SharedStateHolder.INSTANCE.getDataSource();
        return null;
    }

    public final LiveData getStateLiveData() {
        return SharedStateHolder.INSTANCE.getLiveData();
    }
}
