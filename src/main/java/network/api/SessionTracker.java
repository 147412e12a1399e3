/*
 * Turns activity and application lifecycle events into session start, keep and end requests sent
 * through SessionRequester. Each object's latest state is stored under its toString() key. A
 * session starts when a MainActivity instance is created or resumed, after which a Timer sends a
 * keep request every 10 s. A stop or destroy that leaves no stored key in CREATE or RESUME cancels
 * the timer and sends an end. All changes happen under one static lock shared with the timer task.
 */
package network.api;

import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class notifies {@link SessionRequester} for any change in application navigation state.
 */
public class SessionTracker {

    private static final int STATE_CREATE = 0;
    private static final int STATE_RESUME = 1;
    private static final int STATE_DESTROY = 3;
    private static final int STATE_STOP = 4;
    private static final int STATE_CREATE_APPLICATION = 5;

    // indexes of the requests sent through SessionRequester
    private static final int NETWORK_START = 0;
    private static final int NETWORK_STOP = 1;
    private static final int NETWORK_KEEP = 2;
    private static final int NETWORK_NONE = 3;

    private static final String[] STATES = {
            "CREATE",
            "RESUME",
            "PAUSE",
            "DESTROY",
            "STOP",
            "CREATE_APPLICATION"
    };

    private static final String[] NETWORK_STATES = {
            "NETWORK_START",
            "NETWORK_STOP",
            "NETWORK_KEEP",
            "NETWORK_NONE"
    };

    @SuppressWarnings({"cast", "RedundantCast"})
    private static final Class[] MAIN_ACTIVITY = {
            MainActivity.class
    };

    /**
     * True from the first tracked create or resume until a stop or destroy leaves no key active.
     */
    private boolean started = false;
    private String activeKey = "";
    /**
     * Index of the last request dispatched, NETWORK_NONE until the first one; together with
     * lastChangeTime it decides between start and keep.
     */
    private int lastState = NETWORK_NONE;
    private static final int[] lock = new int[0];
    private long lastChangeTime = 0;

    private final Map keyStates = new HashMap();

    private static SessionTracker instance = null;
    private Timer timer;

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    private boolean isTrackedActivity(Object obj) {
        for (int i = 0; i < MAIN_ACTIVITY.length; i++) {
            // Uses an exact class match, so subclasses of MainActivity are not tracked.
            if (obj.getClass().equals(MAIN_ACTIVITY[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a state showing whether anything is still active. A create or resume returns itself
     * at once. Otherwise it returns the first stored entry, in HashMap order, that is CREATE or
     * RESUME, or else STATE_STOP, and updates activeKey to match.
     */
    private int updateKeyStates(String key, int state) {
        int minState;
        if (state == STATE_DESTROY) {
            keyStates.remove(key);
        } else {
            keyStates.put(key, STATES[state]);
            if (state == STATE_CREATE || state == STATE_RESUME) {
                activeKey = key;
                return state;
            }
        }
        if (keyStates.isEmpty() == false) {
            for (Object objEntry : (Set) keyStates.entrySet()) {
                Map.Entry keyState = (Map.Entry) objEntry;
                String curKey = (String) keyState.getKey();
                String curState = (String) keyState.getValue();
                if (curState.equals(STATES[STATE_CREATE])) {
                    minState = STATE_CREATE;
                    activeKey = curKey;
                    return minState;
                } else if (curState.equals(STATES[STATE_RESUME])) {
                    minState = STATE_RESUME;
                    activeKey = curKey;
                    return minState;
                }
            }
        }
        activeKey = "";
        // Example: stopping the only stored key leaves no CREATE or RESUME, so activeKey is
        // cleared and STATE_STOP is returned.
        return STATE_STOP;
    }

    private void dispatchState(int state, String key) {
        lastState = state;
        lastChangeTime = System.currentTimeMillis();
        SessionRequester request = new SessionRequester();
        request.sendRequest(state);
    }

    public void onLifecycleEvent(Object obj, int state) {
        int minState;
        synchronized (lock) {
            String key = obj.toString();
            minState = updateKeyStates(key, state);
            // Application creation sends a start without setting started, so the first tracked
            // activity can follow with a keep instead.
            if (state == STATE_CREATE_APPLICATION) {
                if (started == false) {
                    dispatchState(NETWORK_START, key);
                }
            } else if ((state == STATE_CREATE || state == STATE_RESUME) && isTrackedActivity(obj)) {
                if (started == false) {
                    started = true;
                    if ((lastState == NETWORK_START ||
                            lastState == NETWORK_KEEP) &&
                            System.currentTimeMillis() - lastChangeTime < 8000) {
                        dispatchState(NETWORK_KEEP, key);
                    } else {
                        dispatchState(NETWORK_START, key);
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // The first keep fires 10 s after the start and then every 10 s; any earlier
                    // timer is cancelled first.
                    timer.scheduleAtFixedRate(new KeepAliveTask(), 10000, 10000);
                }
            } else if (state == STATE_STOP || state ==
                    STATE_DESTROY) {
                if (minState == STATE_STOP && started) {
                    started = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                // An end is sent at most once per session, because lastState stays NETWORK_STOP
                // until another start or keep.
                if (minState == STATE_STOP &&
                        lastState != NETWORK_STOP &&
                        lastState != NETWORK_NONE) {
                    dispatchState(NETWORK_STOP, key);
                }
            }
        }
    }

    /**
     * Runs on the Timer's own thread every 10 s until cancelled, holding lock.
     */
    private class KeepAliveTask extends TimerTask {

        @Override
        public void run() {
            synchronized (lock) {
                if (started) {
                    dispatchState(NETWORK_KEEP, activeKey);
                }
            }
        }
    }

}
