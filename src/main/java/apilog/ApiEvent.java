/*
 * Holds one logged API event as named attributes and writes it out as JSON. The constructor stores
 * the type label, timestamp, category, message and duration in the inherited attribute map.
 * writeTo reads them back through the getters, so a null category or message comes out as an empty
 * string. EventType carries the text label that is both stored and written, and its parser turns a
 * stored label back into a constant.
 */
package apilog;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

import kotlin.text.StringsKt;

public final class ApiEvent extends AttributeBag implements JsonSerializable {
    public static final ApiEventCompanion COMPANION = new ApiEventCompanion();

    public static final class ApiEventCompanion {
        private ApiEventCompanion() {}
    }

    public enum EventType {
        UNSPECIFIED("unspecified"),
        API_CALL("api");

        public static final EventTypeParser COMPANION = new EventTypeParser();
		private final String label;

        private EventType(String str) {
            this.label = str;
        }

        public final String getLabel() {
            return this.label;
        }

        @Override
        public String toString() {
            return this.label;
        }

        public static final class EventTypeParser {
            private EventTypeParser() {}

            /**
             * Matches labels ignoring case, so "API" or "Api" give API_CALL. Any other text,
             * including null, falls back to UNSPECIFIED.
             */
            public final EventType parse(String str) {
                for (EventType type : EventType.values()) {
                    if (StringsKt.equals(type.getLabel(), str, true)) {
                        return type;
                    }
                }
                return EventType.UNSPECIFIED;
            }
        }
    }

    /**
     * category and message may be null; the getters then return "" instead.
     */
    public ApiEvent(EventType eventType, long timestamp, String str, String str2, long duration) {
        setAttribute("event.type", eventType.getLabel());
        setAttribute("event.timestamp", Long.valueOf(timestamp));
        setAttribute("event.category", str);
        setAttribute("event.message", str2);
        setAttribute("event.duration", Long.valueOf(duration));
    }

    @Override
    public void writeTo(JsonBuilder jsonBuilder) {
        // The timestamp goes out as a string value and the duration as a number. The type is
        // written through toString, which is its label.
        jsonBuilder.putLongAsString("event.timestamp", getTimestamp()).putString("event.category", getCategory()).putString("event.type", getType().toString()).putString("event.message", getMessage()).putLong("event.duration", getDuration());
    }

    public final String getCategory() {
        return (String) getAttribute("event.category", "");
    }

    public final long getDuration() {
        return ((Number) getAttribute("event.duration", 0L)).longValue();
    }

    public final String getMessage() {
        return (String) getAttribute("event.message", "");
    }

    public final long getTimestamp() {
        // The -1 default is reached only when no timestamp is stored, which the constructor never
        // leaves, since it always boxes the long.
        return ((Number) getAttribute("event.timestamp", -1L)).longValue();
    }

    public final EventType getType() {
        // The type is kept as its label and parsed again on each call, so an unknown stored label
        // reads as UNSPECIFIED.
        return EventType.COMPANION.parse((String) getAttribute("event.type", ""));
    }
}
