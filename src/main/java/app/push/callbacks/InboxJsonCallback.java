/*
 * Volley success listener that casts the response to JSONObject and passes it, with the inbox
 * request stored at construction, to IbmPushManager.handleInboxResponse.
 */
package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import org.json.JSONObject;

import com.android.volley.Response;

public final class InboxJsonCallback
        implements Response.Listener<Object> {

    private final IbmPushManager.InboxRequest inbox;

    public InboxJsonCallback(IbmPushManager.InboxRequest inbox) {
        this.inbox = inbox;
    }

    @Override
    public final void onResponse(Object response) {
        IbmPushManager.handleInboxResponse(inbox, (JSONObject) response);
    }
}
