/*
 * Immutable description of one settings row: its title, sub title, image key and list of sub
 * items. equals and hashCode cover all four values and accept null for each, so two models built
 * from the same configuration compare equal.
 */
package settings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemUiModel {

    private final String mainImageKey;

    private final String subTitle;

    private final String title;

    /**
     * Compared with the list's own equals, so two rows are equal only if their sub items are equal
     * and in the same order.
     */
    private final ArrayList subItems;

    public final String getMainImageKey() {
        return this.mainImageKey;
    }

    public final ArrayList getSubItems() {
        return this.subItems;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public SettingsItemUiModel(
        String title,
        String subTitle,
        ArrayList subItems,
        String mainImageKey
    ) {
        this.title = title;
        this.subTitle = subTitle;
        this.subItems = subItems;
        this.mainImageKey = mainImageKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SettingsItemUiModel)) return false;

        SettingsItemUiModel settingsItemUiModel = (SettingsItemUiModel) other;
        if (!Intrinsics.areEqual(title, settingsItemUiModel.title)) return false;

        if (!Intrinsics.areEqual(subTitle, settingsItemUiModel.subTitle)) return false;

        if (!Intrinsics.areEqual(subItems, settingsItemUiModel.subItems)) return false;

        return Intrinsics.areEqual(mainImageKey, settingsItemUiModel.mainImageKey);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, and the multiplier 31 makes the order title, sub title, sub
        // items, image key part of the result.
        int res = title == null ? 0 : title.hashCode();
        res = res * 31 + (subTitle == null ? 0 : subTitle.hashCode());
        res = res * 31 + (subItems == null ? 0 : subItems.hashCode());
        res = res * 31 + (mainImageKey == null ? 0 : mainImageKey.hashCode());
        return res;
    }

    @Override
    public String toString() {
        return "SettingsItemUIModel(title=" + title + ", subTitle=" + subTitle + ", subItems=" + subItems + ", mainImageKey=" + mainImageKey + ")";
    }
}
