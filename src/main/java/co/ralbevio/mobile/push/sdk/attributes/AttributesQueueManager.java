package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;

/**
 * The queue of user attribute changes to send.
 */
public class AttributesQueueManager extends QueueManger {


    public AttributesQueueManager(Context context) {
        super(context, AttributesTasksTable.TABLE_NAME);
    }
}
