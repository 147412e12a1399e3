package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues each event as JSON in the events table; flush sends the queue to the push server now, in
 * the background.
 */
public class QueueEventsClientImpl implements QueueEventsClient {

    private static final Executor SENDER = Executors.newSingleThreadExecutor();

    @Override
    public void sendEvent(Context context, Event event, boolean flush) {
        try {
            JSONObject json = new JSONObject()
                    .put("type", event.getType())
                    .put("name", event.getName())
                    .put("timestamp", Iso8601.toString(event.getTimestamp()))
                    .put("attributes", new JSONObject(event.getAttributes()))
                    .putOpt("attribution", event.getAttribution())
                    .putOpt("mailingId", event.getMailingId());
            new QueueManger(context, EventsTable.TABLE_NAME).add(json.toString());
            if (flush) {
                SENDER.execute(() -> EventsClientImpl.sendQueuedEvents(context));
            }
        } catch (JSONException e) {
            Logger.e("QueueEventsClient", "Failed to queue event " + event.getName(), e);
        }
    }
}
