package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.text.TextUtils;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.PushServer;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the device with the SDK: the push token from FCM, and a channel and user made on the
 * device the first time. Registration and a later token change are queued in RegistrationTasksTable,
 * sent to the push server in the background and broadcast to the app.
 */
public class RegistrationClientImpl implements RegistrationClient {

    private static final String TAG = "RegistrationClient";
    private static final String CHANNEL_ID = "channelId";
    private static final String USER_ID = "userId";
    private static final String PUSH_TOKEN = "pushToken";
    private static final String SDK_STOPPED = "sdkStopped";
    private static final String SDK_STATE = "sdkState";

    private static final Executor UPLOADS = Executors.newSingleThreadExecutor();

    private final Executor executor;

    public RegistrationClientImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public RegistrationDetails getRegistrationDetails(Context context) {
        String channelId = Preferences.getString(context, CHANNEL_ID, null);
        return channelId == null ? null : new RegistrationDetails(channelId,
                Preferences.getString(context, USER_ID, null), Preferences.getString(context, PUSH_TOKEN, null));
    }

    @Override
    public String getAppKey(Context context) {
        MceSdkConfiguration configuration = SdkPreferences.getMceConfiguration(context);
        return configuration == null ? null : configuration.getAppKey();
    }

    /** Sends what an earlier start left queued; asks FCM for the token and registers with it, or records a changed token. */
    public static void register(Context context) {
        UPLOADS.execute(() -> sendQueuedRegistrations(context));
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(UPLOADS, task -> {
            if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
                onToken(context, task.getResult());
            } else {
                Logger.e(TAG, "No push token", task.getException());
            }
        });
    }

    static synchronized void onToken(Context context, String token) {
        if (isSdkStopped(context)) {
            return;
        }
        String known = Preferences.getString(context, PUSH_TOKEN, null);
        if (Preferences.getString(context, CHANNEL_ID, null) == null) {
            Preferences.setString(context, USER_ID, UUID.randomUUID().toString());
            Preferences.setString(context, PUSH_TOKEN, token);
            Preferences.setString(context, CHANNEL_ID, UUID.randomUUID().toString()); // last: a channel marks a whole registration
            setSdkState(context, SdkState.REGISTERED);
            queue(context, token);
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
        } else if (!token.equals(known)) {
            Preferences.setString(context, PUSH_TOKEN, token);
            queue(context, token);
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
        }
    }

    private static void queue(Context context, String token) {
        new RegistrationQueueManger(context).add(token);
        UPLOADS.execute(() -> sendQueuedRegistrations(context));
    }

    /**
     * Sends the queued registrations to the push server, oldest first, and empties the queue once
     * the server has taken them all. Without a server they stay queued.
     */
    static synchronized boolean sendQueuedRegistrations(Context context) {
        RegistrationQueueManger queue = new RegistrationQueueManger(context);
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        List<String> tokens = queue.getQueue();
        for (String token : tokens) {
            JSONObject body = new JSONObject();
            try {
                body.put("channelId", details.getChannelId()).put("userId", details.getUserId()).put("token", token)
                        .putOpt("appKey", MceSdk.getRegistrationClient().getAppKey(context));
            } catch (JSONException e) {
                return false;
            }
            if (PushServer.post(context, "/push/registration", body) == null) {
                return false;
            }
        }
        queue.clearQueue();
        return !tokens.isEmpty();
    }

    public static boolean isSdkStopped(Context context) {
        return Preferences.getBoolean(context, SDK_STOPPED, false);
    }

    public static void setSdkStopped(Context context, boolean stopped) {
        Preferences.setBoolean(context, SDK_STOPPED, stopped);
    }

    public static void setSdkState(Context context, SdkState state) {
        Preferences.setString(context, SDK_STATE, state.name());
    }
}
