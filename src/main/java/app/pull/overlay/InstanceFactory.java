/*
 * Zero-argument function that the lazy singleton in PullOverlayController calls once to build its
 * only controller instance.
 */
package app.pull.overlay;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    @Override
    public final PullOverlayController invoke() {
        return new PullOverlayController(null);
    }
}
