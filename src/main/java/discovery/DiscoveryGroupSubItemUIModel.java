/*
 * Describes one sub-item of a discovery group as read from JSON by Gson, with SerializedName keys
 * that match the field names. Equality, hashing and the printed form depend only on title and
 * icon. execute runs the item's action when the getter returns one.
 */
package discovery;

import actions.ItemAction;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoveryGroupSubItemUIModel {
    @SerializedName("itemAction")
    private ItemAction itemAction;
    @SerializedName("title")
    private final String title;
    @SerializedName("icon")
    private final String icon;

    public DiscoveryGroupSubItemUIModel(String title, String icon, ItemAction itemAction2) {
        this.title = title;
        this.icon = icon;
    }

    public final ItemAction getItemAction() {
        return null;
    }

    /**
     * Runs the item's action, if it has one (DiscoveryGroupItemViewModel.onItemClick).
     */
    public final void execute() {
        // execute reads through the getter rather than the field, so it follows whatever
        // getItemAction returns; a null action makes the call do nothing.
        ItemAction action = getItemAction();
        if (action != null) {
            action.execute();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoveryGroupSubItemUIModel)) {
            return false;
        }
        DiscoveryGroupSubItemUIModel that = (DiscoveryGroupSubItemUIModel) other;
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, that.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (title == null ? 0 : title.hashCode()) * 31;
        // For title "a" (hash 97) and a null icon the result is 97 * 31 * 31 = 93217; with both
        // fields null it is 0.
        return (result + (icon != null ? icon.hashCode() : 0)) * 31;
    }

    @Override
    public String toString() {
        return "DiscoveryGroupSubItemUIModel(title=" + ((Object) title) + ", icon=" + ((Object) icon) + ", itemAction=" + ((Object) null) + ')';
    }
}
