/*
 * Zero-argument function used as SpacingConfig's lazy initializer, returning the timeline offset
 * dimension in whole pixels.
 */
package app.payment.viewmodel;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import resources.Dimens;

import kotlin.jvm.internal.Lambda;

final class SpacingInitializer extends Lambda<Integer> implements Function0<Integer> {
    final Context context;

    SpacingInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        // getDimensionPixelOffset truncates, so 10.7px becomes 10.
        return this.context.getResources().getDimensionPixelOffset(Dimens.timeline_offset);
    }
}
