package command;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;

/**
 * Ends the start: the splash, if still shown, goes.
 */
public class EndStartupCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        Fragment splash = activity.getSupportFragmentManager().findFragmentByTag("fragment_splash");
        if (splash != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        }
        return true;
    }
}
