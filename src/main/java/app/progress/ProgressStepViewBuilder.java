/*
 * Assembles the views for one step of a step-progress display: a label, an indicator image and a
 * connector on each side. The line helper supplies connector lines and blank spaces, and the
 * indicator helper styles the label and creates the indicator image. The builder chooses which
 * connector goes on each side from the step's position. Each call creates new indicator and
 * connector views, so no two items share a view.
 */
package app.progress;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ProgressStepViewBuilder {

    private final ProgressStepViewIndicator indicator;
    private final ProgressStepViewLine line;
    private final int labelTopPadding;

    public ProgressStepViewBuilder(ProgressStepViewLine progressStepViewLine,
                                   ProgressStepViewIndicator progressStepViewIndicator,
                                   int labelTopPadding) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressStepViewLine, "progressStepViewLine");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressStepViewIndicator, "progressStepViewIndicator");
        this.line = progressStepViewLine;
        this.indicator = progressStepViewIndicator;
        this.labelTopPadding = labelTopPadding;
    }

    /**
     * The index==0 branch wins over lastIndex. With a single step (lastIndex 0), the item gets a
     * space on both sides.
     */
    public final ProgressStepViewItem build(int index,
                                            int lastIndex,
                                            AppCompatTextView label,
                                            boolean isEnabled,
                                            boolean isSelected) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        ProgressStepViewItem data = new ProgressStepViewItem();
        // Replaces any layout params the label had with LinearLayout params, so the label is meant
        // for a LinearLayout parent.
        label.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setPadding(0, this.labelTopPadding, 0, 0);
        this.indicator.setupLabel(label, isEnabled, isSelected);
        data.setLabelView(label);
        data.setIndicatorView(this.indicator.createIndicatorView());
        // For five steps (lastIndex 4), index 0 gets space then line, indexes 1 to 3 get lines on
        // both sides, and index 4 gets line then space, so connectors only run between steps. An
        // index above lastIndex falls to the else branch and gets two lines.
        if (index == 0) {
            data.setLeftLineView(this.line.createSpace());
            data.setRightLineView(index == lastIndex ? this.line.createSpace() : this.line.createLineView());
        } else if (index == lastIndex) {
            data.setLeftLineView(this.line.createLineView());
            data.setRightLineView(this.line.createSpace());
        } else {
            data.setLeftLineView(this.line.createLineView());
            data.setRightLineView(this.line.createLineView());
        }
        return data;
    }
}
