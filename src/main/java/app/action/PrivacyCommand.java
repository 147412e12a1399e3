/*
 * Supplies a new speed test fragment for the inherited display logic to show; the success and
 * failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.speedtest.ui.SpeedTestFragment;

/**
 * Shows the speed test overlay.
 */
public final class PrivacyCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new SpeedTestFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
