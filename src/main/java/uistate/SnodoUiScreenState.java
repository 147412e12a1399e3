/*
 * Immutable screen state with a page title, a description and a list of InvoiceListItem entries,
 * all of which the constructor requires to be non-null. Both InvoicesUiScreenState and
 * SnodoItemUiState extend InvoiceListItem, so the list can mix the two kinds of row. Equality and
 * hash cover the three fields in order, and the list is compared through its own equals.
 */
package uistate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SnodoUiScreenState {
    private final String pageTitle;
    private final String description;
    private final List items;

    /**
     * items is a raw List, so nothing here checks that its elements are InvoiceListItem instances.
     */
    public SnodoUiScreenState(String pageTitle, String description, List items) {
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(items, "items");
        this.pageTitle = pageTitle;
        this.description = description;
        this.items = items;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<InvoiceListItem> getItems() {
        return this.items;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof SnodoUiScreenState) == false) {
            return false;
        } else {
            SnodoUiScreenState that = (SnodoUiScreenState)other;
            if (!Intrinsics.areEqual(this.pageTitle, that.pageTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.items, that.items);
            }
        }
    }

    @Override
    public int hashCode() {
        // No null guards are needed because the constructor rejected nulls; pageTitle "a" and
        // description "b" start the fold at (97 * 31 + 98) * 31 = 96255, and then the list's hash
        // is added.
        return (this.pageTitle.hashCode() * 31 + this.description.hashCode()) * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        String pageTitle = this.pageTitle;
        String description = this.description;
        List items = this.items;
        return "SnodoUiScreenState(pageTitle=" + pageTitle + ", description=" + description + ", items=" + items + ")";
    }
}
