/*
 * Supplies a fresh company management detail fragment for the inherited display logic to show; the
 * success and failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import companymanagement.detail.CompanyManagementDetailFragment;

/**
 * Opens the company management detail screen.
 */
public final class AnswerCommand extends BaseFragmentCommand {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        // A new instance is built on every call, so no fragment state carries over between
        // showings.
        return new CompanyManagementDetailFragment();
    }
}
