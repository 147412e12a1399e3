package app.histogram;

/**
 * What a histogram counts; the code goes into the report's "type".
 */
public enum MetricType {
    CELL_NETWORK_TYPE(1);

    private final int code;

    MetricType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
