package app.speedtest;

/**
 * How a throughput test turns its samples into the main result (the config's
 * "tm.core.st.tput.method"): the average of all samples, or the average of the best 50 or 60
 * percent. The code is what the config and the database store; an unknown code reads as AVERAGE.
 */
public enum ConnectionTypeMapper {
    AVERAGE(0),
    BEST_50(1),
    BEST_60(2);

    private final int code;

    ConnectionTypeMapper(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ConnectionTypeMapper fromCode(int code) {
        for (ConnectionTypeMapper value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return AVERAGE;
    }

    /** The config's throughput method as an aggregation. */
    public static ConnectionTypeMapper map(int tputMethod) {
        return fromCode(tputMethod);
    }
}
