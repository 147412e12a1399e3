package co.ralbevio.mobile.push.sdk.api.event;

import android.content.Context;

/**
 * Client that queues events on the device; flush asks for the queue to be sent now.
 */
public interface QueueEventsClient {

    void sendEvent(Context context, Event event, boolean flush);
}
