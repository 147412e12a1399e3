package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import org.json.JSONObject;

import w3.n_2;

public final class PushJsonCallback
        implements n_2.b_2 {

    private final IbmPushManager.PushRequest request;

    public PushJsonCallback(IbmPushManager.PushRequest request) {
        this.request = request;
    }

    @Override
    public final void a(Object response) {
        // Unchecked cast: a response that is not a JSONObject throws ClassCastException here.
        IbmPushManager.handlePushResponse(request, (JSONObject) response);
    }
}
