package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import io.StoreLocatorFragment;

/**
 * Opens the store locator, near the city that the link names.
 */
public class StoreLocatorCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        String city = uri.getQueryParameter("city");
        return StoreLocatorFragment.Companion.newInstance(city == null ? "" : city);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
