package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import w3.n_2;
import w3.s_2;

public final class InboxErrorCallback
        implements n_2.a_2 {

    public InboxErrorCallback(IbmPushManager.InboxRequest inbox) {
        // Nothing to do here
    }

    @Override
    public final void a(s_2 error) {
        // The constructor's request is not kept, so the handler always gets null first.
        IbmPushManager.handleInboxError(null, error);
    }
}
