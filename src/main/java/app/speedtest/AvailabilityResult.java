package app.speedtest;

/**
 * Why a speed test did not run (AvailabilityStatus) or was stopped (CancelReason). Each travels
 * between the engine and the runners as its code in a Bundle; fromCode reads it back, and an
 * unknown code reads as NONE.
 */
public final class AvailabilityResult {

    private AvailabilityResult() {
    }

    public enum AvailabilityStatus {
        NONE,
        SERVER_NOT_AVAILABLE,
        MISSING_PERMISSIONS,
        IN_ROAMING,
        CANNOT_RUN_IN_WIFI,
        CANNOT_RUN_IN_MOBILE,
        CANNOT_RUN_ON_MOBILE_NETWORK_TYPE,
        CANNOT_RUN_ON_MOBILE_NETWORK_CLASS,
        NETWORK_NOT_CONNECTED,
        DATA_COLLECTION_INACTIVE,
        DEACTIVATED_REMOTELY;

        public int getCode() {
            return ordinal();
        }

        public static AvailabilityStatus fromCode(int code) {
            AvailabilityStatus[] all = values();
            return code >= 0 && code < all.length ? all[code] : NONE;
        }
    }

    public enum CancelReason {
        NONE,
        CANCELED_BY_USER,
        CANCELED_ERROR,
        CANCELED_RADIO_OFF;

        public int getCode() {
            return ordinal();
        }

        public static CancelReason fromCode(int code) {
            CancelReason[] all = values();
            return code >= 0 && code < all.length ? all[code] : NONE;
        }
    }
}
