/*
 * Holds an overlay's title, subtitle and button label, plus an action for the button, as an
 * immutable value. equals, hashCode and toString all cover the four fields, so two instances are
 * equal only when their button actions also compare equal under the Function0's own equals.
 */
package app.overlay;

import kotlin.jvm.functions.Function0;

public final class OverlayText {
    private final String button;
    private final Function0 buttonAction;
    private final String subtitle;
    private final String title;

    /**
     * The three strings are checked for null and the constructor throws if any is missing, while
     * buttonAction is not checked and may be null.
     */
    public OverlayText(String title2, String subtitle2, String button2, Function0 buttonAction2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title2, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle2, "subtitle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button2, "button");
        this.title = title2;
        this.subtitle = subtitle2;
        this.button = button2;
        this.buttonAction = buttonAction2;
    }

    public final String getButton() {
        return this.button;
    }

    public final Function0 getButtonAction() {
        return this.buttonAction;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverlayText)) {
            return false;
        }
        OverlayText overlayText = (OverlayText) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, overlayText.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, overlayText.subtitle)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.button, overlayText.button)) {
            return false;
        }
        // Intrinsics.areEqual treats two null actions as equal, so two texts without an action can
        // still match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buttonAction, overlayText.buttonAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the usual 31 multiplier. A null
        // buttonAction adds 0, which keeps the hash consistent with equals.
        int hashCode = ((((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31) + this.button.hashCode()) * 31;
        Function0 function0 = this.buttonAction;
        return hashCode + (function0 == null ? 0 : function0.hashCode());
    }

    @Override
    public String toString() {
        return "OverlayText(title=" + this.title + ", subtitle=" + this.subtitle + ", button=" + this.button + ", buttonAction=" + this.buttonAction + ')';
    }
}
