/*
 * Creates the connector pieces that go between progress steps: coloured line views and blank Space
 * placeholders with matching height and top margin. Both are weighted so a LinearLayout stretches
 * them. Sizes come from dimension resources, read through the stored context on first use and then
 * cached. A new line is painted with the unselected colour when it is created and is not repainted
 * later, so setColors must run before createLineView.
 */
package app.progress;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import app.resources.Dimen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressStepViewLine {

    private final Context context;
    /**
     * Each dimension is read on the first getter call and cached. Kotlin's lazy defaults to
     * synchronized mode, so concurrent first reads compute the value once.
     */
    private final Lazy lineHeight$delegate;
    private final Lazy lineWidth$delegate;
    /**
     * Both colours stay 0 until setColors is called. A colour int of 0 is fully transparent, so
     * lines created before that are invisible.
     */
    private int selectedColor;
    private final Lazy spaceWidth$delegate;
    private final Lazy topMargin$delegate;
    private int unselectedColor;

    public ProgressStepViewLine(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.spaceWidth$delegate = LazyKt.lazy(new SpaceWidth());
        this.lineWidth$delegate = LazyKt.lazy(new LineWidth());
        this.topMargin$delegate = LazyKt.lazy(new TopMargin());
        this.lineHeight$delegate = LazyKt.lazy(new LineHeight());
    }

    /**
     * Default-argument bridge: bit 2 of mask marks the second parameter as omitted, which forces
     * selected to false. createLineView passes mask 2, so its value for selected is ignored.
     */
    public static void setLineBackground$default(ProgressStepViewLine progressStepViewLine,
                                                 View view,
                                                 boolean selected,
                                                 int mask,
                                                 Object obj) {

        if ((mask & 2) != 0) {
            selected = false;
        }
        progressStepViewLine.setLineBackground(view, selected);
    }

    private final int getLineHeight() {
        // getDimension returns pixels as a float and the int cast truncates it, so 2.75 px becomes
        // 2.
        return ((Number) this.lineHeight$delegate.getValue())
                .intValue();
    }

    private final int getLineWidth() {
        return ((Number) this.lineWidth$delegate.getValue())
                .intValue();
    }

    private final int getSpaceWidth() {
        return ((Number) this.spaceWidth$delegate.getValue())
                .intValue();
    }

    private final int getTopMargin() {
        return ((Number) this.topMargin$delegate.getValue())
                .intValue();
    }

    public final void setLineBackground(View lineView, boolean selected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lineView, "lineView");
        // A Space draws nothing, so it is left uncoloured; callers can pass either kind of piece
        // built here.
        if (!(lineView instanceof Space)) {
            lineView.setBackgroundColor(
                    selected ? this.selectedColor : this.unselectedColor);
        }
    }

    public final View createLineView() {
        View lineView = new View(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getLineWidth(), getLineHeight(), 1.0f);
        // Lines and spaces use the same top margin and height, so they sit on one baseline next to
        // each other.
        layoutParams.setMargins(0, getTopMargin(), 0, 0);
        lineView.setLayoutParams(layoutParams);
        setLineBackground$default(this, lineView, false, 2, null);
        return lineView;
    }

    public final Space createSpace() {
        Space space = new Space(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getSpaceWidth(), getLineHeight(), 1.0f);
        layoutParams.setMargins(0, getTopMargin(), 0, 0);
        space.setLayoutParams(layoutParams);
        return space;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setColors(int selectedColor, int unSelectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unSelectedColor;
    }

    /**
     * Each of these four Function0 classes reads one dimension resource for its lazy field above.
     */
    final class LineHeight extends Lambda implements Function0 {
        LineHeight() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return (int) ProgressStepViewLine.this.getContext().
                    getResources().getDimension(Dimen.line_height);
        }
    }

    final class LineWidth extends Lambda implements Function0 {
        LineWidth() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return (int) ProgressStepViewLine.this.getContext().
                    getResources().getDimension(Dimen.line_width);
        }
    }

    final class SpaceWidth extends Lambda implements Function0 {
        SpaceWidth() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return (int) ProgressStepViewLine.this.getContext().
                    getResources().getDimension(Dimen.space_width);
        }
    }

    final class TopMargin extends Lambda implements Function0 {
        TopMargin() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            return (int) ProgressStepViewLine.this.getContext().
                    getResources().getDimension(Dimen.line_top_margin);
        }
    }
}
