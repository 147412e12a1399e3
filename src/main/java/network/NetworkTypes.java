package network;

/**
 * The mobile network types the SDK reports: Android's network type codes
 * (TelephonyManager.NETWORK_TYPE_*), the generation class of each, and the Wi-Fi technology code.
 */
public final class NetworkTypes {
    private NetworkTypes() {
    }

    /** Generation classes; the speed-test settings store them by id. */
    public enum ConnectionClass {
        UNKNOWN(0),
        CLASS_2G(2),
        CLASS_3G(3),
        CLASS_4G(4),
        CLASS_5G(5);

        private final int id;

        ConnectionClass(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public static ConnectionClass fromId(int id) {
            for (ConnectionClass value : values()) {
                if (value.id == id) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    /** Android's mobile network types, by their code, with the generation class of each. */
    public enum ExcludedSubtype {
        UNKNOWN(0, ConnectionClass.UNKNOWN),
        GPRS(1, ConnectionClass.CLASS_2G),
        EDGE(2, ConnectionClass.CLASS_2G),
        UMTS(3, ConnectionClass.CLASS_3G),
        CDMA(4, ConnectionClass.CLASS_2G),
        EVDO_0(5, ConnectionClass.CLASS_3G),
        EVDO_A(6, ConnectionClass.CLASS_3G),
        RTT(7, ConnectionClass.CLASS_2G),
        HSDPA(8, ConnectionClass.CLASS_3G),
        HSUPA(9, ConnectionClass.CLASS_3G),
        HSPA(10, ConnectionClass.CLASS_3G),
        IDEN(11, ConnectionClass.CLASS_2G),
        EVDO_B(12, ConnectionClass.CLASS_3G),
        LTE(13, ConnectionClass.CLASS_4G),
        EHRPD(14, ConnectionClass.CLASS_3G),
        HSPAP(15, ConnectionClass.CLASS_3G),
        GSM(16, ConnectionClass.CLASS_2G),
        TD_SCDMA(17, ConnectionClass.CLASS_3G),
        IWLAN(18, ConnectionClass.CLASS_4G),
        LTE_CA(19, ConnectionClass.CLASS_4G),
        NR(20, ConnectionClass.CLASS_5G);

        private final int value;
        private final ConnectionClass connectionClass;

        ExcludedSubtype(int value, ConnectionClass connectionClass) {
            this.value = value;
            this.connectionClass = connectionClass;
        }

        public int getValue() {
            return value;
        }

        public int getId() {
            return value;
        }

        public int getCode() {
            return value;
        }

        public ConnectionClass getConnectionClass() {
            return connectionClass;
        }

        public static ExcludedSubtype fromId(int id) {
            for (ExcludedSubtype value : values()) {
                if (value.value == id) {
                    return value;
                }
            }
            return UNKNOWN;
        }

        public static ExcludedSubtype fromNetworkId(int networkId) {
            return fromId(networkId);
        }
    }

    /** Technologies other than the mobile types; Wi-Fi's code follows the mobile codes. */
    public enum Technology {
        WIFI(100);

        private final int code;

        Technology(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /** The name of a mobile network type code, "UNKNOWN" for codes it does not know. */
    public static String toName(int code) {
        return ExcludedSubtype.fromId(code).name();
    }
}
