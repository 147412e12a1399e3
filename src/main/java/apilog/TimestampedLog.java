/*
 * One log line with a timestamp, a message and extras, stored in the attribute map and written
 * back as JSON with the timestamp as a string. A null message or extras is written as an empty
 * string. The constructor always stores the timestamp, so its -1 default is not reached that way.
 */
package apilog;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

public final class TimestampedLog extends AttributeBag implements JsonSerializable {
    public static final TimestampedLogCompanion COMPANION = new TimestampedLogCompanion();

    public static final class TimestampedLogCompanion {
        private TimestampedLogCompanion() {}
    }

    public TimestampedLog(long timestamp, String str, String str2) {
        setAttribute("timestamp", Long.valueOf(timestamp));
        setAttribute("message", str);
        setAttribute("extras", str2);
    }

    @Override
    public void writeTo(JsonBuilder jsonBuilder) {
        jsonBuilder.putLongAsString("timestamp", getTimestamp()).putString("message", getMessage()).putString("extras", getExtras());
    }

    public final String getExtras() {
        return (String) getAttribute("extras", "");
    }

    public final String getMessage() {
        return (String) getAttribute("message", "");
    }

    public final long getTimestamp() {
        return ((Number) getAttribute("timestamp", -1L)).longValue();
    }
}
