/*
 * Two tint values: red and gray.
 */
package theme;

public enum Tint {
    RED,
    GRAY
}
