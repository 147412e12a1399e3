package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class InboxErrorCallback
        implements Response.ErrorListener {

    private final IbmPushManager.InboxRequest inbox;

    public InboxErrorCallback(IbmPushManager.InboxRequest inbox) {
        // Keep the originating request for the error handler
        this.inbox = inbox;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The constructor's request is passed to the handler first.
        IbmPushManager.handleInboxError(inbox, error);
    }
}
