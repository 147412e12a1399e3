/*
 * Single-method callback that is handed a ViewGroup through onInflate.
 */
package ui.container;

import android.view.ViewGroup;

public interface ViewGroupInitializer {
    void onInflate(ViewGroup viewGroup);
}
