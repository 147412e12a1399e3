/*
 * Drops repeated clicks. A click counts only if at least 500 ms have passed since the last
 * accepted click. The timestamp is static, so every instance shares one window.
 */
package app.widgets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClickDebouncer {
    public static final Clock clock = new Clock(null);

    /**
     * Starts at 0, so the first click always passes.
     */
    private static long lastClickTime;

    private final int intervalMillis = 500;

    // Rejects a click that follows the last accepted one within the interval
    public final boolean acceptClick() {
        Clock currentClock = clock;
        long elapsed = currentClock.now() - lastClickTime;
        // If the last accepted click was at 1000 ms, a click at 1300 gives 300 and is rejected,
        // while one at 1600 is accepted. A negative gap, from the clock going back, is also
        // accepted.
        if (0 <= elapsed && elapsed < this.intervalMillis) {
            return false;
        }
        lastClickTime = currentClock.now();
        return true;
    }

    public static final class Clock {
        private Clock() {
        }

        public Clock(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final long now() {
            return System.currentTimeMillis();
        }
    }
}
