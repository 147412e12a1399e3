/*
 * Forwards session events to the shared Monitor as "LOGAT" metadata and can also echo call events
 * to the Android log. Creating an instance registers it as a header with the Monitor singleton.
 * The debug flag is off by default and controls only the Android log output, not metadata
 * delivery.
 */
package app.events;

import android.util.Log;

import app.autotest.CallEvent;
import app.json.JsonBuilder;
import app.monitor.Describable;
import app.monitor.Monitor;

public class EventLogger implements Describable {
    private boolean debugEnabled;

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    /**
     * Field initializers run before the constructor body, so the mediator is already set when the
     * constructor registers the header.
     */
    private final Monitor mediator = Monitor.getInstance();

    @Override
    public String getTitle() {
        return "v{6}";
    }

    public EventLogger() {
        mediator.addHeader(this);
    }

    public void logToAndroid(CallEvent event) {
        if (debugEnabled) {
            Log.i("RO_APCLog", event.toString());
        }
    }

    public void sendEvent(SessionEvent event) {
        JsonBuilder log = new JsonBuilder();
        // The event writes itself through its own writeTo under the key "e". The resulting JSON
        // text is stored under "LOGAT", the same label that getSummary returns.
        log.putSerializable("e", event);
        mediator.addMetadata("LOGAT", log.toString());
    }

    @Override
    public String getSummary() {
        return "LOGAT";
    }

    @Override
    public TextBuilder getDetails() {
        return null;
    }
}
