package app.navigation;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * A navigation step that UrlCommandParser builds from a uri and NavigationModel keeps on its
 * stack. Screens implement execute (and undo where taking them back differs from back); popups
 * implement show and hide, which execute and undo then run.
 */
public interface Command extends PopupAction {
    Uri getUri();

    Command setUri(Uri uri);

    boolean handleBack(FragmentActivity activity);

    /** setUri, for a command built from a link. */
    default Command withUri(Uri uri) {
        return setUri(uri);
    }

    default Command fromUri(Uri uri) {
        return setUri(uri);
    }

    default Command toCommand(Uri uri) {
        return setUri(uri);
    }

    default boolean execute(FragmentActivity activity) {
        return show(activity);
    }

    @Override
    default boolean show(FragmentActivity activity) {
        return execute(activity);
    }

    default boolean undo(FragmentActivity activity) {
        return hide(activity);
    }

    /** Taking a screen away is what back does to it. */
    @Override
    default boolean hide(FragmentActivity activity) {
        return handleBack(activity);
    }
}
