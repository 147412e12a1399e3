package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.settings.SettingsFragment;

/**
 * Opens the settings screen.
 */
public final class SettingsCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new SettingsFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        return super.undo(activity);
    }

}
