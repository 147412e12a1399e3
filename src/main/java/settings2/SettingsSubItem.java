package settings2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import settings.SubItemViewFactory;

/**
 * Represents a configurable sub-item within a grouped settings category.
 */
public final class SettingsSubItem {

    /** Unique identifier for the sub-item (mandatory). */
    private String subItemId;

    /** Title text of the sub-item (optional). */
    private String title;

    /** Subtitle or secondary label of the sub-item (optional). */
    private String subTitle;

    /** Descriptive text or explanation related to the sub-item (optional). */
    private String description;

    /** Type of settings item (default or custom). */
    private SettingsItemType type = SettingsItemType.DEFAULT_TYPE;

    /** Icon of the sub-item. */
    private SubItemViewFactory icon;

    /** Additional data attached to the sub-item. */
    private Function1 extraData;

    public final String getDescription() {
        return this.description;
    }

    public final Function1 getExtraData() {
        return this.extraData;
    }

    public final SubItemViewFactory getIcon() {
        return this.icon;
    }

    public final String getSubItemId() {
        return this.subItemId;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SettingsItemType getType() {
        return this.type;
    }

    /**
     * This leaves every field null except type, which keeps its DEFAULT_TYPE initializer.
     */
    private SettingsSubItem() {
    }

    /**
     * Only the id, type and icon are set here; title, subTitle, description and extraData stay
     * null. Icon may be null.
     */
    public SettingsSubItem(
            @NotNull String subItemId,
            @NotNull SettingsItemType type,
            SubItemViewFactory icon
    ) {
        Intrinsics.checkNotNullParameter(subItemId, "subItemId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.subItemId = subItemId;
        this.type = type;
        this.icon = icon;
    }
}
