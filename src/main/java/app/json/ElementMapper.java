package app.json;

/**
 * Maps one collection element to the JSON entries that JsonBuilder.putMapped merges.
 */
public interface ElementMapper {
    JsonBuilder map(Object element);
}
