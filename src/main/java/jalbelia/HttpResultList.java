/*
 * Keeps HTTP connection results in insertion order in a list created with capacity five.
 * getResults returns the live list itself, and addResult rejects null.
 */
package jalbelia;

import app.http.timing.ConnectionResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple collection class for HTTP connection results.
 */
public final class HttpResultList {

    private final List results = new ArrayList(5);

    public final List getResults() {
        return results;
    }

    public final void addResult(ConnectionResult stHttpConnectionResult) {
        Intrinsics.checkNotNullParameter(stHttpConnectionResult, "stHttpConnectionResult");
        results.add(stHttpConnectionResult);
    }
}
