package app.json;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Writes the entries of a {@link JsonBuilder} as one JSON object: a nested JsonBuilder becomes a
 * nested object, a DelimitedJoiner its joined text. Hands on to org.json's JSONStringer.
 */
public class JsonStringer {
    private final JSONStringer stringer = new JSONStringer();
    private boolean open;
    private boolean closed;

    public JsonStringer key(String key) throws JSONException {
        if (!open) {
            stringer.object();
            open = true;
        }
        stringer.key(key);
        return this;
    }

    public JsonStringer value(Object value) throws JSONException {
        if (value instanceof JsonBuilder) {
            stringer.object();
            ((JsonBuilder) value).writeTo(this);
            stringer.endObject();
        } else if (value instanceof JsonBuilder.DelimitedJoiner) {
            stringer.value(value.toString());
        } else {
            stringer.value(value);
        }
        return this;
    }

    @Override
    public String toString() {
        if (!open) {
            return "{}";
        }
        if (!closed) {
            try {
                stringer.endObject();
            } catch (JSONException e) {
                return "";
            }
            closed = true;
        }
        return stringer.toString();
    }
}
