package xf;

import android.view.View;

import java.util.Collections;
import java.util.List;

import app.dashboard.DashboardWidget;

import kotlin.jvm.functions.Function1;

import result.LoadState;

/**
 * The dashboard shown while there is nothing to show yet (DashboardViewModel): still loading, with
 * no headers, items, footers or actions, and no refresh timer.
 */
public final class PlaceholderState implements DashboardWidget {
    @Override
    public List getItems() {
        return Collections.emptyList();
    }

    @Override
    public long getRowCount() {
        return 0L;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public List getHeaders() {
        return Collections.emptyList();
    }

    @Override
    public Function1 getActions() {
        return null;
    }

    @Override
    public List getFooters() {
        return Collections.emptyList();
    }

    @Override
    public LoadState getTracker() {
        return LoadState.LOADING;
    }

    @Override
    public long getUpdateInterval() {
        return 0L;
    }

    @Override
    public Boolean isEnabledFor(View view) {
        return null;
    }
}
