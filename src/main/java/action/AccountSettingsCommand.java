package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.action.SettingsCommand;

/**
 * Opens the account settings, the settings screen.
 */
public class AccountSettingsCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return new SettingsCommand().createFragment(activity);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
