/*
 * Chooses between two screens when shown. If the stored access time is older than the configured
 * session timeout and a stored id exists, it adds a biometric activation fragment to the overlay
 * frame with an expired-session reason. Otherwise it opens the onePlatform webview for the pageURL
 * parameter, reusing a OnePlatformFragment already in the main frame. On success the command
 * removes itself from the navigation stack.
 */
package app.action;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.biometric2.BiometricActivationFragment2;
import config.AppConfig;
import app.extensions.UriKt;
import app.model.AccessModel;
import app.model.NavigationModel;
import app.webview.OnePlatformFragment;
import it.vodafone.myVodafoneBusiness.R;

/**
 * Opens the webOnePlatform flow, with its expired-session overlay branch.
 */
public final class WebviewSessionCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {

        final Uri uri = this.uri;
        final String pageUrl = UriKt.getQueryParam(uri, "pageURL");
        return OnePlatformFragment.Companion.newInstance(pageUrl);
    }

    /**
     * Converts minutes to milliseconds: a 15-minute timeout gives 15 × 60 × 1000 = 900000 ms, so
     * an access time 900000 ms or more in the past counts as expired. A null access time never
     * counts as expired.
     */
    private boolean isSessionExpired() {
        final Long accessDate = AccessModel.getInstance().getAccountRef();
        final long currentDate = System.currentTimeMillis();
        final long sessionTimeout = AppConfig.INSTANCE.getSessionTimeoutMinutes() * 60 * 1000;
        return accessDate != null && currentDate - accessDate >= sessionTimeout;
    }

    @Override
    protected boolean showFragment(final @NonNull FragmentActivity activity) {
        // Both conditions must hold; an expired session without a stored id still takes the
        // webview path.
        if (isSessionExpired() && AccessModel.getInstance().hasStoredId()) {
            return this.showExpiredOverlay(activity);
        } else {
            return this.openWebFragment(activity);
        }
    }

    private boolean showExpiredOverlay(final @NonNull FragmentActivity activity) {
        // Builds the overlay from the full command URI with a fixed expired reason, adds it, and
        // reports false to the caller after the add is committed.
        final BiometricActivationFragment2 fragment2 = BiometricActivationFragment2.Companion.newInstance(this.uri, "OBSSOCOOKIE_EXPIRED", null);
        final String tag = fragment2.getClass().getCanonicalName();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.overlay_content_frame, fragment2, tag)
                .commit();

        return false;
    }

    private boolean openWebFragment(final @NonNull FragmentActivity activity) {
        final Uri uri = this.uri;
        final String pageUrl = UriKt.getQueryParam(uri, "pageURL");
        // A missing or empty pageURL shows nothing and reports false.
        if (pageUrl == null || pageUrl.isEmpty()) {
            return false;
        }

        final Fragment existingMain = findMainContent(activity);
        // Reuse path: a OnePlatformFragment already in the main frame loads the new page and
        // reports success without creating a fragment.
        if (existingMain instanceof OnePlatformFragment) {
            final OnePlatformFragment onePlatformFragment = (OnePlatformFragment) existingMain;
            onePlatformFragment.loadUrl(pageUrl);
            return true;
        }

        // Otherwise the command defers to the inherited showFragment.
        return super.showFragment(activity);
    }

    @Override
    public void onSuccess() {
        NavigationModel.getInstance().removeCommand(this);
    }

    @Override
    public void onFailure() {
    }

}
