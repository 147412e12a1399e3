package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;

/**
 * Shows nothing: it removes itself from the navigation model on execute and always consumes back.
 */
public final class ObserverCommand extends NavigationCommand {

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        NavigationModel.getInstance().removeCommand(this);
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        return true;
    }

}
