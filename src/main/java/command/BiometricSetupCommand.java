package command;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import deeplink.DeepLinkHandler;

/**
 * Opens the screen that turns biometric login on.
 */
public class BiometricSetupCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        DeepLinkHandler.open(activity, Uri.parse("myvfitbiz://view/native/biometric_activation"));
        return true;
    }
}
