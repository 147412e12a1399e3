package ixnebex;

/**
 * The listener the app passes to start and stop; it waits for no result.
 */
public class NoOpStateListener implements StateListener {
    @Override
    public void onError(StateError error) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onActive() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onStopReady() {
    }

    @Override
    public void onStateChanged() {
    }
}
