/*
 * Debounces view clicks. DebouncedClickListener forwards a click to its delegate only while an
 * AtomicBoolean gate is open; it then closes the gate and posts a Runnable on the clicked view
 * that reopens the gate after the interval. setDebouncedClickListener wraps a listener with the
 * default 1000 ms interval, or clears the view's listener when given null.
 */
package app.ui.clicks;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickUtils {
    public static final ViewClickUtils shared = new ViewClickUtils();

    private ViewClickUtils() {
    }

    public static final class DebouncedClickListener implements View.OnClickListener {
        /**
         * True means the next click is accepted; it stays false from an accepted click until the
         * posted reopen runs.
         */
        private AtomicBoolean clickAllowed;
        private final View.OnClickListener delegate;
        private final long intervalMillis;

        public DebouncedClickListener(View.OnClickListener clickListener, long interval) {
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            this.clickAllowed = new AtomicBoolean(true);
            this.delegate = clickListener;
            this.intervalMillis = interval;
        }

        public DebouncedClickListener(View.OnClickListener clickListener, long interval, int mask, DefaultConstructorMarker $constructor_marker) {
            // Mirrors Kotlin default arguments: bit 2 of mask means the interval was omitted. For
            // example, mask 2 with interval 0 produces a 1000 ms listener.
            this(clickListener, (mask & 2) != 0 ? 1000L : interval);
        }

        private static final void onClick$lambda$0(DebouncedClickListener this$0) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.clickAllowed.set(true);
        }

        public void onClick(View view) {
            // getAndSet tests and closes the gate in one atomic step, so two quick clicks cannot
            // both pass. Clicks that arrive while it is closed are dropped, not queued.
            if (this.clickAllowed.getAndSet(false) && view != null) {
                // The interval counts from the accepted click: a click at 0 ms blocks further
                // clicks until the reopen runs at about 1000 ms.
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        onClick$lambda$0(DebouncedClickListener.this);
                    }
                }, this.intervalMillis);
                // The reopen is scheduled before the delegate runs, so even if the delegate
                // throws, the gate still opens after the interval.
                this.delegate.onClick(view);
            }
        }
    }

    public static final void setDebouncedClickListener(View $this$setDebouncedClickListener, View.OnClickListener this_apply) {
        Intrinsics.checkNotNullParameter($this$setDebouncedClickListener, "<this>");
        View.OnClickListener onClickListener = this_apply;
        if (onClickListener != null) {
            // Passes mask 2 so the constructor ignores the literal 0 and uses 1000 ms. Each call
            // installs a new listener with its own open gate.
            $this$setDebouncedClickListener.setOnClickListener(new DebouncedClickListener(onClickListener, 0, 2, (DefaultConstructorMarker) null));
        } else {
            $this$setDebouncedClickListener.setOnClickListener(null);
        }
    }
}
