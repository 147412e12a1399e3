package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import ui.home.HomeFragment;

/**
 * Opens the home page.
 */
public class HomeCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return new HomeFragment();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
