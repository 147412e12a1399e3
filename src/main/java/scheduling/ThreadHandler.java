/*
 * Android Handler bound to a looper thread it starts itself. Before the superclass constructor can
 * run, the companion starts a looper thread and blocks the caller until that thread has prepared
 * its looper, then hands that looper to the Handler constructor.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Semaphore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThreadHandler extends Handler {

    public final static Companion COMPANION = new Companion(null);

    public ThreadHandler(@NotNull final String threadName, final int priority) {
        super(Companion.createLooper(COMPANION, threadName, priority));
        Intrinsics.checkNotNullParameter(threadName, "threadName");
    }

    public ThreadHandler(@NotNull String name) {
        // Uses priority 0 for the new thread.
        this(name, 0);
        Intrinsics.checkNotNullParameter(name, "name");
    }

    public final static class Companion {
        public static Looper createLooper(Companion companion, String str, int i) {
            return companion.startLooperThread(str, i);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        // Starts the thread and blocks until its looper is prepared.
        @NotNull
        private Looper startLooperThread(@NotNull final String threadName, final int priority) {
            Semaphore semaphore = new Semaphore(0);
            final LooperThread looperThread = new LooperThread(threadName, priority, semaphore);
            looperThread.start();
            // Released by the thread in onLooperPrepared; the wait ignores interrupts, so the
            // constructor cannot return without a looper.
            semaphore.acquireUninterruptibly();
            Looper looper = looperThread.getLooper();
            Intrinsics.checkNotNullExpressionValue(looper, "handlerThread.looper");
            return looper;
        }
    }
}
