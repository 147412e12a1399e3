package co.ralbevio.mobile.push.sdk.api;

/**
 * Names the SDK's broadcasts share with its receivers.
 */
public interface Constants {

    interface Feedback {

        /** Intent action of every SDK broadcast; the extra {@link #ACTION} names the feedback. */
        String INTENT_ACTION = "co.ralbevio.mobile.push.sdk.NOTIFIER";
        String ACTION = "action";

        enum BroadcastAction {
            SDK_REGISTERED, SDK_REGISTRATION_CHANGED
        }
    }
}
