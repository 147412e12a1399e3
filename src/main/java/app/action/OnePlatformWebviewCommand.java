/*
 * Launches a separate webview activity with a tagged URL instead of showing a fragment in this
 * activity, logs the URL, and removes the command from the navigation stack straight away.
 * createFragment builds an in-activity webview fragment for the same tagged URL, but the
 * showFragment here does not call it.
 */
package app.action;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.logging.Logger2;
import app.model.NavigationModel;
import app.webview.WebViewFragment;
import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.ui.fragment.webview.WebviewActivity;

/**
 * Opens the flow specific to the onePlatform webview.
 */
public final class OnePlatformWebviewCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        final WebViewFragment fragment = WebViewFragment.newInstance(buildTaggingUrl(this.uri, 9));
        return fragment;
    }

    @Override
    protected boolean showFragment(final @NonNull FragmentActivity activity) {
        final Object[] logMsg = new Object[1];
        final String url = this.buildTaggingUrl(this.uri, 9);
        final Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url_key", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting from the application context rather than the activity is why
        // FLAG_ACTIVITY_NEW_TASK is set above, since starting an activity from a non-activity
        // context needs that flag.
        ContextCompat.startActivity(BusinessApplication.getAppContext(), intent, null);
        logMsg[0] = "Open OnePlatform Webview with url: " + url;
        Logger2.channel.debug("WebviewActivity", logMsg);

        // Removing itself here keeps the command off the stack once the other activity opens;
        // onSuccess removes it as well.
        NavigationModel.getInstance().removeCommand(this);
        return true;
    }

    @Override
    public void onSuccess() {
        NavigationModel.getInstance().removeCommand(this);
    }

    @Override
    public void onFailure() {
    }

}
