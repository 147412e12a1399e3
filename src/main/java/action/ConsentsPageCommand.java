package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.consents.ConsentsPrivacyFragment;

/**
 * Opens the consents page.
 */
public class ConsentsPageCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return new ConsentsPrivacyFragment();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
