package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The queue of location events to send.
 */
public class LocationEventsQueueManger extends QueueManger {

    public LocationEventsQueueManger(Context context) {
        super(context, LocationEventsTasksTable.TABLE_NAME);
    }
}
