/*
 * Record for one tray entry: title, icon name, live counter, automation id, badge image name, live
 * badge flag and icon model. equals compares all seven fields, while hashCode uses six of them.
 * TrayItemViewModel derives the title and badge visibility from the counter, the badge flag and
 * the badge image name.
 */
package tray;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class TrayItemDataModel {
    /**
     * Has no getter; it is used only by equals, hashCode and toString.
     */
    private final String automationId;
    /**
     * LiveData does not override equals, so two items holding different LiveData instances compare
     * unequal even when both hold the same count.
     */
    private final LiveData counter;
    /**
     * The constructor assigns it from its icon model argument.
     */
    private TrayItemModel iconWithPlaceHolder;
    private final LiveData showHideBadgeImage;
    private final String title;
    /**
     * Null or empty means no badge image. TrayItemViewModel then allows the title and hides the
     * badge.
     */
    private final String trayBadgeImageName;


    private final String icon;

    // The icon model argument is stored as iconWithPlaceHolder.
    public TrayItemDataModel(String str, String str2, LiveData liveData, String str3, String trayBadgeImageName, LiveData liveData2, TrayItemModel trayItemModel) {
        this.title = str;
        this.icon = str2;
        this.counter = liveData;
        this.automationId = str3;
        this.trayBadgeImageName = trayBadgeImageName;
        this.showHideBadgeImage = liveData2;
        this.iconWithPlaceHolder = trayItemModel;
    }

    public final LiveData getCounter() {
        return this.counter;
    }


    public final String getIcon() {
        return this.icon;
    }

    public final TrayItemModel getIconWithPlaceHolder() {
        return this.iconWithPlaceHolder;
    }


    public final LiveData getShowHideBadgeImage() {
        LiveData liveData = this.showHideBadgeImage;
        return liveData;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrayItemDataModel)) {
            return false;
        }
        TrayItemDataModel trayItemDataModel = (TrayItemDataModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so unset fields still match.
        return Intrinsics.areEqual(this.title, trayItemDataModel.title) && Intrinsics.areEqual(this.icon, trayItemDataModel.icon) && Intrinsics.areEqual(this.counter, trayItemDataModel.counter) && Intrinsics.areEqual(this.automationId, trayItemDataModel.automationId) && Intrinsics.areEqual(this.trayBadgeImageName, trayItemDataModel.trayBadgeImageName) && Intrinsics.areEqual(this.showHideBadgeImage, trayItemDataModel.showHideBadgeImage) && Intrinsics.areEqual(this.iconWithPlaceHolder, trayItemDataModel.iconWithPlaceHolder);
    }

    public final String getTrayBadgeImageName() {
        return this.trayBadgeImageName;
    }

    public int hashCode() {
        String str = this.title;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.icon;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        LiveData liveData = this.counter;
        int hashCode3 = liveData == null ? 0 : liveData.hashCode();
        String str3 = this.automationId;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        String badgeName = this.trayBadgeImageName;
        int hashCode5 = badgeName == null ? 0 : badgeName.hashCode();
        Object show = this.showHideBadgeImage;
        // iconWithPlaceHolder does not contribute to the hash.
        return ((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (show != null ? show.hashCode() : 0)) * 31;
    }

    public String toString() {
        // Log output uses the label TrayItemDataUIModel. LiveData fields print as object
        // references, not as their current values.
        return "TrayItemDataUIModel(title=" + this.title + ", icon=" + this.icon + ", counter=" + this.counter + ", automationId=" + this.automationId + ", trayBadgeImageName=" + this.trayBadgeImageName + ", showHideBadgeImage=" + this.showHideBadgeImage + ", iconWithPlaceHolder=" + this.iconWithPlaceHolder + ')';
    }
}
