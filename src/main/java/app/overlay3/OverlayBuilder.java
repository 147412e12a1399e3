/*
 * Collects overlay content and actions through chained setters and passes them, with the overlay
 * type, to OverlayDialogFragment's companion factory. Both setContent and setActions must be
 * called before build. The type stays FULL_OVERLAY because nothing here changes it.
 */
package app.overlay3;

import com.lorrania.foundation.ui.dialog.OverlayActions;
import com.lorrania.foundation.ui.dialog.OverlayContent;

import kotlin.jvm.internal.Intrinsics;

/** Builds an overlay from its content, actions and overlay type. */
public final class OverlayBuilder {
    private OverlayContent content;
    private OverlayType overlayType = OverlayType.FULL_OVERLAY;
    private OverlayActions actions;

    public final OverlayDialogFragment build() {
        OverlayContent overlayContent = this.content;
        // Missing content fails with IllegalArgumentException before the actions are checked.
        if (overlayContent == null) {
            throw new IllegalArgumentException("Please provide overlay's content by calling setOverlayContent method".toString());
        }
        OverlayDialogFragment.Companion companion = OverlayDialogFragment.Companion;
        OverlayType overlayType = this.overlayType;
        OverlayActions overlayActions = this.actions;
        if (overlayActions == null) {
            // This call throws, so the null assignment after it is never reached and build never
            // passes null actions.
            Intrinsics.throwUninitializedPropertyAccessException("overlayActions");
            overlayActions = null;
        }
        return companion.newInstance(overlayType, overlayContent, overlayActions);
    }

    public final OverlayBuilder setActions(OverlayActions actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        OverlayBuilder builder = this;
        builder.actions = actions;
        // Returns the same builder so that calls can be chained.
        return builder;
    }

    public final OverlayBuilder setContent(OverlayContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        OverlayBuilder builder = this;
        builder.content = content;
        return builder;
    }
}
