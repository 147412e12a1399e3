package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import io.StoreDetailFragment;

/**
 * Opens the detail of a store.
 */
public class StoreLocatorDetailCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        Fragment fragment = new StoreDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
