/*
 * Describes one dashboard section with eight nullable strings (id, title, image, anchor, anchor
 * label, anchor tag, size, orientation) and five nullable item lists. Several item lists can be
 * set at the same time; nothing here chooses between them. copy and copy$default produce modified
 * copies, and equals, hashCode and toString cover all thirteen fields in constructor order.
 */
package app.dashboard.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardSectionUiState {
    /**
     * sectionAnchor, its label and its tag are stored separately, and nothing here ties them
     * together, so any of them may be null on its own.
     */
    private final String sectionAnchor;
    private final String sectionAnchorLabel;
    private final String sectionAnchorTag;
    /**
     * Nothing here makes sectionId unique across sections; equality uses every field, not only the
     * id.
     */
    private final String sectionId;
    private final String sectionImage;
    private final List sectionItemActionCard;
    private final List sectionItemDiscoverySlide;
    private final List sectionItemHighlight;
    private List sectionItemMyProducts;
    private final List sectionItemQuickLink;
    private final String sectionOrientation;
    private final String sectionSize;
    private final String sectionTitle;

    /**
     * Arguments map in order to sectionId, sectionTitle, sectionImage, sectionAnchor,
     * sectionAnchorLabel, sectionAnchorTag, sectionSize and sectionOrientation, then to the quick
     * link, action card, discovery slide, highlight and my-products lists. No argument is checked,
     * so any may be null. Each list is stored by reference, so later changes to a list passed in
     * show through this object.
     */
    public DashboardSectionUiState(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, List list, List list2, List list3, List list4, List list5) {
        this.sectionId = str;
        this.sectionTitle = str2;
        this.sectionImage = str3;
        this.sectionAnchor = str4;
        this.sectionAnchorLabel = str5;
        this.sectionAnchorTag = str6;
        this.sectionSize = str7;
        this.sectionOrientation = str8;
        this.sectionItemQuickLink = list;
        this.sectionItemActionCard = list2;
        this.sectionItemDiscoverySlide = list3;
        this.sectionItemHighlight = list4;
        this.sectionItemMyProducts = list5;
    }

    /**
     * Bits 1 through 4096 of i follow the parameter order; a set bit keeps this instance's value
     * and a clear bit takes the argument. Example: i = 8191 keeps every field, while i = 4095
     * clears only bit 4096 and so replaces just sectionItemMyProducts with list5.
     */
    public static /* synthetic */ DashboardSectionUiState copy$default(DashboardSectionUiState dashboardSectionUiState, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, List list, List list2, List list3, List list4, List list5, int i, Object obj) {
        return dashboardSectionUiState.copy((i & 1) != 0 ? dashboardSectionUiState.sectionId : str, (i & 2) != 0 ? dashboardSectionUiState.sectionTitle : str2, (i & 4) != 0 ? dashboardSectionUiState.sectionImage : str3, (i & 8) != 0 ? dashboardSectionUiState.sectionAnchor : str4, (i & 16) != 0 ? dashboardSectionUiState.sectionAnchorLabel : str5, (i & 32) != 0 ? dashboardSectionUiState.sectionAnchorTag : str6, (i & 64) != 0 ? dashboardSectionUiState.sectionSize : str7, (i & 128) != 0 ? dashboardSectionUiState.sectionOrientation : str8, (i & 256) != 0 ? dashboardSectionUiState.sectionItemQuickLink : list, (i & 512) != 0 ? dashboardSectionUiState.sectionItemActionCard : list2, (i & 1024) != 0 ? dashboardSectionUiState.sectionItemDiscoverySlide : list3, (i & 2048) != 0 ? dashboardSectionUiState.sectionItemHighlight : list4, (i & 4096) != 0 ? dashboardSectionUiState.sectionItemMyProducts : list5);
    }

    /**
     * Always returns a new instance built only from the arguments; the receiver is not read.
     */
    public final DashboardSectionUiState copy(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, List list, List list2, List list3, List list4, List list5) {
        return new DashboardSectionUiState(str, str2, str3, str4, str5, str6, str7, str8, list, list2, list3, list4, list5);
    }

    public final String getSectionAnchor() {
        return this.sectionAnchor;
    }

    public final String getSectionAnchorLabel() {
        return this.sectionAnchorLabel;
    }

    public final String getSectionAnchorTag() {
        return this.sectionAnchorTag;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final String getSectionImage() {
        return this.sectionImage;
    }

    /**
     * The list getters return the stored references, so a caller who changes a returned mutable
     * list changes this section's state and its hash code.
     */
    public final List getSectionItemActionCard() {
        return this.sectionItemActionCard;
    }

    public final List getSectionItemDiscoverySlide() {
        return this.sectionItemDiscoverySlide;
    }

    public final List getSectionItemHighlight() {
        return this.sectionItemHighlight;
    }

    public final List getSectionItemMyProducts() {
        return this.sectionItemMyProducts;
    }

    public final List getSectionItemQuickLink() {
        return this.sectionItemQuickLink;
    }

    public final String getSectionOrientation() {
        return this.sectionOrientation;
    }

    public final String getSectionSize() {
        return this.sectionSize;
    }

    public final String getSectionTitle() {
        return this.sectionTitle;
    }

    /**
     * Uses the factor-31 mix over the thirteen fields in constructor order, counting nulls as 0.
     * List fields contribute List.hashCode, which depends on their elements, so changing a list
     * after the section is put in a hash-based collection changes its hash.
     */
    public int hashCode() {
        String str = this.sectionId;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.sectionTitle;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.sectionImage;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.sectionAnchor;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.sectionAnchorLabel;
        int iHashCode5 = (iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.sectionAnchorTag;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.sectionSize;
        int iHashCode7 = (iHashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.sectionOrientation;
        int iHashCode8 = (iHashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        List list = this.sectionItemQuickLink;
        int iHashCode9 = (iHashCode8 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.sectionItemActionCard;
        int iHashCode10 = (iHashCode9 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.sectionItemDiscoverySlide;
        int iHashCode11 = (iHashCode10 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List list4 = this.sectionItemHighlight;
        int iHashCode12 = (iHashCode11 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List list5 = this.sectionItemMyProducts;
        return iHashCode12 + (list5 != null ? list5.hashCode() : 0);
    }

    /**
     * Reads every field into a local and joins them in constructor order; lists print through
     * their own toString.
     */
    public String toString() {
        String str = this.sectionId;
        String str2 = this.sectionTitle;
        String str3 = this.sectionImage;
        String str4 = this.sectionAnchor;
        String str5 = this.sectionAnchorLabel;
        String str6 = this.sectionAnchorTag;
        String str7 = this.sectionSize;
        String str8 = this.sectionOrientation;
        List list = this.sectionItemQuickLink;
        List list2 = this.sectionItemActionCard;
        List list3 = this.sectionItemDiscoverySlide;
        List list4 = this.sectionItemHighlight;
        List list5 = this.sectionItemMyProducts;
        return "DashboardSectionUiState(sectionId=" + str + ", sectionTitle=" + str2 + ", sectionImage=" + str3
                + ", sectionAnchor=" + str4 + ", sectionAnchorLabel=" + str5 + ", sectionAnchorTag=" + str6 + ", sectionSize="
                + str7 + ", sectionOrientation=" + str8 + ", sectionItemQuickLink=" + list + ", sectionItemActionCard=" + list2
                + ", sectionItemDiscoverySlide=" + list3 + ", sectionItemHighlight=" + list4 + ", sectionItemMyProducts=" + list5
                + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardSectionUiState)) {
            return false;
        }
        DashboardSectionUiState dashboardSectionUiState = (DashboardSectionUiState) obj;
        // Compares all thirteen fields with Intrinsics.areEqual, treating two nulls as equal and
        // comparing lists element by element through List.equals; these are the same fields
        // hashCode uses.
        return Intrinsics.areEqual(this.sectionId, dashboardSectionUiState.sectionId) && Intrinsics.areEqual(this.sectionTitle, dashboardSectionUiState.sectionTitle) && Intrinsics.areEqual(this.sectionImage, dashboardSectionUiState.sectionImage) && Intrinsics.areEqual(this.sectionAnchor, dashboardSectionUiState.sectionAnchor) && Intrinsics.areEqual(this.sectionAnchorLabel, dashboardSectionUiState.sectionAnchorLabel) && Intrinsics.areEqual(this.sectionAnchorTag, dashboardSectionUiState.sectionAnchorTag) && Intrinsics.areEqual(this.sectionSize, dashboardSectionUiState.sectionSize) && Intrinsics.areEqual(this.sectionOrientation, dashboardSectionUiState.sectionOrientation) && Intrinsics.areEqual(this.sectionItemQuickLink, dashboardSectionUiState.sectionItemQuickLink) && Intrinsics.areEqual(this.sectionItemActionCard, dashboardSectionUiState.sectionItemActionCard) && Intrinsics.areEqual(this.sectionItemDiscoverySlide, dashboardSectionUiState.sectionItemDiscoverySlide) && Intrinsics.areEqual(this.sectionItemHighlight, dashboardSectionUiState.sectionItemHighlight) && Intrinsics.areEqual(this.sectionItemMyProducts, dashboardSectionUiState.sectionItemMyProducts);
    }
}
