package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelectorFragment;

/**
 * Opens the selector where several items may be chosen.
 */
public class MultipleSelectionCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return ProductSelectorFragment.Companion.newInstance(uri);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
