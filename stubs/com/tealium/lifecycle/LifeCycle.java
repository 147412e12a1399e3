// Stand-in for Tealium's lifecycle-tracking module (Tealium is not served here): it tracks and
// sends nothing.
package com.tealium.lifecycle;

import com.tealium.library.Tealium;

public final class LifeCycle {

    private LifeCycle() {
    }

    public static LifeCycle setupInstance(String instanceName, Tealium.Config config, boolean isAutoTracking) {
        return new LifeCycle();
    }
}
