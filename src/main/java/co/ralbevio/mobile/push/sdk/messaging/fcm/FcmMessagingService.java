package co.ralbevio.mobile.push.sdk.messaging.fcm;

import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * The SDK's FCM service: an SDK message (one with MessagingManager.ALERT) goes to the SDK, which
 * shows it or runs its tapped action; the app's subclass handles the others.
 */
public class FcmMessagingService extends FirebaseMessagingService {

    protected boolean isMceMessage(RemoteMessage message) {
        return message.getData().containsKey(MessagingManager.ALERT);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (isMceMessage(message)) {
            MessagingManager.handleMessage(this, message.getData(), getClass());
        }
    }
}
