/*
 * Adds the biometric activation fragment, set up with the uri's "bioInfo" value, to the overlay
 * frame. On back it dismisses and removes that fragment, finding it by the tag saved in `execute`.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.biometric2.BiometricActivationFragment2;
import it.vodafone.myVodafoneBusiness.R;

public final class BioInfoCommand extends NavigationCommand {

    private String dialogTag;

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        // A missing "bioInfo" value is passed on as "".
        final String bioInfo = uri.getQueryParameter("bioInfo");
        // Only the info type is given: the anchor uri and the result callback stay null.
        final BiometricActivationFragment2 fragment = BiometricActivationFragment2.Companion
                .newInstance(null, bioInfo != null ? bioInfo : "", null);

        // The tag is the class's canonical name and is kept in the field for `handleBack`.
        dialogTag = fragment.getClass().getCanonicalName();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.overlay_content_frame, fragment, dialogTag)
                .commit();
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        // Back is consumed only when a `BiometricActivationFragment2` is found under the saved
        // tag.
        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(dialogTag);
        if (f instanceof BiometricActivationFragment2) {
            ((BiometricActivationFragment2) f).dismiss();
            // After `dismiss`, the fragment is also removed from the manager in its own
            // transaction.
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
