package speedtest2;

import scheduling.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CallbackDispatcher {
    private final List callbacks = new ArrayList();

    private void clearCallbacks() {
        callbacks.clear();
    }

    private void notifyCallbacks(FeedbackQuality result) {
        // Registered callbacks are only walked through, not invoked; the list is then cleared
        for (SpeedTestClient.Callback2 callback : (List<SpeedTestClient.Callback2>) callbacks) {
        }
        clearCallbacks();
    }

    /**
     * The lock covers only posting the work; the callback walk and the clearing run later on the
     * main scheduler.
     */
    public synchronized void dispatch(FeedbackQuality result) {
        Schedulers.main().schedule(() -> {
            notifyCallbacks(result);
        });
    }
}
