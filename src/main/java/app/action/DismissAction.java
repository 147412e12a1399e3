/*
 * Shows nothing: show only adds the command to NavigationModel and returns true, and hide returns
 * true without doing anything.
 */
package app.action;

import androidx.fragment.app.FragmentActivity;
import app.model.NavigationModel;

public final class DismissAction extends NavigationCommand {

    @Override
    public boolean show(FragmentActivity fragmentActivity) {
        NavigationModel.getInstance().addCommand(this);
        return true;
    }

    @Override
    public boolean hide(FragmentActivity fragmentActivity) {
        return true;
    }
}
