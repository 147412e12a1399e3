package xf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard.DashboardHost;
import app.dashboard.DashboardWidget;
import app.status.DataSource;

import result.SectionModel;

/**
 * The dashboard host of a dashboard with no data (DashboardViewModel's config, EmptyStateProvider):
 * neither enabled nor loading, and once started its state holds the placeholder dashboard.
 */
public final class EmptyState implements DashboardHost {
    private final MutableLiveData<DashboardWidget> stateLiveData = new MutableLiveData<>();

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public SectionModel getTracker() {
        return null;
    }

    @Override
    public DataSource getNavigator() {
        return null;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public LiveData getStateLiveData() {
        return stateLiveData;
    }

    @Override
    public void start() {
        stateLiveData.setValue(new PlaceholderState());
    }

    @Override
    public DataSource createDataSource() {
        return null;
    }
}
