package app.events;

import app.navigation.Command;
import events.LiveEvent;
import events.LiveEventManager;

/**
 * The app's event channels under the name some callers use; commands go to the channel that the
 * activity runs.
 */
public final class EventBus {
    private EventBus() {
    }

    public static LiveEvent<Command> commandEvents() {
        return LiveEventManager.getCommandEvent();
    }
}
