package manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.NavigationModel;
import app.navigation.Command;

/**
 * The activity's handle on the navigation stack that NavigationModel keeps.
 */
public class NavigationManager {
    private static final NavigationManager instance = new NavigationManager();

    public static NavigationManager getInstance() {
        return instance;
    }

    private NavigationModel stack() {
        return NavigationModel.getInstance();
    }

    /** Puts the command on the stack and runs it. */
    public boolean execute(Command command, FragmentActivity activity) {
        return stack().addAndExecuteCommand(command, activity);
    }

    /** Back goes to the top command, a popup's to its hide; one that takes it leaves the stack as after its undo. */
    public boolean handleBack(FragmentActivity activity) {
        if (NavigationModel.getCommandStack().isEmpty()) {
            return false;
        }
        Command top = stack().getLastCommand();
        boolean handled = top.handleBack(activity) || top.hide(activity);
        if (handled && top != stack().getLastCommand()) {
            stack().removeCommand(top);   // its back opened another command (the login's, the hub), which stays shown
        } else if (handled) {
            stack().undoCommand(activity, top, false);
        }
        return handled;
    }

    public void clear() {
        stack().clearStack();
    }

    public Fragment getCurrentFragment() {
        return stack().getCurrentFragment();
    }
}
