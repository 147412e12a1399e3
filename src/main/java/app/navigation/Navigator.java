package app.navigation;

import android.content.Intent;
import android.net.Uri;

import app.di.AppServiceLocator;
import events.LiveEventManager;

/** Opens links from places that hold no activity: app links through the activity, others in the app that handles them. */
public final class Navigator {
    private static final Navigator INSTANCE = new Navigator();

    public static Navigator getInstance() {
        return INSTANCE;
    }

    /** An app link, opened by the activity. */
    public void navigate(Uri uri) {
        LiveEventManager.getOpenUriEvent().p(uri);
    }

    /** Throws ActivityNotFoundException when no installed app handles the link. */
    public void openUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppServiceLocator.locator.applicationContext().startActivity(intent);
    }
}
