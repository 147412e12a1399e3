package action;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import app.core.AnchorManager;

/**
 * Opens an anchor link: AnchorManager finds the page it names, inside the app or, when external,
 * outside it.
 */
public class AnchorCommand extends NavigationCommand {
    private boolean external;

    public AnchorCommand setExternal(boolean external) {
        this.external = external;
        return this;
    }

    @Override
    public boolean execute(FragmentActivity activity) {
        AnchorManager.instance.handleIntent(activity,
                new Intent(Intent.ACTION_VIEW, uri).putExtra("external", external));
        return true;
    }
}
