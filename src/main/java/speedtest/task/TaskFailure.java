/*
 * Records why a task failed: the reason's numeric code, the time the record was created and
 * optional extra values. It writes them as JSON under short keys.
 */
package speedtest.task;

import java.util.Arrays;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;

public class TaskFailure implements JsonSerializable {
    public enum FailureReason {
        UNKNOWN(-1),
        DATA_LIMIT_REACHED(0),
        DURATION_LIMIT_REACHED(1),
        INNER_EXCEPTION(2);

        /**
         * Written as rsn: UNKNOWN gives -1, the others 0 to 2.
         */
        private int code;

        FailureReason(int code) {
            this.code = code;
        }

        int getCode() {
            return code;
        }
    }

    private final long timestamp;
    private FailureReason reason;
    private Object[] extras;

    public TaskFailure(FailureReason reason) {
        this.reason = reason;
        this.timestamp = StorageUtils.getCurrentTime();
    }

    /**
     * Extras are the code as a string, the exception's simple class name and its message, which
     * may be null; code 502 with a ConnectException gives "502", "ConnectException" and the
     * message.
     */
    public static TaskFailure fromException(int errorCodeChart, Exception e) {
        return new TaskFailure(FailureReason.INNER_EXCEPTION)
                .setExtras(String.valueOf(errorCodeChart), e.getClass().getSimpleName(), e.getMessage());
    }

    @Override
    public void writeTo(JsonBuilder json) {
        json.putInt("rsn", reason.getCode())
                .putLongAsString("ts", timestamp);
        // The ext field is left out when extras are unset or empty.
        if (extras != null) {
            if (extras.length > 0) {
                json.putJoinedWithHash("ext", Arrays.asList(extras));
            }
        }
    }

    /**
     * Replaces any earlier extras and returns this for chaining, as fromException does.
     */
    public TaskFailure setExtras(Object... extras) {
        this.extras = extras;
        return this;
    }
}
