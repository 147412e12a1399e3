/*
 * Gathers DNS query results in insertion order. getResults returns the live list, not a copy, and
 * addResult rejects null.
 */
package jalbelia;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DnsResultList {

    private final List results = new ArrayList(5);

    public final List getResults() {
        return results;
    }

    public final void addResult(DnsRequestResult stHttpConnectionResult) {
        Intrinsics.checkNotNullParameter(stHttpConnectionResult, "stHttpConnectionResult");
        results.add(stHttpConnectionResult);
    }
}
