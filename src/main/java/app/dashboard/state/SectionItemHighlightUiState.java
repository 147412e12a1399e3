/*
 * A named highlight section with a layout string and a list of HighlightItemUiState rows; unlike
 * the card types, it does not extend BaseCardUiState.
 */
package app.dashboard.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItemHighlightUiState {
   private final String name;
   private final String itemLayout;
   private final List rowContents;

    /**
     * The raw List is stored as given. Its element type is only assumed by getRowContents, so a
     * list holding other types is still accepted here.
     */
    public SectionItemHighlightUiState(String name, String layout, List rowContents) {
        this.name = name;
        this.itemLayout = layout;
        this.rowContents = rowContents;
    }

    public final String getName() {
        return this.name;
    }

    public final List<HighlightItemUiState> getRowContents() {
        return this.rowContents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SectionItemHighlightUiState)) return false;

        SectionItemHighlightUiState that = (SectionItemHighlightUiState) other;

        if (!Intrinsics.areEqual(name, that.name)) return false;
        // itemLayout has no getter but still takes part in equality, so sections that differ only
        // in layout are unequal; rows are compared with List.equals, element by element and in
        // order.
        if (!Intrinsics.areEqual(itemLayout, that.itemLayout)) return false;
        return Intrinsics.areEqual(rowContents, that.rowContents);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (itemLayout != null ? itemLayout.hashCode() : 0);
        result = 31 * result + (rowContents != null ? rowContents.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SectionItemHighlightUiState(name=" + name + ", itemLayout=" + itemLayout + ", rowContents=" + rowContents + ")";
    }
}
