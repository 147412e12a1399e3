package login;

/**
 * What a biometric login unlocks: the user and the login cookie stored for them.
 */
public class LoginCredentials {
    private final String username;
    private final String cookie;

    public LoginCredentials(String username, String cookie) {
        this.username = username;
        this.cookie = cookie;
    }

    public String getUsername() {
        return username;
    }

    public String getCookie() {
        return cookie;
    }
}
