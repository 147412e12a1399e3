/*
 * Static helper that hands the callback to the fragment's setOnCloseIconClick unchanged.
 */
package quickaction;

import kotlin.jvm.functions.Function1;

public abstract class DialogExtensionsKt {
    public static final void setOnClickListener(QuickActionDialogFragment fragment, Function1 onClick) {
        fragment.setOnCloseIconClick(onClick);
    }
}
