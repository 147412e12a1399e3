package command;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import app.model.NavigationModel;

/**
 * Shows the current screen again.
 */
public class ReloadCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        return NavigationModel.getInstance().executeLast(activity);
    }
}
