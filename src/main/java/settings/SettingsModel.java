/*
 * Holds the mapped list of settings rows; equality, hash code and text form all come from that one
 * list, and a null list hashes to 0.
 */
package settings;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsModel {

    private final ArrayList items;

    public final ArrayList getItems() {
        return this.items;
    }

    public SettingsModel(ArrayList items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof SettingsModel)) return false;

        SettingsModel settingsModel = (SettingsModel) other;
        return Intrinsics.areEqual(items, settingsModel.items);
    }

    @Override
    public int hashCode() {
        return this.items == null ? 0 : this.items.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsModel(items=" + this.items + ")";
    }
}
