/*
 * Holds one process-wide StatusFlag, created by the static initializer when the class first loads
 * and returned by getStore. The private constructor allows no other instances.
 */
package login;

import app.bus.StatusFlag;

import org.jetbrains.annotations.NotNull;

public final class StoreHolder {
    private static final StatusFlag store;
    public static final StoreHolder INSTANCE;

    @NotNull
    public static final StatusFlag getStore() {
        return store;
    }

    private StoreHolder() {
    }

    static {
        StoreHolder instance = new StoreHolder();
        INSTANCE = instance;
        store = new StatusFlag();
    }
}
