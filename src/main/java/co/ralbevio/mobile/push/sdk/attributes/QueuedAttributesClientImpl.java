package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the user's attributes on the device (StoredAttributeDatabase) and queues each update for
 * the push server.
 */
public class QueuedAttributesClientImpl implements QueuedAttributesClient {

    @Override
    public void updateUserAttributes(Context context, List<Attribute> attributes) {
        try {
            JSONObject update = new JSONObject();
            for (Attribute attribute : attributes) {
                update.put(attribute.getKey(), attribute.getValue());
                StoredAttributeDatabase.put(context, attribute.getKey(), String.valueOf(attribute.getValue()));
            }
            new AttributesQueueManager(context).add(new JSONObject().put("operation", "update").put("attributes", update).toString());
        } catch (JSONException e) {
            Logger.e("QueuedAttributesClient", "Failed to queue attributes", e);
        }
    }
}
