package action;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import app.credentials.SafeIntentLauncher;
import app.model.StringStateModel;
import app.navigation.AnchorUri;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.NoOpApiListener;

/**
 * Opens an anchor link: the backend's anchor lookup (the external one when external) gives the page
 * the anchor names, launched as the app's own links are (inside the app through AnchorManager).
 */
public class AnchorCommand extends NavigationCommand {
    private boolean external;

    public AnchorCommand setExternal(boolean external) {
        this.external = external;
        return this;
    }

    @Override
    public boolean execute(FragmentActivity activity) {
        ApiClient.lookupAnchor(AnchorUri.getAnchorName(uri), external, uri, new NoOpApiListener() {
            @Override
            public void onRequestEnd(int requestId) {
                String page = StringStateModel.INSTANCE.getValue();
                if (!page.isEmpty()) {
                    SafeIntentLauncher.launchUri(activity, Uri.parse(page));
                }
            }
        });
        return true;
    }
}
