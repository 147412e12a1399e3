/*
 * Forwards primary events on every flush, and secondary events only when more than 30000 time
 * units have passed since the last one forwarded.
 */
package app.monitor;

import app.device4.StorageUtils;

class Throttle {

    private long lastRefresh = 0;

    synchronized void flush() {
        Monitor.getStats().onPrimaryEvent();
    }

    synchronized void refreshIfStale() {
        long currentTime = StorageUtils.getCurrentTime();

        // The absolute value makes a clock that moved backwards by more than 30000 also trigger a
        // refresh.
        if (Math.abs(currentTime - lastRefresh) > 30000) {
            lastRefresh = currentTime;
            Monitor.getStats().onSecondaryEvent();
        }
    }
}
