package app.ui.animation;

/**
 * The theme colour of a screen that a Mva10LayoutConfig opens (the background-location overlay, add-on details, the add-on shop).
 */
public enum ThemeColor {
    WHITE, TRANSPARENT
}
