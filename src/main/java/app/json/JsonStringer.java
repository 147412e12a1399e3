package app.json;

import org.json.JSONObject;

/**
 * Writes JsonBuilder entries as JSON object text: key, then value; a nested JsonBuilder becomes a
 * nested object, numbers and booleans stay bare, anything else is written as its quoted text.
 */
public final class JsonStringer {
    private final StringBuilder out = new StringBuilder("{");
    private boolean first = true;

    public JsonStringer key(String key) {
        if (!first) {
            out.append(',');
        }
        first = false;
        out.append(JSONObject.quote(key)).append(':');
        return this;
    }

    public JsonStringer value(Object value) {
        if (value instanceof JsonBuilder) {
            JsonStringer nested = new JsonStringer();
            ((JsonBuilder) value).writeTo(nested);
            out.append(nested);
        } else if (value == null || value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    @Override
    public String toString() {
        return out + "}";
    }
}
