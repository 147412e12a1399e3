package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PushErrorCallback
        implements Response.ErrorListener {

    private final IbmPushManager.PushRequest request;

    public PushErrorCallback(IbmPushManager.PushRequest request) {
        // Keep the originating request for the error handler
        this.request = request;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The constructor's request is passed to the handler first.
        IbmPushManager.handlePushError(request, error);
    }
}
