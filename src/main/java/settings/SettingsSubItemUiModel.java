/*
 * Immutable model of one sub item row: texts, an id, a required SettingsItemType, an optional
 * SubItemViewFactory and an optional click handler. equals and hashCode cover all seven fields,
 * and the factory and handler are compared with their own equals, so two models with equal texts
 * but different handler objects may still differ. A second constructor takes a bit mask that nulls
 * chosen arguments and then delegates to the main constructor.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;

import settings2.SettingsItemType;

public final class SettingsSubItemUiModel {

    /**
     * May hold text that is not an image key: SettingsMapper stores a default sub item's
     * description here.
     */
    private final String icon;

    private final String subItemId;

    private final String subTitle;

    private final String title;

    private final SettingsItemType type;

    /**
     * SettingsMapper sets this only for custom items, and the custom row passes it to its layout.
     */
    private final SubItemViewFactory settingsSubItemInterface;

    /**
     * Receives the clicked View from SettingsSubItemWrapper.onClick; when it is null, clicks do
     * nothing.
     */
    private final kotlin.jvm.functions.Function1 onItemClicked;

    public final String getIcon() {
        return this.icon;
    }

    public final kotlin.jvm.functions.Function1 getOnItemClicked() {
        return this.onItemClicked;
    }

    public final SubItemViewFactory getSettingsSubItemInterface() {
        return this.settingsSubItemInterface;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getSubItemId() {
        return this.subItemId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SettingsItemType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SettingsSubItemUiModel)) return false;

        SettingsSubItemUiModel settingsSubItemUiModel = (SettingsSubItemUiModel) other;
        if (!Intrinsics.areEqual(title, settingsSubItemUiModel.title)) return false;

        if (!Intrinsics.areEqual(subTitle, settingsSubItemUiModel.subTitle)) return false;

        if (!Intrinsics.areEqual(icon, settingsSubItemUiModel.icon)) return false;

        if (!Intrinsics.areEqual(subItemId, settingsSubItemUiModel.subItemId)) return false;

        // Compared by reference, which is enough for enum constants.
        if (type != settingsSubItemUiModel.type) return false;

        if (!Intrinsics.areEqual(settingsSubItemInterface, settingsSubItemUiModel.settingsSubItemInterface))
            return false;

        return Intrinsics.areEqual(onItemClicked, settingsSubItemUiModel.onItemClicked);
    }

    @Override
    public int hashCode() {
        int res = title == null ? 0 : title.hashCode();
        res = res * 31 + (subTitle == null ? 0 : subTitle.hashCode());
        res = res * 31 + (icon == null ? 0 : icon.hashCode());
        res = res * 31 + (subItemId == null ? 0 : subItemId.hashCode());
        // No null check is needed here, because the constructor rejects a null type.
        res = res * 31 + type.hashCode();
        res = res * 31 + (settingsSubItemInterface == null ? 0 : settingsSubItemInterface.hashCode());
        res = res * 31 + (onItemClicked == null ? 0 : onItemClicked.hashCode());
        return res;
    }

    @Override
    public String toString() {
        return "SettingsSubItemUIModel(title=" + title + ", subTitle=" + subTitle + ", icon=" +
                icon + ", subItemId=" + subItemId + ", type=" + type +
                ", settingsSubItemInterface=" + settingsSubItemInterface +
                ", onItemClicked=" + onItemClicked + ")";
    }

    public SettingsSubItemUiModel(
            String title,
            String subTitle,
            String icon,
            String subItemId,
            SettingsItemType type,
            SubItemViewFactory settingsSubItemInterface,
            kotlin.jvm.functions.Function1 onItemClicked
    ) {
        super();
        // type is the one required field; hashCode and the adapter's getItemViewType both use it
        // without null checks.
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.subTitle = subTitle;
        this.icon = icon;
        this.subItemId = subItemId;
        this.type = type;
        this.settingsSubItemInterface = settingsSubItemInterface;
        this.onItemClicked = onItemClicked;
    }

    // Default-argument constructor: each set bit in defaultsMask replaces the matching argument with null.
    public SettingsSubItemUiModel(String title, String subTitle, String icon, String subItemId, SettingsItemType type, SubItemViewFactory settingsSubItemInterface, kotlin.jvm.functions.Function1 onItemClicked, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // No bit is tested for type, so it always passes through unchanged; for example, mask 71
        // (64 + 4 + 2 + 1) nulls onItemClicked, icon, subTitle and title and keeps subItemId and
        // the view factory.
        this((defaultsMask & 1) != 0 ? null : title,
                (defaultsMask & 2) != 0 ? null : subTitle,
                (defaultsMask & 4) != 0 ? null : icon,
                (defaultsMask & 8) != 0 ? null : subItemId,
                type,
                (defaultsMask & 32) != 0 ? null : settingsSubItemInterface,
                (defaultsMask & 64) != 0 ? null : onItemClicked);
    }
}
