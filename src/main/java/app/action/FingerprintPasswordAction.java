/*
 * Shows a new FingerprintPasswordFragment as an overlay and hides it by tag.
 */
package app.action;

import androidx.fragment.app.FragmentActivity;
import fingerprint.FingerprintPasswordFragment;

public final class FingerprintPasswordAction extends NavigationCommand {

    /**
     * The tag comes from the action's class name, not the fragment's; show and hide must use the
     * same value.
     */
    private final String tag = FingerprintPasswordAction.class.getSimpleName();

    @Override
    public boolean show(FragmentActivity activity) {
        showOverlay(activity, new FingerprintPasswordFragment(), tag);
        return true;
    }

    @Override
    public boolean hide(FragmentActivity activity) {
        return removeFadeByTag(activity, tag);
    }
}
