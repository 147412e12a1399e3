/*
 * Maps an overlay's light or dark content style to the matching dialog theme from Defaults and
 * applies it to a DialogFragment, so callers choose a theme by content style rather than by
 * resource id.
 */
package app.overlay3;

import androidx.fragment.app.DialogFragment;

import app.resources.Defaults;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/** Sets the dialog style that matches an overlay's content style. */
public abstract class DialogStyles {
    public static final void applyContentStyle(DialogFragment dialogFragment, ContentStyle contentStyle) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Intrinsics.checkNotNullParameter(contentStyle, "contentStyle");
        int themeId;
        switch (contentStyle) {
            case LIGHT_CONTENT_STYLE:
                themeId = Defaults.LIGHT_DIALOG_STYLE;
                break;
            case DARK_CONTENT_STYLE:
                themeId = Defaults.DARK_DIALOG_STYLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Style 0 is STYLE_NORMAL; setStyle only takes effect if called before the fragment builds
        // its dialog.
        dialogFragment.setStyle(0, themeId);
    }
}
