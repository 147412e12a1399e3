package app.common;

/**
 * Where the models reach the app's event bus.
 */
public final class BusKt {
    private BusKt() {
    }

    public static EventBus getEventBus() {
        return EventBus.getInstance();
    }
}
