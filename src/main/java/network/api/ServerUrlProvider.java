package network.api;

import android.net.Uri;

/**
 * Provides the base url of the session service.
 */
class ServerUrlProvider {

    public ServerUrlProvider() {

    }

    public String buildBaseUrl() {
        Uri.Builder builder = new Uri.Builder()
                .scheme("http")
                .encodedAuthority("portal.example");
        Uri uri = builder.build();
        return uri.toString();
    }
}
