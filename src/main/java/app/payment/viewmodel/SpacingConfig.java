/*
 * Holds timeline spacing in pixels: the spacing dimension is resolved at construction, the offset
 * dimension only on first access of the lazy value.
 */
package app.payment.viewmodel;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import resources.Dimens;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingConfig {
    private final Lazy lazySpacing;
    private int spacing;

    public SpacingConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.lazySpacing = LazyKt.lazy(new SpacingInitializer(context));
        this.spacing = context.getResources().getDimensionPixelOffset(Dimens.timeline_spacing);
    }
}
