package app.ui.expand;

import com.lorrania.foundation.ui.widget.GenericExpandableLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for GenericExpandableLayout.
 */
public final class ExpandableLayoutUtils {

    /**
     * Shared instance for callers that want an object; setExpanded is static and needs no
     * instance.
     */
    public static final ExpandableLayoutUtils INSTANCE = new ExpandableLayoutUtils();

    private ExpandableLayoutUtils() {}

    /**
     * Sets the expanded or collapsed state of a GenericExpandableLayout.
     * 
     * @param view The GenericExpandableLayout to modify
     * @param expanded true to expand, false to collapse
     */
    public static final void setExpanded(GenericExpandableLayout view, boolean expanded) {
        Intrinsics.checkNotNullParameter(view, "view");
        
        // Each call runs expand() or collapse(), even if the layout is already in that state.
        if (expanded) {
            view.expand();
        } else {
            view.collapse();
        }
    }
}
