/*
 * Adds the biometric splash fragment to the overlay frame. Back is left to `NavigationCommand`,
 * which finishes the activity only when the uri is the default menu entry.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.biometric2.BiometricSplashFragment;
import it.vodafone.myVodafoneBusiness.R;

public final class InfoDialogCommand extends NavigationCommand {

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        final BiometricSplashFragment dialogFragment = BiometricSplashFragment.Companion.newInstance();
        // The tag lives only in this method, so `handleBack` has no way to find the splash
        // fragment.
        final String dialogTag = dialogFragment.getClass().getCanonicalName();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.overlay_content_frame, dialogFragment, dialogTag)
                .commit();
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        return super.handleBack(activity);
    }

}
