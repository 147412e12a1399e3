package app.navigation;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * A navigation step that UrlCommandParser builds from a uri and NavigationModel keeps on its
 * stack: execute shows it, undo takes it back, handleBack answers the back key.
 */
public interface Command {
    Uri getUri();

    Command setUri(Uri uri);

    boolean execute(FragmentActivity activity);

    boolean handleBack(FragmentActivity activity);

    /** Taking a command back is what back does to it, unless the command says otherwise. */
    default boolean undo(FragmentActivity activity) {
        return handleBack(activity);
    }
}
