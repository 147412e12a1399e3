/*
 * Runs as a one-shot step: if an overlay is open and its top fragment is a hybrid webview, that
 * webview is asked to close itself, and then the command removes itself from the navigation stack.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;
import app.webview.WebViewHybridFragment;
import ui.overlay.OverlayDialogFragment;

/**
 * Asks the hybrid webview on top of the overlay to close.
 */
public final class CloseHybridCommand extends NavigationCommand {

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        final OverlayDialogFragment existingOverlayFragment = this.findOverlay(activity);
        if (existingOverlayFragment != null) {

            final Fragment topFragment = existingOverlayFragment.getTopFragment();
            // Any other top fragment, or no overlay at all, is left untouched; the command still
            // removes itself and reports success.
            if (topFragment instanceof WebViewHybridFragment) {
                WebViewHybridFragment hybrid = (WebViewHybridFragment) topFragment;
                hybrid.sendCloseRequest();
            }

        }
        NavigationModel.getInstance().removeCommand(this);
        return true;
    }

    /**
     * Undo is a no-op that reports success, because execute already took the command off the
     * stack.
     */
    @Override
    public boolean undo( final @NonNull FragmentActivity activity ) {
        return true;
    }
}
