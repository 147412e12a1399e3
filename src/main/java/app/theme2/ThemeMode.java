package app.theme2;

/**
 * Three theme modes; valueOf and name() use the constant names exactly as written, including the
 * mixed-case White.
 */
public enum ThemeMode {
    AUTO,
    RED,
    White
}
