package co.ralbevio.mobile.push.sdk.api.attribute;

import android.content.Context;

import java.util.List;

/**
 * Client that queues attribute changes on the device.
 */
public interface QueuedAttributesClient {

    void updateUserAttributes(Context context, List<Attribute> attributes);
}
