package lifecycle;

import app.state.StateMachine;

/**
 * Observer view of the SDK's state machine: its states, and a listener told when the machine
 * settles and when a state is entered.
 */
public interface Lifecycle extends StateMachine {

    interface Listener {
        void onLifecycleStarted();

        void onLifecycleStateEntered(State state);

        void onLifecycleStateChanged(State state);
    }
}
