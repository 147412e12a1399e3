/*
 * Shows the login fragment. Once it is placed, `onSuccess` builds a view intent for the uri's
 * "landingUrl" and hands it to the anchor manager's `deferIntent` with default priority.
 */
package app.action;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker;
import app.core.AnchorManager;
import app.extensions.UriKt;
import app.model.MenuModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.PriorityIntentType;
import login.LoginFragment;

public final class LandingUrlCommand extends BaseFragmentCommand {
    @Override
    public Fragment createFragment(@NonNull FragmentActivity activity) {
        return new LoginFragment();
    }

    @Override
    public void onSuccess() {
        final String landingUrl = uri.getQueryParameter("landingUrl");
        // With a missing or empty "landingUrl", no intent is deferred and the login-sent flag is
        // left as it was.
        if (!TextUtils.isEmpty(landingUrl)) {
            final Intent qnIntent = new Intent();
            qnIntent.setAction(Intent.ACTION_VIEW);
            qnIntent.setData(UriKt.parseUri(landingUrl));
            AnchorManager.instance.deferIntent(qnIntent, PriorityIntentType.Default.INSTANCE);
            // Set only together with a deferred intent.
            AnalyticsTracker.setLoginSent(true);
        }
    }

    @Override
    protected void markCurrent() {
        final MenuModel menuModel = MenuModel.getInstance();
        menuModel.setCurrentEntryFromUri(null);
    }


    @Override
    public void onFailure() {
        // no-op
    }
}
