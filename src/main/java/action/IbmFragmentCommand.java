package action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.BaseFragmentCommand;
import app.webview.WebViewHybridFragment;

/**
 * Opens a page of the push service's inbox in the app's web view.
 */
public class IbmFragmentCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(FragmentActivity activity) {
        return WebViewHybridFragment.newInstance(buildTaggingUrl(uri, 8), false, false, hasBackground, null);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
