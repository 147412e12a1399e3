/*
 * Shows a camera fragment as a sliding hybrid overlay, tagged with its runtime class name. On undo
 * it finds the fragment by that tag, dismisses it and removes it in a separate transaction. The
 * class is not final, but undo acts only when the tagged fragment is a CameraFragment.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import webview.camera.CameraFragment;

/**
 * Shows the camera fragment as an overlay and dismisses it on undo.
 */
public class DismissibleFragmentCommand extends BaseFragmentCommand {
    { overlayType = 2; } // shown as a sliding overlay (showHybridOverlay), so its undo leaves the page beneath as it is

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new CameraFragment();
    }

    @Override
    protected boolean showFragment(final @NonNull FragmentActivity activity) {
        // createFragment is called directly here, so the tag reflects the class of the fragment
        // actually created, and it is stored in the inherited tag field for undo to use.
        final Fragment fragment = createFragment(activity);
        tag = fragment.getClass().getCanonicalName();
        // Returns true unconditionally; no failure from showing the overlay is reported.
        showHybridOverlay(activity, fragment, tag);
        return true;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * If the tag matches no fragment, or one that is not a CameraFragment, undo returns false and
     * nothing changes.
     */
    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        final FragmentManager manager = activity.getSupportFragmentManager();
        final Fragment targetFragment = manager.findFragmentByTag(this.tag);
        if (targetFragment instanceof CameraFragment) {
            final CameraFragment dismissibleFragment = (CameraFragment) targetFragment;
            dismissibleFragment.dismiss();
            manager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(targetFragment)
                    .commit();
            return true;
        }
        return false;
    }
}
