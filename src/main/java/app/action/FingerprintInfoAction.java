/*
 * Shows a new FingerprintInfoFragment as an overlay under a fixed tag, and hides it by removing by
 * that tag, returning what removeFadeByTag reports.
 */
package app.action;

import androidx.fragment.app.FragmentActivity;
import fingerprint.FingerprintInfoFragment;

public final class FingerprintInfoAction extends NavigationCommand {

    /**
     * show and hide share this tag, so hide finds the overlay that show added.
     */
    private final String tag = FingerprintInfoFragment.class.getSimpleName();

    @Override
    public boolean show(FragmentActivity activity) {
        FingerprintInfoFragment fingerprintInfoFragment = new FingerprintInfoFragment();
        showOverlay(activity, fingerprintInfoFragment, tag);
        return true;
    }

    @Override
    public boolean hide(FragmentActivity activity) {
        return removeFadeByTag(activity, tag);
    }
}
