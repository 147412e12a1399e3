package command;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import deeplink.DeepLinkHandler;

/**
 * Opens the access screen, where the user logs in.
 */
public class AccessCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        DeepLinkHandler.open(activity, Uri.parse("myvfitbiz://view/native/login"));
        return true;
    }
}
