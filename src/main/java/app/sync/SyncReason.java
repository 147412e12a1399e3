/*
 * Lists why a sync ran, with each constant pairing a numeric code and a config string; the Lookup
 * companion maps either form back to a constant.
 */
package app.sync;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum SyncReason {
    USER_INITIATED(0, "manual"),
    AUTOMATIC(1, "automatic");

    private final int code;
    private final String configValue;
    public static final Lookup Companion = new Lookup(null);

    SyncReason(int code, String cfg) {
        this.code = code;
        this.configValue = cfg;
    }

    /**
     * Static accessor for code; findByCode compares through it.
     */
    public static final int getCode(SyncReason syncReason) {
        return syncReason.code;
    }

    public static final SyncReason fromCode(int code) {
        return Companion.findByCode(code);
    }

    public static final SyncReason fromConfigValue(String value) {
        return Companion.findByConfigValue(value);
    }

    public final String getConfigValue() {
        return this.configValue;
    }

    public final int getCodeValue() {
        return this.code;
    }

    public static final class Lookup {
        /**
         * The marker is ignored; it only forwards to the private no-argument constructor.
         */
        public Lookup(DefaultConstructorMarker marker) { this(); }
        private Lookup() { }

        /**
         * Linear scan over values(); an unknown code such as 7 falls back to USER_INITIATED
         * instead of failing.
         */
        public final SyncReason findByCode(int code) {
            for (SyncReason e : SyncReason.values()) {
                if (SyncReason.getCode(e) == code) return e;
            }
            return USER_INITIATED;
        }

        /**
         * Matching is exact and case-sensitive, so "Manual" matches nothing and also yields
         * USER_INITIATED; a null argument throws from the check.
         */
        public final SyncReason findByConfigValue(String cfg) {
            Intrinsics.checkNotNullParameter(cfg, "configValue");
            for (SyncReason e : SyncReason.values()) {
                if (Intrinsics.areEqual(e.getConfigValue(), cfg)) return e;
            }
            return USER_INITIATED;
        }
    }
}
