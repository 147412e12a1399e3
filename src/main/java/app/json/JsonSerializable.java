package app.json;

/**
 * An element that writes its fields into a {@link JsonBuilder}. JsonBuilder calls serialize;
 * implementers write either serialize or writeTo, and each hands on to the other.
 */
public interface JsonSerializable {
    default void serialize(JsonBuilder builder) {
        writeTo(builder);
    }

    default void writeTo(JsonBuilder builder) {
        serialize(builder);
    }
}
