package ixnebex;

/**
 * A StateListener for start calls that handles only readiness and errors; the other callbacks do
 * nothing.
 */
abstract class StartCallback implements StateListener {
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
