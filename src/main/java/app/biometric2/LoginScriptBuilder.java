package app.biometric2;

import org.json.JSONObject;

/**
 * Builds the script that fills the login page's username and password fields with the stored
 * credentials, for the biometric login.
 */
public final class LoginScriptBuilder {
    private LoginScriptBuilder() {
    }

    public static String build(String username, String password) {
        return "(function() { document.getElementById('username').value = " + JSONObject.quote(username)
                + "; document.getElementById('password').value = " + JSONObject.quote(password) + "; })();";
    }
}
