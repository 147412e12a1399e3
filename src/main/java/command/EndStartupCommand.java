package command;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import contract.StartupView;

/**
 * Ends the start: the splash, if still shown, goes, and the fingerprint flow resumes (the activity
 * waits for it before its remaining start tasks).
 */
public class EndStartupCommand extends NavigationCommand {
    @Override
    public boolean execute(FragmentActivity activity) {
        Fragment splash = activity.getSupportFragmentManager().findFragmentByTag("fragment_splash");
        if (splash != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(splash).commitAllowingStateLoss();
        }
        ((StartupView) activity).resumeFingerprintFlow();
        return true;
    }
}
