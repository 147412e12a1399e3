/*
 * Turns a SwipeRefreshLayout pull-to-refresh into RefreshCallback.onRefresh carrying the position
 * fixed at construction, so a shared callback knows which list was pulled.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback callback;
    final int position;

    public interface RefreshCallback {
        void onRefresh(int position);
    }

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        this.callback.onRefresh(this.position);
    }
}
