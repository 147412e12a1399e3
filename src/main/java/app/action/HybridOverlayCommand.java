/*
 * On execute, removes whatever slide overlay sits in the hybrid overlay frame; undo does nothing
 * and reports success, so it does not bring the removed overlay back.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import it.vodafone.myVodafoneBusiness.R;

/**
 * Removes the overlay held in the hybrid overlay content frame.
 */
public final class HybridOverlayCommand extends NavigationCommand {

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        removeSlideOverlayById( activity,  R.id.hybrid_overlay_content_frame );
        return true;
    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        return true;
    }


}
