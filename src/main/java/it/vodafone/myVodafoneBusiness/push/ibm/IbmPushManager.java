package it.vodafone.myVodafoneBusiness.push.ibm;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.push.callbacks.InboxHolder;
import app.push.callbacks.InboxMessageUtils;
import logging.Logger2;
import com.android.volley.VolleyError;

/**
 * Takes the answers that the callbacks of app.push.callbacks hand on: an inbox answer's
 * "messages" become the app's inbox (InboxHolder, deleted ones left out); a push answer and the
 * errors are logged.
 */
public final class IbmPushManager {

    /** A request for the user's inbox. */
    public static final class InboxRequest {
    }

    /** A request to the push server about this device. */
    public static final class PushRequest {
    }

    private IbmPushManager() {
    }

    public static void handleInboxResponse(InboxRequest request, JSONObject response) {
        JSONArray messages = response.optJSONArray("messages");
        List<InboxMessage> items = new ArrayList<>();
        for (int i = 0; messages != null && i < messages.length(); i++) {
            items.add(new Gson().fromJson(messages.optJSONObject(i).toString(), InboxMessage.class));
        }
        InboxHolder.INSTANCE.setItems(InboxMessageUtils.filterNotDeleted(items));
    }

    public static void handleInboxError(InboxRequest request, VolleyError error) {
        Logger2.log("Inbox request failed: %s", error.getLocalizedMessage());
    }

    public static void handlePushResponse(PushRequest request, JSONObject response) {
        Logger2.log("Push request answered: %s", response);
    }

    public static void handlePushError(PushRequest request, VolleyError error) {
        Logger2.log("Push request failed: %s", error.getLocalizedMessage());
    }
}
