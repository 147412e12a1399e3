package co.ralbevio.mobile.push.sdk.api.registration;

/**
 * The device's registration: its channel, its user and the push token it was made with.
 */
public class RegistrationDetails {

    private final String channelId;
    private final String userId;
    private final String pushToken;

    public RegistrationDetails(String channelId, String userId, String pushToken) {
        this.channelId = channelId;
        this.userId = userId;
        this.pushToken = pushToken;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
