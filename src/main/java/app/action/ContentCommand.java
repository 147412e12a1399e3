/*
 * Supplies a new company management fragment for the inherited display logic to show; the success
 * and failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.factory.CompanyManagementFragment;

/**
 * Shows the company management overlay.
 */
public final class ContentCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        // A new fragment is built on each call.
        return new CompanyManagementFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
