/*
 * Opens a reward-platform webview whose target is the pageURL query parameter merged with the
 * command's other query parameters. If that webview is already the main content, it loads the new
 * URL in place instead of showing another fragment. On success the command takes itself off the
 * navigation stack.
 */
package app.action;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.extensions.UriKt;
import app.model.NavigationModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp.WebviewGlobalRewardPlatformFragment;

/**
 * Opens the flow specific to the Global Reward Platform webview.
 */
public final class GroupWebviewCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        final Uri uri = this.uri;
        final String pageUrl = UriKt.getQueryParam(uri, "pageURL");
        final String mergedPageUrl;
        // createFragment itself accepts a missing pageURL and passes null to the fragment factory.
        if (pageUrl != null) {
            // For example, a command URI carrying pageURL=P and a=1 has pageURL removed, and the
            // remaining a=1 is merged into P by mergeQueryParams.
            mergedPageUrl = UriKt.mergeQueryParams(pageUrl, UriKt.removeQueryParams(this.uri, "pageURL"));
        } else {
            mergedPageUrl = null;
        }
        return WebviewGlobalRewardPlatformFragment.Companion.newInstance(mergedPageUrl);
    }

    @Override
    protected boolean showFragment(final @NonNull FragmentActivity activity) {
        final Uri uri = this.uri;
        final String pageUrl = UriKt.getQueryParam(uri, "pageURL");
        // A missing or empty pageURL returns false before anything is shown.
        if (pageUrl != null && !pageUrl.isEmpty()) {
            final String mergedPageUrl = UriKt.mergeQueryParams(pageUrl, UriKt.removeQueryParams(this.uri, "pageURL"));

            final Fragment existingFragment = findMainContent(activity);
            // Reuse path: a reward-platform webview already in the main frame loads the merged
            // URL, and no new fragment is created.
            if (existingFragment instanceof WebviewGlobalRewardPlatformFragment) {
                final WebviewGlobalRewardPlatformFragment existingWebviewFragment = (WebviewGlobalRewardPlatformFragment) existingFragment;
                existingWebviewFragment.loadNewUrl(mergedPageUrl);
                return true;
            }
            return super.showFragment(activity);
        }
        return false;
    }

    @Override
    public void onSuccess() {

        // On success the command leaves the navigation stack instead of staying there to be
        // undone.
        NavigationModel.getInstance().removeCommand(this);
    }

    @Override
    public void onFailure() {

    }

}
