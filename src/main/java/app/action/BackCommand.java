package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;

/**
 * Removes itself from the navigation stack and navigates back.
 */
public final class BackCommand extends NavigationCommand {

    @Override
    public boolean execute(final @NonNull FragmentActivity activity) {
        NavigationModel.getInstance().removeCommand(this);
        return NavigationModel.getInstance().undoLastCommand(activity);
    }

}
