/*
 * Shows the tutorial named by the uri's "id" in the top overlay, marks it shown, then takes the
 * command out of the navigation model whether or not anything appeared. Without `wasShown`, the
 * tutorial must exist, have images and not be shown yet; with `wasShown` true, it is shown
 * regardless. Back is always consumed.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;
import app.model.TutorialState;
import app.tutorial.TutorialPagerFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;

public final class TutorialCommand extends NavigationCommand {

    public static final Companion companion = new Companion(null);
    private boolean wasShown;
    private String tutorialId = "";

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        // Null when the uri has no "id", which replaces the "" default.
        tutorialId = uri.getQueryParameter("id");
        boolean result = false;

        if (!wasShown) {
            TutorialState tutorialState = TutorialState.INSTANCE;
            // The checks run left to right, so images are looked up only when the tutorial exists,
            // and the shown flag only when it has images.
            result = tutorialState.getTutorial(tutorialId) != null && !((Collection) TutorialState.getTutorialImages(tutorialId)).isEmpty() && !tutorialState.isTutorialShown(tutorialId);
            if (result) {
                showTopOverlay(activity, TutorialPagerFragment.newInstance(tutorialId), "TutorialFragment");
                TutorialState.INSTANCE.markTutorialShown(tutorialId);
            }
        } else {
            result = true;
            showTopOverlay(activity, TutorialPagerFragment.newInstance(tutorialId), "TutorialFragment");
            TutorialState.INSTANCE.markTutorialShown(tutorialId);
        }

        // Runs on both outcomes; the return value alone tells whether the tutorial appeared.
        NavigationModel.getInstance().removeCommand(this);
        return result;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        return true;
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
