// Stand-in for Firebase Performance's URLConnection wrapper (not served here): it measures nothing
// and hands the connection back unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
