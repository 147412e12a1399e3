package app.state;

/**
 * The SDK's run states, the events that move them, and the callbacks of the one listener that
 * acts on them (the Monitor). StateController holds the current state.
 */
public interface StateMachine {

    enum State {
        UNKNOWN,
        INACTIVE,
        STARTING,
        ACTIVE,
        HEARTBEAT
    }

    enum Event {
        /** The monitor session is up: STARTING becomes ACTIVE. */
        MONITOR_STARTED,
        /** Activation reported from outside: an opted-in machine that is not running starts. */
        ACTIVATE
    }

    interface Listener {
        /** A state is entered. */
        void onStateTransition(State state);

        /** A state is left. */
        void onStateChanged(State state);

        /** The machine has settled after a reset. */
        void onReady();
    }
}
