package action;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.action.NavigationCommand;

/**
 * A "session/logout" link: ends the session; the app then opens again.
 */
public class LogoutCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        AccessPresenter.getInstance().resetSession();
        return true;
    }
}
