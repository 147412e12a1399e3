/*
 * Shows a download-app tip fragment through the inherited display logic, but its undo ends the
 * whole activity instead of only removing that fragment.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.model.ModelRegistry;
import login.DownloadAppTipFragment;

/**
 * Opens the download-app tip; undo resets shared state and finishes the activity.
 */
public final class CloseActivityCommand extends BaseFragmentCommand {

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new DownloadAppTipFragment();
    }

    @Override
    public boolean undo( final @NonNull FragmentActivity activity ) {
        // The access presenter instance and the model registry are reset before finish is called;
        // returning true tells the caller the undo was handled.
        AccessPresenter.resetInstance();
        ModelRegistry.INSTANCE.resetAll();

        activity.finish();
        return true;
    }
}
