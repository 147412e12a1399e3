/*
 * Gives a static hook that tears down an inline content custom view: it fails fast on a null view,
 * then calls the view's release method, and the shared instance holds no state.
 */
package app.inlinecontent;

import com.lorrania.mva10.framework.ui.cvm.inlinecontent.InlineContentCustomView;

import app.inline.InlineContentConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class InlineContentBinder {
    public static final InlineContentBinder shared = new InlineContentBinder();

    private InlineContentBinder() {
    }

    /**
     * Every call releases the view, whatever oldValue holds.
     */
    public static final void resetContent(final InlineContentCustomView inlineContentCustomView, InlineContentConfiguration oldValue) {
        // The Kotlin null check throws before release is reached, so a null view never gets as far
        // as the view call.
        Intrinsics.checkNotNullParameter(inlineContentCustomView, "inlineContentCustomView");
        inlineContentCustomView.release();
    }
}
