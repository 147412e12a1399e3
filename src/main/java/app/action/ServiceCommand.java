/*
 * Supplies a new net performance fragment for the inherited display logic to show; the success and
 * failure callbacks do nothing.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.settings.ui.NetPerformanceFragment;

/**
 * Opens the performance screen.
 */
public final class ServiceCommand extends BaseFragmentCommand {

    @Override
    public @NonNull NetPerformanceFragment createFragment(final @NonNull FragmentActivity activity) {
        return new NetPerformanceFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
