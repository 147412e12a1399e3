package app.ui.animation;

/**
 * The background a framework screen or click effect is drawn on (AddOnClickAction, ObreViaViewModel, OrderDetailNavigator, DashboardViewModel, the background-location overlay).
 */
public enum BackgroundStyle {
    RED_WAVES, GREY_SOLID, GREY_GRADIENT
}
