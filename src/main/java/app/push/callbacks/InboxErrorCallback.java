package app.push.callbacks;

import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushManager;

import w3.n_2;
import w3.s_2;

public final class InboxErrorCallback
        implements n_2.a_2 {

    private final IbmPushManager.InboxRequest inbox;

    public InboxErrorCallback(IbmPushManager.InboxRequest inbox) {
        // Keep the originating request for the error handler
        this.inbox = inbox;
    }

    @Override
    public final void a(s_2 error) {
        // The constructor's request is passed to the handler first.
        IbmPushManager.handleInboxError(inbox, error);
    }
}
