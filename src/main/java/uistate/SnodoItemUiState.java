/*
 * Immutable list item, another kind of InvoiceListItem, bundling id, description, icon, title and
 * type strings with a DiscoverySlideAdapter action. The constructor rejects null for all six
 * arguments, so equals, hashCode and toString use the fields without null handling. id and icon
 * have no getters and are read only by equals, hashCode and toString.
 */
package uistate;

import kotlin.jvm.internal.Intrinsics;

public final class SnodoItemUiState extends InvoiceListItem {
    private final String id;
    private final String description;
    private final String icon;
    private final String title;
    private final String type;
    /**
     * Compared and hashed through DiscoverySlideAdapter's own equals and hashCode, so item
     * equality depends on how that class defines them.
     */
    private final DiscoverySlideAdapter action;

    public SnodoItemUiState(String id, String description, String icon, String title, String type, DiscoverySlideAdapter action) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(action, "action");
        this.id = id;
        this.description = description;
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.action = action;
    }

    public final DiscoverySlideAdapter getAction() {
        return this.action;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof SnodoItemUiState) == false) {
            return false;
        } else {
            SnodoItemUiState that = (SnodoItemUiState)other;
            // Fields are compared in declaration order, and the method stops at the first
            // mismatch, ending with the action.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.action, that.action);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the six fields with multiplier 31 in declaration order, with the action added
        // last. No field is guarded because the constructor rejected nulls; id "a" and description
        // "b" start the fold at 97 * 31 + 98 = 3105.
        return ((((this.id.hashCode() * 31 + this.description.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.title.hashCode()) * 31 + this.type.hashCode()) * 31 + this.action.hashCode();
    }

    @Override
    public String toString() {
        String id = this.id;
        String description = this.description;
        String icon = this.icon;
        String title = this.title;
        String type = this.type;
        DiscoverySlideAdapter action = this.action;
        // The action prints through its own toString.
        return "SnodoItemUiState(id=" + id + ", description=" + description + ", icon=" + icon + ", title=" + title + ", type=" + type + ", action=" + action + ")";
    }
}
