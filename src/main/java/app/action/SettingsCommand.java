/*
 * Runs the settings sections builder for the activity each time before creating the settings
 * fragment, so the sections exist before the fragment does. Undo keeps the inherited behaviour.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.settings.ui.SettingsSectionsBuilder;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment;

/**
 * Opens the settings screen.
 */
public final class SettingsCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        // Registers the sections the screen shows, for the user's state now.
        new SettingsSectionsBuilder(activity).invoke();
        return new SettingsFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Only forwards to the superclass, so it behaves exactly like the inherited undo.
     */
    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        return super.undo(activity);
    }

}
