package settings2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a categorized group of settings to be displayed on a settings screen.
 */
public final class SettingsConfigurationItem {

    /** The display title of the settings item category. */
    private final @Nullable String title;

    /** The subtitle displayed below the title, providing additional context. */
    private final @Nullable String subTitle;

    /** List of child sub-items, grouped under this category. */
    private final @Nullable List<SettingsSubItem> subItems;

    /** The key used to load the main image associated with this settings item. */
    private final @Nullable String mainImageKey;

    /**
     * Any argument may be null. The list is stored as passed, not copied, so later changes by the
     * caller show in equals, hashCode and toString.
     */
    public SettingsConfigurationItem(
            String title,
            String subTitle,
            List<SettingsSubItem> subItems,
            String mainImageKey
    ) {
        this.title = title;
        this.subTitle = subTitle;
        this.subItems = subItems;
        this.mainImageKey = mainImageKey;
    }

    /**
     * The form with defaults that SettingsSectionsBuilder calls: bit 1 of mask leaves out subTitle,
     * bit 2 subItems and bit 3 mainImageKey, each then null.
     */
    public SettingsConfigurationItem(String title, String subTitle, List<SettingsSubItem> subItems, String mainImageKey, int mask, Object marker) {
        this(title, (mask & 2) != 0 ? null : subTitle, (mask & 4) != 0 ? null : subItems, (mask & 8) != 0 ? null : mainImageKey);
    }

    public String getMainImageKey() {
        return this.mainImageKey;
    }

    public List<SettingsSubItem> getSubItems() {
        return this.subItems;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    @NotNull
    public String toString() {
        return "SettingsConfigurationItem(title=" + this.title + ", subTitle=" + this.subTitle + ", subItems=" + this.subItems + ", mainImageKey=" + this.mainImageKey + ")";
    }

    /**
     * Fields are combined in the order title, subTitle, subItems, mainImageKey with factor 31, and
     * a null field counts as 0. If only title is "a" (hash 97), the result is 97*31*31*31 =
     * 2,889,727. Int overflow wraps silently.
     */
    public int hashCode() {
        int hash = this.title == null ? 0 : this.title.hashCode();
        hash *= 31;
        hash += this.subTitle == null ? 0 : this.subTitle.hashCode();
        int partial = (hash * 31 + (this.subItems == null ? 0 : this.subItems.hashCode())) * 31;
        String imageKey = this.mainImageKey;
        int imageHash;
        imageHash = imageKey == null ? 0 : imageKey.hashCode();

        return partial + imageHash;
    }

    /**
     * The same reference is always equal; otherwise all four fields must pass m.b. Keep this field
     * set matching hashCode.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof SettingsConfigurationItem) {
                SettingsConfigurationItem item = (SettingsConfigurationItem)other;
                if (Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.subTitle, item.subTitle) && Intrinsics.areEqual(this.subItems, item.subItems) && Intrinsics.areEqual(this.mainImageKey, item.mainImageKey)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
