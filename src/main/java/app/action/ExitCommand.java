/*
 * Shows the login fragment as a fragment command and consumes every back press. Unless the uri has
 * nativeBack=true, back adds and runs a `CloseAppCommand`, whose own back then resets the models
 * and finishes the activity.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;
import login.LoginFragment;

public final class ExitCommand extends BaseFragmentCommand {
    @NonNull
    @Override
    public Fragment createFragment(@NonNull FragmentActivity activity) {
        return new LoginFragment();
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        // The default of false means a uri without "nativeBack" also adds the close command.
        if (!uri.getBooleanQueryParameter("nativeBack", false))
            NavigationModel.getInstance().addAndExecuteCommand(new CloseAppCommand(), activity);

        return true;
    }

    @Override
    protected boolean showFragment(@NonNull FragmentActivity activity) {
        return super.showFragment(activity);
    }

    @Override
    public void onFailure() {
        // On failure the command takes itself out of the navigation model.
        NavigationModel.getInstance().removeCommand(this);
    }

    @Override
    public void onSuccess() {

    }
}
