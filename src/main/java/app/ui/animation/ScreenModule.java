package app.ui.animation;

/**
 * The kind of framework screen a Mva10LayoutConfig opens (the background-location overlay, inner screens).
 */
public enum ScreenModule {
    NONE, MODULE_INNER_SCREEN
}
