/*
 * Adds the biometric activation fragment to the overlay frame, telling it whether it may be
 * dismissed. On back it dismisses and removes that fragment, found by the tag saved in `execute`.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.biometric2.BiometricActivationFragment;
import app.navigation.Command;
import it.vodafone.myVodafoneBusiness.R;

public final class DialogCommand extends NavigationCommand {

    private String dialogTag;
    private boolean dismissable;

    /**
     * Must be called before `execute`, which reads it; the default is false. Returns this for
     * chaining.
     */
    public final Command setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        final BiometricActivationFragment dialogFragment = BiometricActivationFragment.Companion.newInstance(dismissable);
        // The class's canonical name, so every instance uses the same tag.
        dialogTag = dialogFragment.getClass().getCanonicalName();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.overlay_content_frame, dialogFragment, dialogTag)
                .commit();
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        // If nothing of type `BiometricActivationFragment` has the tag, back is not consumed.
        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (f instanceof BiometricActivationFragment) {
            ((BiometricActivationFragment) f).dismiss();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(f)
                    .commit();
            return true;
        }
        return false;
    }

}
