/*
 * Creates a View from an inflater, a container and the dialog fragment; QuickAction stores one
 * under each action id.
 */
package quickaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface QuickActionViewFactory {
    View createView(
            LayoutInflater inflater,
            ViewGroup container,
            QuickActionDialogFragment quickActionDialogFragment
    );
}
