/*
 * Shows the login hub fragment as a fragment command. Back resets the access presenter and all
 * registered models, finishes the activity and is always consumed.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.model.ModelRegistry;
import app.model.NavigationModel;
import login.LoginHubFragment;

public final class CloseAppCommand extends BaseFragmentCommand {
    @NonNull
    @Override
    public Fragment createFragment(@NonNull FragmentActivity activity) {
        return new LoginHubFragment();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        AccessPresenter.resetInstance();
        ModelRegistry.INSTANCE.resetAll();
        activity.finish();
        return true;
    }

    @Override
    public void onFailure() {
        // On failure the command takes itself out of the navigation model.
        NavigationModel.getInstance().removeCommand(this);
    }
}
