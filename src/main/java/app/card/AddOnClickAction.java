/*
 * Shared two-argument Kotlin function object used as AddOnCardState's default click handler;
 * invoke casts its arguments to a View and an AddOnItem and passes them on to onAddOnClick.
 */
package app.card;

import app.ui.animation.BackgroundStyle;
import app.ui.animation.EffectType;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.shared.AddOnItem;

final class AddOnClickAction extends Lambda implements Function2 {
    public static final AddOnClickAction INSTANCE = new AddOnClickAction();

    AddOnClickAction() {
        super(2);
    }

    public final void onAddOnClick(View view, AddOnItem addOnItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(addOnItem, "addOn");
        EffectType effect = EffectType.NONE;
        BackgroundStyle background = BackgroundStyle.RED_WAVES;
        // this handler always ends in a NullPointerException
        throw null;
    }

    /**
     * Returns Unit to meet Function2's contract, which expects an object back.
     */
    @Override
    public Object invoke(Object view, Object addOn) {
        onAddOnClick((View) view, (AddOnItem) addOn);
        return Unit.INSTANCE;
    }
}
