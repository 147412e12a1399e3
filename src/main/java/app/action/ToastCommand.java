/*
 * execute only reports success. undo looks up the main content fragment and returns true without
 * changing anything, so pushing or undoing this command leaves the screen as it was.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.notifications.NotificationFragment;
import it.vodafone.myVodafoneBusiness.R;

/**
 * Command that only reports success; undo just looks up the main content fragment.
 */
public final class ToastCommand extends NavigationCommand {

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        return true;
    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        Fragment notificationFragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        if( notificationFragment != null ){
            if( notificationFragment instanceof NotificationFragment ){
            }
        }
        return true;
    }


}
