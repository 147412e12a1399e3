/*
 * Value object for one fennerio tile. It carries text keys, an image name, two LiveData streams
 * (counter and shouldShowBadgeImage), a click function, a customize text and action, optional
 * expanded items and state flags. FennerioItemViewModel reads it to derive title text and
 * visibilities. The three subtitle fields feed the title choice, counter feeds the title and the
 * counter visibility, and the badge name, showBadge and shouldShowBadgeImage decide whether the
 * counter or the badge shows. The masked constructor fills defaults and delegates to the main one,
 * and equals, hashCode and toString cover all 21 fields.
 */
package app.filter.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import animation.AnimationType;

import addon.callbacks.ActionCallback;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents data required to render a single fennerio item.
 * <p>
 * Notes:
 * - Immutable UI model used by adapters/bindings.
 */
public final class FennerioItemDataUIModel {

    /* =========================== Fields =========================== */

    @Nullable
    private final String id;

    @Nullable
    private final String phoneNumber;

    @Nullable
    private final String title;

    /**
     * Key passed to LocalizedStrings by FennerioItemViewModel for the default title. It is used
     * when there is no counter, when the counter is 0, or when the badge templates are absent.
     */
    @Nullable
    private final String subTitle;

    /**
     * Template formatted with the counter value as its single argument for counts other than 0;
     * for a count of 1 it is the second choice after subTitleWithBadgeCountOne.
     */
    @Nullable
    private final String subTitleWithBadge;

    /**
     * Text shown when the counter is exactly 1; when it is null the view model falls back to
     * subTitleWithBadge and then subTitle.
     */
    @Nullable
    private final String subTitleWithBadgeCountOne;

    @Nullable
    private final String image;

    /**
     * Raw LiveData whose values FennerioItemViewModel casts to Integer; it drives both the title
     * text and the counter visibility.
     */
    @Nullable
    private final LiveData counter;

    /**
     * Seeds the view model's loading LiveData once at construction; because the field is final, a
     * different value needs a new instance.
     */
    private final boolean isLoading;

    /**
     * Held for the UI to invoke; equals compares it with the function object's own equals.
     */
    @Nullable private final Function1 onItemClicked;

    @Nullable
    private final String automationId;

    /**
     * Boolean stream; the badge becomes visible only when it emits true and fenneRioBadgeImageName
     * is non-empty.
     */
    @Nullable
    private final LiveData shouldShowBadgeImage;

    /**
     * A non-empty name enables the badge and keeps the counter hidden whatever its value.
     */
    @Nullable
    private final String fenneRioBadgeImageName;

    /**
     * Must be true for the counter to show; the masked constructor defaults it to true.
     */
    private final boolean showBadge;

    @Nullable
    private final String category;

    /**
     * Compared by reference in equals rather than with areEqual.
     */
    @Nullable
    private final AnimationType imageAnimationType;

    /** Customize text and action. */
    @Nullable
    private final String customizeText;

    /**
     * Paired with customizeText; equality uses the action object's own equals.
     */
    @Nullable
    private final ActionCallback customizeAction;

    /** Optional expanded items. */
    @Nullable
    private final List expandedItems;

    /** Indicates if item represents the default selection. */
    private final boolean isDefault;

    /** Whether the item is locked. */
    private final boolean isLocked;

    /* =========================== Ctors =========================== */

    public FennerioItemDataUIModel(
            @Nullable String id,
            @Nullable String phoneNumber,
            @Nullable String title,
            @Nullable String subTitle,
            @Nullable String subTitleWithBadge,
            @Nullable String subTitleWithBadgeCountOne,
            @Nullable String image,
            @Nullable LiveData counter,
            boolean isLoading,
            @Nullable Function1 onItemClicked,
            @Nullable String automationId,
            @Nullable LiveData shouldShowBadgeImage,
            @Nullable String fenneRioBadgeImageName,
            boolean showBadge,
            @Nullable String category,
            @Nullable AnimationType imageAnimationType,
            @Nullable String customizeText,
            @Nullable ActionCallback customizeAction,
            @Nullable List expandedItems,
            boolean isDefault,
            boolean isLocked
    ) {
        // Every argument is stored as passed, without copies or checks, so the list and LiveData
        // references stay shared with the caller.
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.title = title;
        this.subTitle = subTitle;
        this.subTitleWithBadge = subTitleWithBadge;
        this.subTitleWithBadgeCountOne = subTitleWithBadgeCountOne;
        this.image = image;
        this.counter = counter;
        this.isLoading = isLoading;
        this.onItemClicked = onItemClicked;
        this.automationId = automationId;
        this.shouldShowBadgeImage = shouldShowBadgeImage;
        this.fenneRioBadgeImageName = fenneRioBadgeImageName;
        this.showBadge = showBadge;
        this.category = category;
        this.imageAnimationType = imageAnimationType;

        this.customizeText = customizeText;
        this.customizeAction = customizeAction;

        this.expandedItems = expandedItems;
        this.isDefault = isDefault;
        this.isLocked = isLocked;
    }

    /** Applies the defaults for the arguments whose bit is set in the mask. */
    public FennerioItemDataUIModel(
            @Nullable String id,
            @Nullable String phoneNumber,
            @Nullable String title,
            @Nullable String subTitle,
            @Nullable String subTitleWithBadge,
            @Nullable String subTitleWithBadgeCountOne,
            @Nullable String image,
            @Nullable LiveData counter,
            boolean isLoading,
            @Nullable Function1 onItemClicked,
            @Nullable String automationId,
            @Nullable LiveData shouldShowBadgeImage,
            @Nullable String fenneRioBadgeImageName,
            boolean showBadge,
            @Nullable String category,
            @Nullable AnimationType imageAnimationType,
            @Nullable String customizeText,
            @Nullable ActionCallback customizeAction,
            @Nullable List expandedItems,
            boolean isDefault,
            boolean isLocked,
            int mask,
            @Nullable DefaultConstructorMarker marker
    ) {
        // Bit n corresponds to parameter n counted from 0. id through onItemClicked (bits 0x1 to
        // 0x200) and shouldShowBadgeImage (0x800) have no default and pass through. Set bits give
        // null for the object fields, true for showBadge (0x2000), and false for isDefault
        // (0x80000) and isLocked (0x100000). Example: mask 0x82000 forces showBadge true and
        // isDefault false; the marker is ignored.
        this(id, phoneNumber, title, subTitle, subTitleWithBadge, subTitleWithBadgeCountOne, image, counter, isLoading,
                onItemClicked, (mask & 0x400) != 0 ? null : automationId, shouldShowBadgeImage,
                (mask & 0x1000) != 0 ? null : fenneRioBadgeImageName, (mask & 0x2000) != 0 ? true : showBadge,
                (mask & 0x4000) != 0 ? null : category, (mask & 0x8000) != 0 ? null : imageAnimationType,
                (mask & 0x10000) != 0 ? null : customizeText, (mask & 0x20000) != 0 ? null : customizeAction,
                (mask & 0x40000) != 0 ? null : expandedItems, (mask & 0x80000) != 0 ? false : isDefault,
                (mask & 0x100000) != 0 ? false : isLocked);
    }

    /* =========================== Getters =========================== */

    @Nullable public final String getAutomationId() { return automationId; }

    @Nullable
    public final String getCategory() { return category; }

    /**
     * Returns the same LiveData instance, so every observer shares one stream with the view model.
     */
    @Nullable
    public final LiveData getCounter() { return counter; }

    @Nullable
    public final ActionCallback getCustomizeAction() { return customizeAction; }

    @Nullable
    public final String getCustomizeText() { return customizeText; }

    /**
     * Returns the stored list itself, not a copy.
     */
    @Nullable public final List getExpandedItems() { return expandedItems; }

    @Nullable
    public final String getId() { return id; }

    @Nullable
    public final String getImage() { return image; }

    @Nullable
    public final AnimationType getImageAnimationType() { return imageAnimationType; }

    @Nullable
    public final Function1 getOnItemClicked() { return onItemClicked; }

    @Nullable
    public final String getPhoneNumber() { return phoneNumber; }

    @Nullable
    public final LiveData getShouldShowBadgeImage() { return shouldShowBadgeImage; }

    /**
     * Plain boolean; unlike the LiveData fields it cannot change after construction.
     */
    public final boolean getShowBadge() { return showBadge; }

    @Nullable
    public final String getSubTitle() { return subTitle; }

    @Nullable
    public final String getSubTitleWithBadge() { return subTitleWithBadge; }

    @Nullable
    public final String getSubTitleWithBadgeCountOne() { return subTitleWithBadgeCountOne; }

    @Nullable
    public final String getFenneRioBadgeImageName() { return fenneRioBadgeImageName; }

    @Nullable
    public final String getTitle() { return title; }

    public final boolean isDefault() { return isDefault; }

    public final boolean isLoading() { return isLoading; }

    /**
     * FennerioItemViewModel copies this into its nullable locked value.
     */
    public final boolean isLocked() { return isLocked; }

    /* =========================== equals / hashCode / toString =========================== */

    @Override
    public boolean equals(@Nullable Object o) {
        // Checks the fields in declaration order and returns false at the first mismatch; areEqual
        // treats two nulls as equal.
        if (this == o) return true;
        if (!(o instanceof FennerioItemDataUIModel)) return false;
        FennerioItemDataUIModel that = (FennerioItemDataUIModel) o;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(phoneNumber, that.phoneNumber)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(subTitle, that.subTitle)) return false;
        if (!Intrinsics.areEqual(subTitleWithBadge, that.subTitleWithBadge)) return false;
        if (!Intrinsics.areEqual(subTitleWithBadgeCountOne, that.subTitleWithBadgeCountOne)) return false;
        if (!Intrinsics.areEqual(image, that.image)) return false;
        // LiveData fields are compared with the objects' own equals, not by their current values.
        if (!Intrinsics.areEqual(counter, that.counter)) return false;
        if (isLoading != that.isLoading) return false;
        if (!Intrinsics.areEqual(onItemClicked, that.onItemClicked)) return false;
        if (!Intrinsics.areEqual(automationId, that.automationId)) return false;
        if (!Intrinsics.areEqual(shouldShowBadgeImage, that.shouldShowBadgeImage)) return false;
        if (!Intrinsics.areEqual(fenneRioBadgeImageName, that.fenneRioBadgeImageName)) return false;
        if (showBadge != that.showBadge) return false;
        if (!Intrinsics.areEqual(category, that.category)) return false;
        if (imageAnimationType != that.imageAnimationType) return false;

        if (!Intrinsics.areEqual(customizeText, that.customizeText)) return false;
        if (!Intrinsics.areEqual(customizeAction, that.customizeAction)) return false;

        // The List contract makes this an ordered, element-by-element comparison.
        if (!Intrinsics.areEqual(expandedItems, that.expandedItems)) return false;
        if (isDefault != that.isDefault) return false;
        return isLocked == that.isLocked;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier polynomial over all fields in equals order, with nulls counting 0
        // and booleans 1 or 0, so objects that are equal under equals hash alike. Example: every
        // field null or false except isDefault true gives 1 at that step, and 1*31 = 31 after
        // isLocked.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (subTitleWithBadge != null ? subTitleWithBadge.hashCode() : 0);
        result = 31 * result + (subTitleWithBadgeCountOne != null ? subTitleWithBadgeCountOne.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (counter != null ? counter.hashCode() : 0);
        // Booleans contribute 1 or 0 here, not Boolean.hashCode's 1231 or 1237.
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + (onItemClicked != null ? onItemClicked.hashCode() : 0);
        result = 31 * result + (automationId != null ? automationId.hashCode() : 0);
        result = 31 * result + (shouldShowBadgeImage != null ? shouldShowBadgeImage.hashCode() : 0);
        result = 31 * result + (fenneRioBadgeImageName != null ? fenneRioBadgeImageName.hashCode() : 0);
        result = 31 * result + (showBadge ? 1 : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (imageAnimationType != null ? imageAnimationType.hashCode() : 0);

        result = 31 * result + (customizeText != null ? customizeText.hashCode() : 0);
        result = 31 * result + (customizeAction != null ? customizeAction.hashCode() : 0);

        result = 31 * result + (expandedItems != null ? expandedItems.hashCode() : 0);
        result = 31 * result + (isDefault ? 1 : 0);
        result = 31 * result + (isLocked ? 1 : 0);
        // Intermediate products wrap on int overflow, which keeps the result deterministic.
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // LiveData, function and action fields print through their own toString, not their current
        // values.
        return "FennerioItemDataUIModel(id=" + id
                + ", phoneNumber=" + phoneNumber
                + ", title=" + title
                + ", subTitle=" + subTitle
                + ", subTitleWithBadge=" + subTitleWithBadge
                + ", subTitleWithBadgeCountOne=" + subTitleWithBadgeCountOne
                + ", image=" + image
                + ", counter=" + counter
                + ", isLoading=" + isLoading
                + ", onItemClicked=" + onItemClicked
                + ", automationId=" + automationId
                + ", shouldShowBadgeImage=" + shouldShowBadgeImage
                + ", fenneRioBadgeImageName=" + fenneRioBadgeImageName
                + ", showBadge=" + showBadge
                + ", category=" + category
                + ", imageAnimationType=" + imageAnimationType
                + ", customizeText=" + customizeText
                + ", customizeAction=" + customizeAction
                + ", expandedItems=" + expandedItems
                + ", isDefault=" + isDefault
                + ", isLocked=" + isLocked
                + ")";
    }
}
