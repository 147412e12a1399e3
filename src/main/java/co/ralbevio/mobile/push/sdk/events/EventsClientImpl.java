package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;
import co.ralbevio.mobile.push.sdk.util.PushServer;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends events to the push server on its executor.
 */
public class EventsClientImpl implements EventsClient {

    private final Executor executor;

    public EventsClientImpl(Executor executor) {
        this.executor = executor;
    }

    public EventsClientImpl(boolean calledFromUiThread) {
        this(calledFromUiThread ? new MainThreadExecutor() : Executors.newSingleThreadExecutor());
    }

    /**
     * Posts the queued events of a registered device to the push server and empties the queue
     * once the server has taken them. Without a server or a registration they stay queued.
     */
    public static synchronized boolean sendQueuedEvents(Context context) {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        QueueManger queue = new QueueManger(context, EventsTable.TABLE_NAME);
        List<String> events = queue.getQueue();
        if (details == null || events.isEmpty()) {
            return false;
        }
        try {
            JSONArray array = new JSONArray();
            for (String event : events) {
                array.put(new JSONObject(event));
            }
            JSONObject body = new JSONObject().put("channelId", details.getChannelId()).put("events", array);
            if (PushServer.post(context, "/push/events", body) != null) {
                queue.clearQueue();
                return true;
            }
        } catch (Exception e) {
            co.ralbevio.mobile.push.sdk.util.Logger.e("EventsClient", "Failed to send events", e);
        }
        return false;
    }
}
