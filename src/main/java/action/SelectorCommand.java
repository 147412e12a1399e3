package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.zenrabex.ZenraBexFragment;

/**
 * Opens the selector of companies or lines that its arguments name.
 */
public class SelectorCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return ZenraBexFragment.Companion.newInstance(arguments);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
