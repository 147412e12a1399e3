/*
 * Zero-argument factory for the main scheduler, a handler scheduler over the application's main
 * looper, so its tasks run on the UI thread.
 */
package scheduling;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MainSchedulerFactory extends Lambda implements Function0 {

    public final static MainSchedulerFactory INSTANCE = new MainSchedulerFactory();

    MainSchedulerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HandlerSchedulerBase invoke() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        // Each call wraps the looper in a new Handler; the lazy holder calls this once.
        return new HandlerScheduler(mainLooper);
    }
}
