package telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells DataConnectionListener listeners when the screen goes off (onDataConnectionStarted: the
 * device turns idle, so listeners pause their work) and when it comes on again
 * (onDataConnectionStopped: they resume).
 */
public final class ScreenStateReceiver extends BroadcastMonitor {

    public enum ScreenState {
        ON(1),
        OFF(0),
        STATE_UNKNOWN(-1);

        /** The on state under the name the display state's readers use. */
        public static final ScreenState STATE_ON = ON;

        private final int code;

        ScreenState(int code) {
            this.code = code;
        }

        /** The code stored in the preferences for this state. */
        public int getCode() {
            return code;
        }
    }

    public ScreenStateReceiver(Context context) {
        super(context);
    }

    @Override
    public void onActive() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(filter);
    }

    @Override
    public void onInactive() {
        unregisterReceiver();
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        for (Object listener : getListeners()) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                ((DataConnectionListener) listener).onDataConnectionStarted(ScreenState.OFF);
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                ((DataConnectionListener) listener).onDataConnectionStopped(ScreenState.ON);
            }
        }
    }
}
