package analytics2;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds one of the dashboard's LiveData flags (loading, the user items event): the view model sets
 * its state and the list observes it (DashboardBindingData).
 */
public final class LoadingFlag {
    private final MutableLiveData state;

    public LoadingFlag(MutableLiveData state) {
        this.state = state;
    }

    public final MutableLiveData getState() {
        return this.state;
    }
}
