/*
 * Fragment command that shows the terms fragment, placed by the base class per the uri's overlay
 * type; both callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.onboarding.TermsFragment;

public final class ContentFragmentCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(@NonNull FragmentActivity activity) {
        return new TermsFragment();
    }

    @Override
    public void onFailure() {
        // no-op

    }

    @Override
    public void onSuccess() {
        // no-op
    }
}
