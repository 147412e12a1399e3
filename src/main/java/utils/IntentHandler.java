package utils;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import deeplink.DeepLinkHandler;

/**
 * Opens the link that an intent carries. Until the app's start has ended, the intent is kept and
 * opened when the activity asks for the pending intent at the end of startup.
 */
public final class IntentHandler {
    public static final IntentHandler INSTANCE = new IntentHandler();

    private Intent pendingIntent;

    private IntentHandler() {
    }

    public Intent getPendingIntent() {
        return pendingIntent;
    }

    public void handle(FragmentActivity activity, Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null) {
            return;
        }
        if (!AccessPresenter.getInstance().isSplashShown()) {
            pendingIntent = intent;
            return;
        }
        pendingIntent = null;
        DeepLinkHandler.open(activity, link);
    }

    public void clear() {
        pendingIntent = null;
    }
}
