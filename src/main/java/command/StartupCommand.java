package command;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.action.NavigationCommand;

/**
 * Tells the start flow that the start screen has had its time, so startup may end.
 */
public class StartupCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        AccessPresenter.getInstance().onStartupTriggered();
        return true;
    }
}
