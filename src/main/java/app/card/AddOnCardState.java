/*
 * Holds the data bound into an add-on card layout: an observable slot for the add-on item being
 * shown and a two-argument click callback, which starts as the shared AddOnClickAction instance.
 */
package app.card;

import androidx.databinding.ObservableField;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.shared.AddOnItem;

public final class AddOnCardState {
    private final ObservableField activeAddOn = new ObservableField();
    private Function2 clickHandler = AddOnClickAction.INSTANCE;

    public final ObservableField getActiveAddOn() {
        return this.activeAddOn;
    }

    public final Function2 getClickHandler() {
        return this.clickHandler;
    }

    public final void setActiveAddOn(AddOnItem addOnItem) {
        Intrinsics.checkNotNullParameter(addOnItem, "activeAddOn");
        // Setting the observable field notifies the bound layout, so the card redraws without a
        // manual refresh.
        this.activeAddOn.set(addOnItem);
    }
}
