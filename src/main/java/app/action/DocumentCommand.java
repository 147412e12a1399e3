/*
 * Supplies a new account fragment for the inherited display logic to show; the success and failure
 * callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import account.AccountFragment;

/**
 * Opens the account screen.
 */
public final class DocumentCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new AccountFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
