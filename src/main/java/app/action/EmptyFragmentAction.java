/*
 * Hands BaseFragmentCommand a new PrivacyFragment on each createFragment call and does nothing on
 * success or failure.
 */
package app.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.onboarding.PrivacyFragment;

public final class EmptyFragmentAction extends BaseFragmentCommand {

    @Override
    public Fragment createFragment(FragmentActivity fragmentActivity) {
        return new PrivacyFragment();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
