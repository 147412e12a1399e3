package action;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.action.NavigationCommand;

/**
 * A "session/login" link: logs in with the user and password it carries.
 */
public class LoginCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        AccessPresenter.getInstance().login(uri.getQueryParameter("user"), uri.getQueryParameter("password"), 1);
        return true;
    }
}
