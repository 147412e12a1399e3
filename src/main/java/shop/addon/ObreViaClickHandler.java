/*
 * Stateless two-argument Kotlin function for a click on a view with a ShopAddOn, shared through
 * INSTANCE. ObreViaViewModel uses it as its default action.
 */
package shop.addon;

import android.view.View;

import animation.AnimationMode;
import animation.WaveStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import shop.ShopAddOn;

final class ObreViaClickHandler extends Lambda implements Function2 {
    public static final ObreViaClickHandler INSTANCE = new ObreViaClickHandler();

    ObreViaClickHandler()
 {
        // 2 is the function's arity, which Lambda records.
        super(2);
    }


    public final void invoke(View view, ShopAddOn obreVia)
 {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obreVia, "obreVia");
        AnimationMode animationMode = AnimationMode.NONE;
        WaveStyle waveStyle = WaveStyle.RED_WAVES;
        throw null;
    }

    @Override
    public Object invoke(Object view, Object obreVia)
 {
        // The generic bridge casts its arguments, so wrong types raise ClassCastException. It
        // returns Unit as Function2 expects.
        invoke((View) view, (ShopAddOn) obreVia);
        return Unit.INSTANCE;
    }

}
