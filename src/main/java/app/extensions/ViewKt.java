/*
 * Sets view visibility, adds a RecyclerView decoration only once, rotates a view around its
 * center, and installs a click listener that drops clicks arriving too soon after the last
 * accepted one. Each debounced listener owns its own last-click timestamp.
 * setOnDebouncedClickListener and handleDebouncedClick share it through a LongRef.
 */
package app.extensions;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public abstract class ViewKt {
    public static final void addItemDecorationOnce(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        Intrinsics.checkNotNullParameter(itemDecoration, "itemDecoration");
        // Any existing decoration blocks the add, even one of a different kind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * The values 0, 4 and 8 used here and below are View.VISIBLE, View.INVISIBLE and View.GONE;
     * INVISIBLE keeps the view's layout space, while GONE gives it up.
     */
    public static final void setVisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(0);
    }

    public static final void setInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(4);
    }

    public static final void setGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(8);
    }

    public static final void rotateView(View view, float f, float f2, long j) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Pivot type 1 with 0.5 on both axes puts the pivot at the view's own center.
        RotateAnimation rotateAnimation = new RotateAnimation(f, f2, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(j);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the view at the end angle after the animation finishes instead of
        // snapping back.
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    public static void rotateView$default(View view, float f, float f2, long j, int i, Object obj) {
        // Bit 1 means the start angle was omitted, so the rotation starts from 0 degrees.
        if ((i & 1) != 0) {
            f = 0.0f;
        }
        rotateView(view, f, f2, j);
    }

    public static final void setOnDebouncedClickListener(View view, final long j, final Function0 function0) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(function0, "onClickAction");
        // Starts at 0 and lives as long as the listener, so each view tracks its own last accepted
        // click.
        final LongRef longRef = new LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ViewKt.handleDebouncedClick(longRef, j, function0, view);
            }
        });
    }

    public static void setOnDebouncedClickListener$default(View view, long j, Function0 function0, int i, Object obj) {
        if ((i & 1) != 0) {
            // When the interval is omitted, accepted clicks must be at least 500 ms apart.
            j = 500;
        }
        setOnDebouncedClickListener(view, j, function0);
    }

    private static final void handleDebouncedClick(LongRef longRef, long j, Function0 function0, View view) {
        Intrinsics.checkNotNullParameter(longRef, "$lastClickTime");
        Intrinsics.checkNotNullParameter(function0, "$onClickAction");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The time is stored only when the action runs, so rejected clicks do not extend the wait.
        // With j = 500 and clicks at 1000, 1300 and 1600 ms, the first and last run.
        // elapsedRealtime counts from boot and ignores wall-clock changes.
        if (elapsedRealtime - longRef.element >= j) {
            function0.invoke();
            longRef.element = elapsedRealtime;
        }
    }
}
