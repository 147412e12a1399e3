package app.json;

/**
 * Turns one element of a collection into the fields that JsonBuilder.putMapped merges.
 */
public interface ElementMapper {
    JsonBuilder map(Object element);
}
