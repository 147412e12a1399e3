package app.card;

import androidx.databinding.l_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.shared.AddOnItem;

/**
 * View model for AddOnCardView. The click handler starts as the shared AddOnClickAction instance.
 */
public final class AddOnCardState {
    private final l_2 activeAddOn = new l_2();
    private Function2 clickHandler = AddOnClickAction.INSTANCE;

    public final l_2 getActiveAddOn() {
        return this.activeAddOn;
    }

    public final Function2 getClickHandler() {
        return this.clickHandler;
    }

    public final void setActiveAddOn(AddOnItem addOnItem) {
        Intrinsics.checkNotNullParameter(addOnItem, "activeAddOn");
        this.activeAddOn.n(addOnItem);
    }
}
