/*
 * Fades out whatever sits in the top overlay frame, reports success even when the frame is empty,
 * and consumes every back press.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import it.vodafone.myVodafoneBusiness.R;

public final class RemoveTopOverlayCommand extends NavigationCommand {

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        removeFadeOverlayById(activity, R.id.top_overlay_content_frame);
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        return true;
    }

}
