package app.state;

import android.os.Handler;
import android.os.Looper;

import com.ixnebex.util.OptInOutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.telemetry.AppPreferences;
import lifecycle.Lifecycle;

/**
 * Holds the SDK's run state. reset() starts from the stored choices: HEARTBEAT while the SDK is
 * deactivated remotely, STARTING when the user has opted in, INACTIVE otherwise; STARTING becomes
 * ACTIVE when the monitor session is up, and stop() makes it INACTIVE. The listener is told of each
 * state left and entered; posted work runs on the main thread once the state has settled.
 */
public final class StateController implements StateMachine {

    private final Listener listener;
    private final List<Lifecycle.Listener> observers = new CopyOnWriteArrayList<>();
    private final List<Runnable> whenSettled = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile State state = State.UNKNOWN;

    private StateController(Listener listener) {
        this.listener = listener;
    }

    public static StateController create(Listener listener) {
        return new StateController(listener);
    }

    public State getState() {
        return state;
    }

    public boolean isStarted() {
        return state == State.STARTING || state == State.ACTIVE;
    }

    public void addListener(Lifecycle.Listener observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Runs the task on the main thread once no start is under way. */
    public void post(Runnable task) {
        handler.post(() -> runWhenSettled(task));
    }

    synchronized void runWhenSettled(Runnable task) {
        if (state == State.STARTING || state == State.UNKNOWN) {
            whenSettled.add(task);
        } else {
            task.run();
        }
    }

    /** Chooses the state from the stored heartbeat and opt-in choices. */
    public synchronized void reset() {
        if (AppPreferences.isHeartBeatState()) {
            moveTo(State.HEARTBEAT);
        } else if (OptInOutManager.isOptedIn()) {
            if (!isStarted()) {
                moveTo(State.STARTING);
            }
        } else {
            moveTo(State.INACTIVE);
        }
    }

    public synchronized void stop() {
        if (state != State.HEARTBEAT) {
            moveTo(State.INACTIVE);
        }
    }

    public synchronized void emit(Event event) {
        switch (event) {
            case MONITOR_STARTED:
                if (state == State.STARTING) {
                    moveTo(State.ACTIVE);
                }
                break;
            case ACTIVATE:
                if (!isStarted()) {
                    reset();
                }
                break;
        }
    }

    public synchronized void onHeartBeatActivated() {
        moveTo(State.HEARTBEAT);
    }

    public synchronized void onHeartBeatDeactivated() {
        if (state == State.HEARTBEAT) {
            reset();
        }
    }

    private void moveTo(State next) {
        State previous = state;
        if (previous == next) {
            return;
        }
        state = next;
        if (previous != State.UNKNOWN) {
            listener.onStateChanged(previous);
        }
        listener.onStateTransition(next);
        for (Lifecycle.Listener observer : observers) {
            observer.onLifecycleStateEntered(next);
            observer.onLifecycleStateChanged(next);
        }
        if (next != State.STARTING) {
            listener.onReady();
            for (Lifecycle.Listener observer : observers) {
                observer.onLifecycleStarted();
            }
            List<Runnable> tasks = new ArrayList<>(whenSettled);
            whenSettled.clear();
            for (Runnable task : tasks) {
                handler.post(task);
            }
        }
    }
}
