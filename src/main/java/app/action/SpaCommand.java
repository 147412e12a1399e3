/*
 * Builds a hybrid webview fragment from the tagged command URI, configured by a set of query
 * parameters, and removes the command from the navigation stack on success. Undo clears the
 * toolbar's hamburger action before the inherited undo runs.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.DateFormatter;
import app.model.NavigationModel;
import app.model.ToolbarState;
import app.webview.WebViewHybridFragment;

/**
 * Opens the SPA variant of the hybrid webview.
 */
public final class SpaCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        // Each flag goes through DateFormatter.parseBoolean; a missing parameter reaches it as
        // null from getQueryParameter, so the result for absent flags is whatever parseBoolean
        // returns for null.
        final boolean spaFlag = DateFormatter.parseBoolean(this.uri.getQueryParameter("spa"));
        final boolean reuseFlag = DateFormatter.parseBoolean(this.uri.getQueryParameter("reuse"));
        final boolean whatsNewFlag = DateFormatter.parseBoolean(this.uri.getQueryParameter("whatsNew"));
        final boolean blockFlag = DateFormatter.parseBoolean(this.uri.getQueryParameter("block"));

        // String parameters are passed on raw, so missing ones reach the fragment as null.
        final String selectedMsisdnRaw = this.uri.getQueryParameter("selectedMsisdn");
        final String selectedCliRaw = this.uri.getQueryParameter("selectedCli");
        final String selectedLinkAccountRaw = this.uri.getQueryParameter("selectedLinkAccount");
        // The extra page parameter given to the fragment comes from the bio query key.
        final String pageURLParam = this.uri.getQueryParameter("bio");
        final String pendingUri = this.uri.getQueryParameter("pendingAnchor");
        final boolean manualLogin = DateFormatter.parseBoolean(this.uri.getQueryParameter("manualLogin"));

        // The background setting comes from the inherited hasBackground field rather than from the
        // URI; the remaining options are applied through the chained with calls.
        final WebViewHybridFragment fragment = WebViewHybridFragment.newInstance(buildTaggingUrl(this.uri, 8), reuseFlag, spaFlag, this.hasBackground, pageURLParam)
                .withWhatsNew(whatsNewFlag)
                .withSelectedMsisdn(selectedMsisdnRaw)
                .withSelectedCli(selectedCliRaw)
                .withSelectedLinkAccount(selectedLinkAccountRaw)
                .withBlock(blockFlag)
                .withManualLogin(manualLogin)
                .withPendingUri( pendingUri );
        return fragment;
    }

    @Override
    public void onSuccess() {
        NavigationModel.getInstance().removeCommand(this);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        // The hamburger action is cleared before super.undo, so it is reset even when the
        // inherited undo reports false.
        ToolbarState.getInstance().notifyHamburgerAction( null );
        return super.undo( activity );
    }

}
