/*
 * Value holder pairing the list of tray entries with one raised item. Equality and hashing cover
 * both fields.
 */
package tray;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TrayDataModel {
    /**
     * The list is stored as given, not copied, so later changes to the caller's list also change
     * equals and hashCode.
     */
    private final ArrayList tray;
    /**
     * Has no getter here; it is read only by equals, hashCode and toString.
     */
    private TrayItemDataModel raisedItem;

    public TrayDataModel(ArrayList arrayList, TrayItemDataModel trayItemDataModel) {
        this.tray = arrayList;
        this.raisedItem = trayItemDataModel;
    }

    public final ArrayList getTray() {
        return this.tray;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrayDataModel)) {
            return false;
        }
        TrayDataModel trayDataModel = (TrayDataModel) obj;
        return Intrinsics.areEqual(this.tray, trayDataModel.tray) && Intrinsics.areEqual(this.raisedItem, trayDataModel.raisedItem);
    }

    public int hashCode() {
        ArrayList arrayList = this.tray;
        // A null field counts as 0; for example, both fields null give 0 * 31 + 0 = 0.
        int hashCode = (arrayList == null ? 0 : arrayList.hashCode()) * 31;
        TrayItemDataModel trayItemDataModel = this.raisedItem;
        return hashCode + (trayItemDataModel != null ? trayItemDataModel.hashCode() : 0);
    }

    public String toString() {
        // Log output uses the label TrayDataUIModel, not the class name.
        return "TrayDataUIModel(tray=" + this.tray + ", raisedItem=" + this.raisedItem + ')';
    }
}
