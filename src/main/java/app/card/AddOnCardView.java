/*
 * A CardView that inflates its CurrencyBinding2 layout into itself while it is being constructed.
 * It gives that binding a fresh AddOnCardState and applies full-width layout params, elevation and
 * corner radius taken from dimension resources. Callers pass the add-on to show through
 * setActiveAddOn, which forwards it to the state's observable field so the binding redraws.
 */
package app.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ui.binding.CurrencyBinding2;

import java.util.LinkedHashMap;
import java.util.Map;

import resources.Dimens;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.shared.AddOnItem;

public final class AddOnCardView extends CardView {
    public Map viewCache;
    /**
     * Set once by initView; reading it through getBinding before that point throws instead of
     * returning null.
     */
    public CurrencyBinding2 binding;

    public AddOnCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.viewCache = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(context, "context");
        initView();
    }

    public AddOnCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: mask bit 2 replaces attributeSet with null and bit 4
        // replaces defStyleAttr with 0, so a mask of 6 gives (context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void initView() {
        // attachToRoot true adds the inflated layout as this card's child, so no separate addView
        // call is needed.
        CurrencyBinding2 inflate = CurrencyBinding2.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflate);
        // Each view gets its own AddOnCardState, so cards do not share their active add-on or
        // click handler.
        getBinding().setViewModel(new AddOnCardState());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        setCardElevation(getContext().getResources().getDimension(Dimens.cardElevation));
        setRadius(getContext().getResources().getDimension(Dimens.cardCornerRadius));
    }

    public final void setActiveAddOn(AddOnItem addOnItem) {
        Intrinsics.checkNotNullParameter(addOnItem, "activeAddOn");
        AddOnCardState state = getBinding().getViewModel();
        // If the binding has no view model, the item is dropped silently.
        if (state != null) {
            state.setActiveAddOn(addOnItem);
        }
    }

    public final CurrencyBinding2 getBinding() {
        CurrencyBinding2 current = this.binding;
        if (current != null) {
            return current;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(CurrencyBinding2 value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }
}
