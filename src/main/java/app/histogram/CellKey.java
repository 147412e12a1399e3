package app.histogram;

/**
 * The bucket a sample falls into; equal keys share a bucket.
 */
public interface CellKey {
}
