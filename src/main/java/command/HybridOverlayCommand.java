package command;

import androidx.fragment.app.FragmentActivity;

import app.action.NavigationCommand;
import app.action.SpaCommand;

/**
 * A hybrid page opened over the current screen by a page that waits for its answer under a
 * request code. The page itself is the hybrid command's.
 */
public class HybridOverlayCommand extends NavigationCommand {
    private Integer requestCode;

    public void setRequestCode(Integer requestCode) {
        this.requestCode = requestCode;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    @Override
    public boolean execute(FragmentActivity activity) {
        return new SpaCommand().withUri(uri).execute(activity);
    }
}
