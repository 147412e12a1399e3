package deeplink;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.navigation.Command;
import manager.NavigationManager;
import app.navigation.UrlCommandParser;

/**
 * Opens a link inside the app: the route table gives its command and the navigation stack runs it.
 */
public final class DeepLinkHandler {
    private DeepLinkHandler() {
    }

    public static void open(FragmentActivity activity, Uri uri) {
        Command command = UrlCommandParser.resolveFragment(uri);
        if (command != null) {
            NavigationManager.getInstance().execute(command, activity);
        }
    }
}
