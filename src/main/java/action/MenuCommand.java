package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import menu.MenuFragment;

/**
 * Opens the menu.
 */
public class MenuCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return new MenuFragment();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
