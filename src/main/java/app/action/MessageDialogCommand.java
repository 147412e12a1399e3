/*
 * Shows a bottom sheet with the uri's title and content, each "" when missing, through
 * `DialogFragment.show`. Back is always consumed and does nothing to the sheet.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.bottomsheet.BottomSheetInfoFragment;

public final class MessageDialogCommand extends NavigationCommand {

    private String dialogTag;

    @Override
    public boolean execute(@NonNull FragmentActivity activity) {
        String title = uri.getQueryParameter("title");
        if (title == null) {
            title = "";
        }
        String content = uri.getQueryParameter("content");
        if (content == null) {
            content = "";
        }

        final DialogFragment dialog = BottomSheetInfoFragment.Companion.newInstance(title, content);
        dialogTag = dialog.getClass().getCanonicalName();
        // `show` adds the sheet through the activity's fragment manager under the class's
        // canonical name.
        dialog.show(activity.getSupportFragmentManager(), dialogTag);
        return true;
    }

    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        return true;
    }

}
