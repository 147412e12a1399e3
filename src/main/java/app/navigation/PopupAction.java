package app.navigation;

import androidx.fragment.app.FragmentActivity;

/**
 * Something the screen shows on top of itself, such as a dialog, and takes away again.
 */
public interface PopupAction {
    boolean show(FragmentActivity activity);

    boolean hide(FragmentActivity activity);
}
