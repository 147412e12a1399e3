/*
 * Volley success listener that casts the response to JSONObject and passes it, with the push
 * request stored at construction, to IbmPushManager.handlePushResponse.
 */
package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import org.json.JSONObject;

import com.android.volley.Response;

public final class PushJsonCallback
        implements Response.Listener<Object> {

    private final IbmPushManager.PushRequest request;

    public PushJsonCallback(IbmPushManager.PushRequest request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Object response) {
        IbmPushManager.handlePushResponse(request, (JSONObject) response);
    }
}
