package app.state;

/**
 * Runs work that needs a running SDK.
 */
public final class StateMachineUtils {
    private StateMachineUtils() {
    }

    /** Runs the task once the machine has settled, if it settled ACTIVE. */
    public static void runOnState(StateController controller, Runnable task) {
        controller.post(() -> {
            if (controller.getState() == StateMachine.State.ACTIVE) {
                task.run();
            }
        });
    }
}
