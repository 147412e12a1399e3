package command;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import app.model.NavigationModel;

/**
 * Shows the current screen again: the activity's execute puts this command on the stack, so it
 * leaves the stack and runs the command below it.
 */
public class ReloadCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        NavigationModel.getInstance().removeCommand(this);
        return NavigationModel.getInstance().executeLast(activity);
    }
}
