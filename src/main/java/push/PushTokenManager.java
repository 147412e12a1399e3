package push;

/**
 * Keeps the push token that the messaging service gave this device.
 */
public final class PushTokenManager {
    public static final PushTokenManager INSTANCE = new PushTokenManager();

    private String token;

    private PushTokenManager() {
    }

    public void register(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
