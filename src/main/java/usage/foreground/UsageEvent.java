package usage.foreground;

import android.app.usage.UsageEvents;

/**
 * One usage event of the platform's usage stats: its kind, its package and its time.
 */
public final class UsageEvent {

    public enum EventType {
        USER_INTERACTION,
        SCREEN_INTERACTIVE,
        SCREEN_NON_INTERACTIVE,
        OTHER
    }

    private final EventType type;
    private final String packageName;
    private final long timestamp;

    public UsageEvent(EventType type, String packageName, long timestamp) {
        this.type = type;
        this.packageName = packageName;
        this.timestamp = timestamp;
    }

    public static UsageEvent fromPlatformEvent(UsageEvents.Event event) {
        EventType type;
        switch (event.getEventType()) {
            case UsageEvents.Event.USER_INTERACTION:
                type = EventType.USER_INTERACTION;
                break;
            case UsageEvents.Event.SCREEN_INTERACTIVE:
                type = EventType.SCREEN_INTERACTIVE;
                break;
            case UsageEvents.Event.SCREEN_NON_INTERACTIVE:
                type = EventType.SCREEN_NON_INTERACTIVE;
                break;
            default:
                type = EventType.OTHER;
                break;
        }
        return new UsageEvent(type, event.getPackageName(), event.getTimeStamp());
    }

    public EventType getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
