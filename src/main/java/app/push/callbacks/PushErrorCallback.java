package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import w3.n_2;
import w3.s_2;

public final class PushErrorCallback
        implements n_2.a_2 {

    private final IbmPushManager.PushRequest request;

    public PushErrorCallback(IbmPushManager.PushRequest request) {
        // Keep the originating request for the error handler
        this.request = request;
    }

    @Override
    public final void a(s_2 error) {
        // The constructor's request is passed to the handler first.
        IbmPushManager.handlePushError(request, error);
    }
}
