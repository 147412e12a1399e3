/*
 * Supplies a new change-password fragment for the inherited display logic to show; the success and
 * failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import login.ChangePasswordFragment;

/**
 * Shows the change-password overlay.
 */
public final class ConsentCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        // A new fragment is built on each call.
        return new ChangePasswordFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
