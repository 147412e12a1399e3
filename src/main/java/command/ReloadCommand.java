package command;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import app.model.NavigationModel;

/**
 * Shows the current screen again: the command below this one on the stack runs once more.
 */
public class ReloadCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        NavigationModel.getInstance().removeCommand(this);
        return NavigationModel.getInstance().executeLast(activity);
    }
}
