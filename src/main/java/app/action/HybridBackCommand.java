/*
 * Handles back navigation for the hybrid webview. execute only sends a true event to the callback.
 * undo either resets the overlay and removes the command (reuse mode), or reloads a page in
 * whichever hybrid webview is visible and then sends the finish flag to the callback. withCallback
 * should run first; without it both flags are false and a fresh BrivaNorState is used.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dm.BrivaNorState;
import app.logging.Logger2;
import app.extensions.UriKt;
import app.model.NavigationModel;
import app.webview.WebViewHybridFragment;
import ui.overlay.OverlayDialogFragment;

/**
 * Handles a back event from the hybrid webview and reports the result to the callback.
 */
public final class HybridBackCommand extends NavigationCommand {

    private boolean finishFlag;

    private boolean reuseFlag;

    /**
     * Starts non-null so the callback works even without withCallback; withCallback can set it to
     * null, which the null checks below guard against.
     */
    private BrivaNorState callback = new BrivaNorState();

    /**
     * Chained setter that returns this.
     */
    public HybridBackCommand withCallback(BrivaNorState callback, final boolean finishBeforeLoad, final boolean reuseWebview) {
        this.callback = callback;
        this.finishFlag = finishBeforeLoad;
        this.reuseFlag = reuseWebview;
        return this;
    }

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        if( callback != null ){
            callback.sendEvent(true);
        }
        return true;
    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        try {
            // In reuse mode undo returns right after the reset and removal, so the callback is not
            // notified on this path.
            if( reuseFlag ){
                this.completeHybridBack(activity);
                return true;
            }
            final String queryParam = UriKt.getQueryParam(this.uri, "pageURL");
            // Falls back to the whole command URI when pageURL is absent or empty. For example, a
            // URI without pageURL is loaded as itself, while one with pageURL=P loads P.
            final String fragmentPageURL = queryParam == null || queryParam.length() == 0 ? this.uri.toString() : UriKt.getQueryParam(this.uri, "pageURL");
            final Fragment overlayFragment = this.findOverlayFragment(activity);
            final WebViewHybridFragment hybridWebview;
            // An overlay that is missing, is not an OverlayDialogFragment, or is already being
            // removed is passed over in favour of the main content frame.
            if (!(overlayFragment instanceof OverlayDialogFragment) || overlayFragment.isRemoving()) {
                final Fragment fragment = this.findMainContent( activity );
                hybridWebview = fragment instanceof WebViewHybridFragment ? (WebViewHybridFragment) fragment : null;
            } else {
                final Fragment topFragment = ((OverlayDialogFragment) overlayFragment).getTopFragment();
                hybridWebview = topFragment instanceof WebViewHybridFragment ? (WebViewHybridFragment) topFragment : null;
            }
            // If neither place holds a hybrid webview, no page is loaded, but the callback still
            // fires below.
            if( hybridWebview != null ) {
                hybridWebview.loadPage(fragmentPageURL);
            }
        } catch (Throwable t) {
            // Errors from the lookup or the page load are only logged as warnings, so the callback
            // still gets its event and undo still returns true.
            Logger2.channel.warn("WebviewHybridBackCommand exception, message: " + t.getLocalizedMessage());
        }
        if( callback != null ){
            callback.sendEvent(this.finishFlag);
        }
        return true;
    }

    /**
     * Resets the open overlay's view model, if there is an overlay, and then takes this command
     * off the navigation stack.
     */
    private void completeHybridBack(final @NonNull FragmentActivity activity) {
        final OverlayDialogFragment existingOverlayFragment = this.findOverlay(activity);
        if (existingOverlayFragment != null) {
            existingOverlayFragment.resetViewModel();
        }

        NavigationModel.getInstance().removeCommand(this);
    }

}
