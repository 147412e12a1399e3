/*
 * Display state for one permissions row. Only the selected flag is stored, and isSelected is its
 * reader.
 */
package app.listing;

import kotlin.jvm.internal.Intrinsics;

import settings2.SettingsItem;

public final class SettingsItemState {
    private final boolean selected;

    public SettingsItemState(SettingsItem item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.selected = selected;
    }

    public final SettingsItem getItem() {
        return null;
    }

    public final String getLabel() {
        throw null;
    }

    /**
     * PermissionsAdapter sets this to true only for the last row of the list.
     */
    public final boolean isSelected() {
        return selected;
    }
}
