package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.invoices.SnodoFragment;

/**
 * Opens a snodo (a service node) by the id that the link gives.
 */
public class SnodoCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return SnodoFragment.Companion.newInstance(uri.getQueryParameter("id"), uri.getQueryParameter("title"));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
