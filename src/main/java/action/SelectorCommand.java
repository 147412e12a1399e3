package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelectorFragment;

/**
 * Opens the selector of companies or lines that its arguments name.
 */
public class SelectorCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        Fragment fragment = ProductSelectorFragment.Companion.newInstance(uri);
        fragment.getArguments().putAll(arguments);
        return fragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
