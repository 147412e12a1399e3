package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.webview.filepicker.FilePickerFragment;

/**
 * Shows the picker that lets the user choose between camera and gallery for a web page's getFile
 * request, as an overlay; undo dismisses it.
 */
public final class OpenFilePickerCommand extends BaseFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new FilePickerFragment();
    }

    @Override
    protected boolean showFragment(final @NonNull FragmentActivity activity) {
        final Fragment fragment = createFragment(activity);
        tag = fragment.getClass().getCanonicalName();
        showHybridOverlay(activity, fragment, tag);
        return true;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        final FragmentManager manager = activity.getSupportFragmentManager();
        final Fragment targetFragment = manager.findFragmentByTag(this.tag);
        if (targetFragment instanceof FilePickerFragment) {
            ((FilePickerFragment) targetFragment).dismiss();
            manager.beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(targetFragment)
                    .commit();
            return true;
        }
        return false;
    }
}
