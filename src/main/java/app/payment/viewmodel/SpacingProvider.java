/*
 * Zero-argument factory that TimelineViewModel's lazy field calls once to build a SpacingConfig
 * from the stored Context.
 */
package app.payment.viewmodel;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SpacingProvider extends Lambda<SpacingConfig> implements Function0<SpacingConfig> {
    final Context context;

    SpacingProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SpacingConfig invoke() {
        return new SpacingConfig(this.context);
    }
}
