package client;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's in-memory cache of responses, kept by the application and emptied when the activity
 * goes.
 */
public class SecureClient {
    private final boolean cacheEnabled;
    private final Map<String, Object> entries = new LinkedHashMap<>();

    private SecureClient(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public Map<String, Object> getEntries() {
        return entries;
    }

    public static class Builder {
        private boolean cacheEnabled;

        public Builder(Context context) {
        }

        public Builder setCacheEnabled(boolean enabled) {
            cacheEnabled = enabled;
            return this;
        }

        public SecureClient build() {
            return new SecureClient(cacheEnabled);
        }
    }
}
