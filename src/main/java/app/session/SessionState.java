/*
 * Process-wide session values held in statics. A user id of -1 and an empty token both mean the
 * value is unset.
 */
package app.session;

public abstract class SessionState {
    private static int userId = -1;
    private static String token = "";

    public static int getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }

    public static boolean hasSession() {
        // Either a set token or a set user id alone counts as a session.
        return !token.isEmpty() || userId != -1;
    }
}
