package network.api;

import android.net.Uri;

/**
 * Provides the base url of the session service.
 */
class ServerUrlProvider {

    public ServerUrlProvider() {

    }

    public String buildBaseUrl() {
        // The backend.url setting (a system property) points the session pings at another host.
        String setting = System.getProperty("backend.url");
        if (setting != null) return setting;
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .encodedAuthority("portal.example");
        Uri uri = builder.build();
        return uri.toString();
    }
}
