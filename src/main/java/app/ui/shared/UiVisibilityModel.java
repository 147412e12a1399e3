/*
 * Value object with a single flag saying whether the auto-renew toggle is shown. equals, hashCode
 * and toString all derive from that flag alone, so two instances with the same flag are
 * interchangeable.
 */
package app.ui.shared;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UiVisibilityModel {
    private final boolean showAutoRenewToggle;

    public UiVisibilityModel(boolean showAutoRenewToggle) {
        this.showAutoRenewToggle = showAutoRenewToggle;
    }

    // Falls back to showing the toggle when the default bit of the mask is set
    public UiVisibilityModel(boolean showAutoRenewToggle, int mask, DefaultConstructorMarker marker) {
        // Example: (false, 1, null) gives true, while (false, 0, null) keeps false; the marker
        // argument is ignored.
        this((mask & 1) != 0 ? true : showAutoRenewToggle);
    }

    public final boolean getShowAutoRenewToggle() {
        return this.showAutoRenewToggle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiVisibilityModel)) {
            return false;
        }
        return this.showAutoRenewToggle == ((UiVisibilityModel) obj).showAutoRenewToggle;
    }

    /**
     * Returns 1 for true and 0 for false, matching equals, which compares only the flag.
     */
    public int hashCode() {
        boolean value = this.showAutoRenewToggle;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public String toString() {
        return "UIVisibilityModel(showAutoRenewToggle=" + this.showAutoRenewToggle + ")";
    }
}
