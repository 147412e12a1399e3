package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.push.callbacks.InboxHolder;
import app.push.callbacks.InboxMessageUtils;
import app.webview.InboxMessageFragment;
import it.vodafone.myVodafoneBusiness.push.ibm.InboxMessage;

/**
 * Opens the push inbox's message whose richContentId the link carries, as a push notification's
 * action links it (myvfitbiz://ibm?richContentId=...), in the inbox message page.
 */
public class IbmFragmentCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        InboxMessage message = InboxMessageUtils.findByRichContentId(InboxHolder.INSTANCE.getItems(), uri.getQueryParameter("richContentId"));
        return InboxMessageFragment.newInstance(message != null ? message.getInboxMessageId() : null);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
