package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.Constants;

/**
 * Hands an SDK broadcast to the handler's callback for its kind; any other broadcast goes to
 * onNonMceBroadcast.
 */
public class EventBroadcastUtil {

    public static void handleBroadcast(Context context, Intent intent, EventBroadcastHandler handler) {
        if (!Constants.Feedback.INTENT_ACTION.equals(intent.getAction()) || intent.getStringExtra(Constants.Feedback.ACTION) == null) {
            handler.onNonMceBroadcast(context, intent);
            return;
        }
        switch (Constants.Feedback.BroadcastAction.valueOf(intent.getStringExtra(Constants.Feedback.ACTION))) {
            case SDK_REGISTERED:
                handler.onSdkRegistered(context);
                break;
            case SDK_REGISTRATION_CHANGED:
                handler.onSdkRegistrationChanged(context);
                break;
        }
    }
}
