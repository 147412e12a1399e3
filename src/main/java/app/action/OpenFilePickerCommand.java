package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.webview.filepicker.FilePickerFragment;

/**
 * Shows the picker that lets the user choose between camera and gallery for a web page's getFile
 * request, as an overlay the way the camera is shown; undo dismisses it.
 */
public final class OpenFilePickerCommand extends DismissibleFragmentCommand {

    @Override
    public @NonNull Fragment createFragment(final @NonNull FragmentActivity activity) {
        return new FilePickerFragment();
    }

    @Override
    public boolean undo(final @NonNull FragmentActivity activity) {
        final Fragment targetFragment = activity.getSupportFragmentManager().findFragmentByTag(this.tag);
        if (!(targetFragment instanceof FilePickerFragment)) {
            return false;
        }
        ((FilePickerFragment) targetFragment).dismiss();
        activity.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).remove(targetFragment).commit();
        return true;
    }
}
