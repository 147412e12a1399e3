package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import org.json.JSONObject;

import w3.n_2;

public final class InboxJsonCallback
        implements n_2.b_2 {

    private final IbmPushManager.InboxRequest inbox;

    public InboxJsonCallback(IbmPushManager.InboxRequest inbox) {
        this.inbox = inbox;
    }

    @Override
    public final void a(Object response) {
        // Unchecked cast: a response that is not a JSONObject throws ClassCastException here.
        IbmPushManager.handleInboxResponse(inbox, (JSONObject) response);
    }
}
