package app.json;

/**
 * A value that JsonBuilder.putSerializable writes as a nested object: it adds its own fields.
 */
public interface JsonSerializable {
    void writeTo(JsonBuilder builder);
}
