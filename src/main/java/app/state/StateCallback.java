package app.state;

import ixnebex.StateListener;

/**
 * Tells a caller of start or stop where the machine has settled: ACTIVE is ready, INACTIVE is
 * stopped, HEARTBEAT is deactivated remotely.
 */
public final class StateCallback implements Runnable {
    private final StateController controller;
    private final StateListener listener;

    public StateCallback(StateController controller, StateListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (controller.getState()) {
            case ACTIVE:
                listener.onReady();
                break;
            case INACTIVE:
                listener.onStopped();
                break;
            case HEARTBEAT:
                listener.onError(StateListener.StateError.DEACTIVATED_REMOTELY);
                break;
            default:
                break;
        }
    }
}
