package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import org.json.JSONObject;

import w3.n_2;

public final class PushJsonCallback
        implements n_2.b_2 {

    public PushJsonCallback(IbmPushManager.PushRequest request) {
        // Nothing to do here
    }

    @Override
    public final void a(Object response) {
        // Unchecked cast: a response that is not a JSONObject throws ClassCastException here.
        IbmPushManager.handlePushResponse(null, (JSONObject) response);
    }
}
