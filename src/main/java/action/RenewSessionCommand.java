package action;

import androidx.fragment.app.FragmentActivity;

import app.access.AccessPresenter;
import app.action.NavigationCommand;

/**
 * A "session/renewSession" link: drops the stored session and opens the app again.
 */
public class RenewSessionCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        AccessPresenter.getInstance().clearCacheAndOpenApp();
        return true;
    }
}
