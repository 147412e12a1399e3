/*
 * Holds what the fennerio container renders: a nullable item list, the expanded-tray switch, a
 * title automation id and a customizable flag. The two constructors form a defaults pair: the
 * masked one substitutes defaults and delegates, and the main one keeps only four of its seven
 * arguments. clear mutates the shared item list, and equals, hashCode and toString treat that list
 * by content.
 */
package app.filter.ui;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the data required to render the fennerio container UI.
 *
 * The expanded tray, search tray and error configurations are not kept;
 * their getters always return null.
 */
public final class FennerioDataUIModel {

    /**
     * The caller's list is stored by reference, so getItems and clear operate on that same list
     * object.
     */
    @Nullable
    private final ArrayList<FennerioItemDataUIModel> items;

    private final boolean isExpandedTrayEnabled;

    @Nullable
    private final String titleAutomationId;

    @Nullable
    private final Boolean isCustomizable;

    public FennerioDataUIModel(@Nullable ArrayList<FennerioItemDataUIModel> items, boolean isExpandedTrayEnabled, @Nullable ExpandedTrayConfig expandedTrayConfig, @Nullable SearchTrayConfig searchTrayConfig, @Nullable FennerioError error, @Nullable String titleAutomationId, @Nullable Boolean isCustomizable) {
        this.items = items;
        this.isExpandedTrayEnabled = isExpandedTrayEnabled;
        this.titleAutomationId = titleAutomationId;
        this.isCustomizable = isCustomizable;
    }

    /** Applies the defaults for the arguments whose bit is set in the mask. */
    public FennerioDataUIModel(@Nullable ArrayList<FennerioItemDataUIModel> items, boolean isExpandedTrayEnabled, @Nullable ExpandedTrayConfig expandedTrayConfig, @Nullable SearchTrayConfig searchTrayConfig, @Nullable FennerioError error, @Nullable String titleAutomationId, @Nullable Boolean isCustomizable, int mask, @Nullable DefaultConstructorMarker marker) {
        // No bit covers items, so it always passes through. Bit 2 gives false, bits 4 through 0x20
        // give null, and 0x40 gives Boolean.FALSE; the marker is ignored. Example: mask 0x42
        // forces isExpandedTrayEnabled false and isCustomizable FALSE whatever was passed.
        this(items, (mask & 2) != 0 ? false : isExpandedTrayEnabled, (mask & 4) != 0 ? null : expandedTrayConfig,
                (mask & 8) != 0 ? null : searchTrayConfig, (mask & 0x10) != 0 ? null : error,
                (mask & 0x20) != 0 ? null : titleAutomationId, (mask & 0x40) != 0 ? Boolean.FALSE : isCustomizable);
    }

    @Nullable
    public final FennerioError getError() {
        return null;
    }

    @Nullable
    public final ExpandedTrayConfig getExpandedTrayConfig() {
        return null;
    }

    @Nullable
    public final ArrayList<FennerioItemDataUIModel> getItems() {
        return this.items;
    }

    @Nullable
    public final SearchTrayConfig getSearchTrayConfig() {
        return null;
    }

    /** Empties the item list in place; FilterViewModel clears a result it does not publish. */
    public final void clear() {
        // A null list makes this a no-op. Otherwise the elements are removed in place, which every
        // holder of this list sees, and equals and hashCode give different results afterwards.
        if (items != null) items.clear();
    }

    @Nullable
    public final String getTitleAutomationId() {
        return this.titleAutomationId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof FennerioDataUIModel)) return false;
        FennerioDataUIModel that = (FennerioDataUIModel) o;

        // ArrayList equality checks size and then each element in order with
        // FennerioItemDataUIModel.equals.
        if (!Intrinsics.areEqual(items, that.items)) return false;
        if (isExpandedTrayEnabled != that.isExpandedTrayEnabled) return false;
        // These three getters return null on both sides, so the checks always pass; hashCode
        // leaves them out to match.
        if (!Intrinsics.areEqual(getExpandedTrayConfig(), that.getExpandedTrayConfig())) return false;
        if (!Intrinsics.areEqual(getSearchTrayConfig(), that.getSearchTrayConfig())) return false;
        if (!Intrinsics.areEqual(getError(), that.getError())) return false;
        if (!Intrinsics.areEqual(titleAutomationId, that.titleAutomationId)) return false;
        return Intrinsics.areEqual(isCustomizable, that.isCustomizable);
    }

    @Nullable
    public final Boolean getIsCustomizable() {
        return this.isCustomizable;
    }

    public final boolean isExpandedTrayEnabled() {
        return this.isExpandedTrayEnabled;
    }

    @Override
    public int hashCode() {
        // Example: items null, isExpandedTrayEnabled true and the rest null gives (0+1)*923521 =
        // 923521, then 923521*31 = 28629151 after the title step, plus 0 for isCustomizable.
        int result = (items == null ? 0 : items.hashCode()) * 31;
        // 31^4: the three always-null configurations contribute 0
        result = (result + (isExpandedTrayEnabled ? 1 : 0)) * 923521;
        result = (result + (titleAutomationId == null ? 0 : titleAutomationId.hashCode())) * 31;
        return result + (isCustomizable != null ? isCustomizable.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // The three dropped configurations always print as null here.
        return "FennerioDataUIModel(items=" + items
                + ", isExpandedTrayEnabled=" + isExpandedTrayEnabled
                + ", expandedTrayConfig=" + getExpandedTrayConfig()
                + ", searchTrayConfig=" + getSearchTrayConfig()
                + ", error=" + getError()
                + ", titleAutomationId=" + titleAutomationId
                + ", isCustomizable=" + isCustomizable
                + ")";
    }
}
