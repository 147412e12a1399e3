/*
 * Shows the tutorial manager fragment in the overlay frame when the main tutorial has images;
 * otherwise the command takes itself out of the navigation model and returns false. Back finds the
 * manager by its fixed tag, lets it remove itself, then fades out the tagged fragment.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;
import app.model.TutorialState;
import app.tutorial.TutorialManagerFragment;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TutorialGlobalCommand extends NavigationCommand {

    public static final Companion companion = new Companion(null);

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        boolean result = false;
        final Tutorial tutorial = TutorialState.INSTANCE.getMainTutorial();
        // A null tutorial or an empty image list leads to the else branch.
        if (tutorial != null && tutorial.getImages().size() > 0) {
            // Replaces whatever the overlay frame holds; the fixed tag lets any instance's
            // `handleBack` find the manager.
            showOverlay(activity, new TutorialManagerFragment(), "TutorialGlobalCommand");
            result = true;
        } else {
            NavigationModel.getInstance().removeCommand(this);
        }

        return result;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("TutorialGlobalCommand");

        if (dialog instanceof TutorialManagerFragment) {
            ((TutorialManagerFragment) dialog).removeFragment();
            return removeFadeByTag(activity, "TutorialGlobalCommand");
        }

        // With no manager fragment under the tag, back is not consumed.
        return false;
    }

    /**
     * Has no members; the static field is its only instance here.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
