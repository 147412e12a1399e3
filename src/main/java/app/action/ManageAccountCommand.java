/*
 * Supplies a new manage-account fragment for the inherited display logic to show; the success and
 * failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.vodafone.myVodafoneBusiness.ui.fragment.settings.manage_account.ManageAccountFragment;

public final class ManageAccountCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(@NonNull FragmentActivity activity) {
        return new ManageAccountFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
