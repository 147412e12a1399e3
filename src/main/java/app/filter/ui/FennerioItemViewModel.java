/*
 * Wraps one optional FennerioItemDataUIModel and builds, once in the constructor, the LiveData a
 * binding observes: loading, a gate derived from loading, counter visibility, default-tile
 * visibility, badge visibility and title text. Visibility values are the ints 0 and 4, the
 * View.VISIBLE and View.INVISIBLE values named in the field comments. The mediator streams
 * recompute only when their sources emit while observed, through the static apply helpers, which
 * read the wrapped item and LocalizedStrings. With a null item, loading is true, the visibilities
 * stay 4 and titleText stays unset.
 */
package app.filter.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.localization.LocalizedStrings;

/**
 * View model wrapper that exposes presentation logic for fennerio items.
 */
public final class FennerioItemViewModel {

    /* =========================== Dependencies =========================== */

    @Nullable private final FennerioItemDataUIModel item;

    /* =========================== Public exposed state =========================== */

    /** Loading state for this item. True when item is null or explicitly loading. */
    @NotNull
    private final LiveData loading;

    /** Posts true when loading ends and false when loading starts again after that. */
    @NotNull
    private final MediatorLiveData gate;

    /** Title text exposed to UI. */
    @NotNull
    private final LiveData titleText;

    /** Counter visibility (INVISIBLE when 0, otherwise VISIBLE only without a badge image and with showBadge). */
    private final LiveData counterVisibility;

    /** Default tile visibility (VISIBLE when default). */
    private final LiveData defaultVisibility;

    /** Badge visibility (VISIBLE when the badge image should show and has a name). */
    @NotNull
    private final LiveData badgeVisibility;

    /**
     * Null when there is no item; otherwise the item's isLocked, fixed at construction.
     */
    private final Boolean locked;

    /* =========================== Ctor =========================== */

    public FennerioItemViewModel(@Nullable FennerioItemDataUIModel item) {

        this.item = item;

        // loading
        MediatorLiveData loadingLive = new MediatorLiveData();
        // Loading starts true for a missing item; the mediator gets no sources, so this class
        // never changes the value afterwards.
        FennerioItemDataUIModel current = this.getItem();
        loadingLive.setValue(current == null ? Boolean.TRUE : current.isLoading());
        this.loading = loadingLive;

        // gate
        MediatorLiveData gateLive = new MediatorLiveData();
        // Reads the field assigned just above, so loading must be built before the gate.
        LiveData s1 = loading;
        // Through applyGate, an emitted false posts TRUE, and a later true posts FALSE only if the
        // gate currently holds TRUE.
        gateLive.addSource(s1, value -> applyGate(gateLive, (Boolean) value));
        this.gate = gateLive;

        // counter visibility
        MediatorLiveData vis = new MediatorLiveData();
        // Starts at 4 (invisible) and stays there when there is no item or no counter stream.
        vis.setValue(4);
        FennerioItemDataUIModel currentItem = this.getItem();
        if (currentItem != null) {
            LiveData counterSrc = currentItem.getCounter();
            if (counterSrc != null) {
                // The source is added only for a non-null item, which is why
                // applyCounterVisibility can dereference owner.item without a check.
                vis.addSource(counterSrc, value -> applyCounterVisibility(vis, this, (Integer) value));
            }
        }
        this.counterVisibility = (LiveData) vis;

        // default visibility
        MutableLiveData defVis = new MutableLiveData();
        FennerioItemDataUIModel cur2 = this.getItem();
        // Fixed: 0 for a default item, and 4 otherwise or when there is no item.
        defVis.setValue(cur2 != null && cur2.isDefault() ? 0 : 4);
        this.defaultVisibility = defVis;

        // badge visibility
        MediatorLiveData badgeLive = new MediatorLiveData();
        badgeLive.setValue(4);
        FennerioItemDataUIModel curForBadge = this.getItem();
        if (curForBadge != null) {
            LiveData shouldShow = curForBadge.getShouldShowBadgeImage();
            if (shouldShow != null) {
                // Likewise added only for a non-null item, so owner.item in applyBadgeVisibility
                // is never null.
                badgeLive.addSource(shouldShow, value -> applyBadgeVisibility(badgeLive, this, (Boolean) value));
            }
        }
        this.badgeVisibility = (LiveData) badgeLive;

        // titleText
        MediatorLiveData title = new MediatorLiveData();
        if (this.getItem() != null) {
            LiveData counter = this.getItem().getCounter();
            // With no counter the title is set once and never updates.
            if (counter == null) {
                // No counter: show the default subtitle
                title.setValue(formatDefaultTitle(this));
            } else {
                // When the counter already holds a value, the title stays unset until the mediator
                // delivers that value to applyTitleText on first observation.
                if (counter.getValue() == null) {
                    // Defensive default until first value arrives.
                    title.setValue(formatDefaultTitle(this));
                }
                title.addSource(counter, value -> applyTitleText(title, this, (Integer) value));
            }
        }
        this.titleText = (LiveData) title;
        this.locked = item == null ? null : Boolean.valueOf(item.isLocked());
    }

    /* =========================== Private helpers =========================== */

    private static void applyBadgeVisibility(MediatorLiveData target, FennerioItemViewModel owner, Boolean visibleValue) {
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(visibleValue, "visible");
        boolean visible = visibleValue;
        String badgeName = owner.item.getFenneRioBadgeImageName();
        // Example: visible true with a badge name set gives 0; a null or empty name, or visible
        // false, gives 4.
        int v = visible && badgeName != null && badgeName.length() != 0 ? 0 : 4;
        target.setValue(v);
    }

    private static void applyCounterVisibility(MediatorLiveData target, FennerioItemViewModel owner, Integer counter) {
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int v;
        // A count of 0 hides the counter. Any other count, including null, shows it only when no
        // badge name is set and showBadge is true. Example: count 3, no badge name and showBadge
        // true gives 0.
        if (counter != null && counter == 0) {
            v = 4;
        } else {
            String badgeName = owner.item.getFenneRioBadgeImageName();
            v = ((badgeName == null || badgeName.length() == 0) && owner.item.getShowBadge()) ? 0 : 4;
        }
        target.setValue(v);
    }

    private static void applyGate(MediatorLiveData target, Boolean it) {
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        if (!it) {
            // postValue delivers later on the main thread, so the getValue check below sees the
            // last delivered value, not one still pending.
            target.postValue(Boolean.TRUE);
        } else {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it && Intrinsics.areEqual(target.getValue(), Boolean.TRUE)) {
                target.postValue(Boolean.FALSE);
            }
        }
    }

    private static void applyTitleText(MediatorLiveData target, FennerioItemViewModel owner, Integer counter) {
        Intrinsics.checkNotNullParameter(target, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String text;
        // Counter 0 uses subTitle. Counter 1 prefers subTitleWithBadgeCountOne, then
        // subTitleWithBadge with "1", then subTitle. Any other value formats subTitleWithBadge
        // with the count, or falls back to subTitle.
        if (counter != null && counter == 0) {
            text = formatDefaultTitle(owner);
        } else if (counter != null && counter == 1) {
            text = formatBadgeTitle(owner);
            if (text == null) {
                text = formatCounterTitle(owner, counter);
                if (text == null) {
                    text = formatDefaultTitle(owner);
                }
            }
        } else {
            text = formatCounterTitle(owner, counter);
            if (text == null) {
                text = formatDefaultTitle(owner);
            }
        }
        target.setValue(text);
    }

    private static String formatCounterTitle(FennerioItemViewModel owner, Integer counter) {
        String template = owner.item.getSubTitleWithBadge();
        // A null template yields no counter title, so the caller falls back; otherwise the
        // template key is resolved with the count text as its one argument.
        return template == null ? null : LocalizedStrings.instance.getString(template, new String[]{String.valueOf(counter)});
    }

    private static String formatBadgeTitle(FennerioItemViewModel owner) {
        String text = owner.item.getSubTitleWithBadgeCountOne();
        return text != null ? LocalizedStrings.getString$default(LocalizedStrings.instance, text, null, 2, null) : null;
    }

    private static String formatDefaultTitle(FennerioItemViewModel owner) {
        // Uses the default for getString's second argument, as the bit 2 mask marks.
        return LocalizedStrings.getString$default(LocalizedStrings.instance, owner.item.getSubTitle(), null, 2, null);
    }

    /* =========================== Getters =========================== */


    @Nullable
    public final LiveData getCounter() {
        // Null-safe pass-through that returns the item's own counter stream.
        FennerioItemDataUIModel i = item;
        return i == null ? null : i.getCounter();
    }

    @Nullable
    public final String getFenneRioBadgeImageName() {
        FennerioItemDataUIModel i = item;
        return i == null ? null : i.getFenneRioBadgeImageName();
    }

    @NotNull
    public final LiveData getBadgeVisibility() { return badgeVisibility; }

    @NotNull public final LiveData getCounterVisibility() { return counterVisibility; }

    @NotNull
    public final MediatorLiveData getGate() { return gate; }

    @NotNull
    public final LiveData getDefaultVisibility() { return defaultVisibility; }

    @Nullable
    public final String getImage() {
        FennerioItemDataUIModel i = item;
        return i == null ? null : i.getImage();
    }

    @Nullable
    public final FennerioItemDataUIModel getItem() { return item; }

    @NotNull
    public final LiveData getLoading() { return loading; }

    @NotNull
    public final LiveData getTitleText() { return titleText; }

    @Nullable
    public final String getTitle() {
        FennerioItemDataUIModel i = this.item;
        return i == null ? null : i.getTitle();
    }

    @Nullable
    public final Boolean isLocked() { return locked; }
}
