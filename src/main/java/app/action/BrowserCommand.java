/*
 * Hands the command's URI to the system through an ACTION_VIEW intent instead of showing a
 * fragment in this activity, then takes itself off the navigation stack whether or not the launch
 * worked.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.logging.Logger2;
import app.model.NavigationModel;

/**
 * Opens a URI in the system browser and dismisses itself from the navigation stack.
 */
public final class BrowserCommand extends NavigationCommand {

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        try {
            // An exception from buildUrl, from parsing or from startActivity (for example when no
            // activity can handle the intent) lands in the catch, which logs it and returns false.
            final String originalTarget = buildUrl(this.uri);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(originalTarget));
            activity.startActivity(intent);
            NavigationModel.getInstance().removeCommand(this);
        } catch (Throwable t) {
            Logger2.channel.error("BrowserCommand.execute ", t);
            NavigationModel.getInstance().removeCommand(this);
            return false;
        }
        return true;
    }

    /**
     * Undo has nothing to reverse here, so it reports success.
     */
    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        return true;
    }
}
