/*
 * Holds observable state for a text description that collapses to four lines and expands to show
 * all of them. A line-count listener receives the measured line count and decides whether the
 * toggle is shown, and it clamps the line limit while the text is collapsed. toggle switches
 * between collapsed and expanded by rewriting both the expanded flag and the line limit, so the
 * two fields stay in step.
 */
package addon;

import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpandableDescriptionState {
    private final ObservableField descriptionField = new ObservableField();
    private final ObservableField expandedField = new ObservableField(Boolean.FALSE);
    /**
     * Integer.MAX_VALUE means no line limit, so the full text shows until a line count arrives.
     */
    private final ObservableField linesField = new ObservableField(Integer.MAX_VALUE);
    /**
     * Holds null until the first line count is reported, so the toggle has no set visibility
     * before layout.
     */
    private final ObservableField toggleVisibleField = new ObservableField();
    private final Function1 lineCountListener = new LineCountListener();
    // Number of lines shown while the description is collapsed.
    private final int collapsedLines = 4;

    /**
     * Wraps onLineCountChanged as a one-argument Kotlin function so a view binding can report the
     * count; the Object overload unboxes a Number and returns Unit.
     */
    private final class LineCountListener extends Lambda implements Function1 {
        LineCountListener() {
            super(1);
        }

        public final void invoke(int i) {
            ExpandableDescriptionState.onLineCountChanged(ExpandableDescriptionState.this, i);
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    public static final void onLineCountChanged(ExpandableDescriptionState state, int lineCount) {
        state.updateLines(lineCount);
    }

    /**
     * Example: 3 lines removes the limit and hides the toggle; 10 lines while collapsed limits to
     * 4 and shows the toggle; 10 lines while expanded keeps the current limit and shows the
     * toggle.
     */
    private final void updateLines(int i) {
        if (i <= this.collapsedLines) {
            this.linesField.set(Integer.MAX_VALUE);
            this.toggleVisibleField.set(Boolean.FALSE);
            return;
        }
        Object expanded = this.expandedField.get();
        // A null expanded value counts as collapsed here, as in isExpanded.
        if (!Intrinsics.areEqual(expanded, Boolean.TRUE)) {
            this.linesField.set(this.collapsedLines);
        }
        ObservableField toggleField = this.toggleVisibleField;
        Boolean bool2 = Boolean.TRUE;
        toggleField.set(bool2);
    }

    public final ObservableField getDescriptionField() {
        return this.descriptionField;
    }

    public final ObservableField getLinesField() {
        return this.linesField;
    }

    public final boolean isExpanded() {
        Boolean bool = (Boolean) this.expandedField.get();
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    public final Function1 getLineCountListener() {
        return this.lineCountListener;
    }

    public final ObservableField getExpandedField() {
        return this.expandedField;
    }

    public final ObservableField getToggleVisibleField() {
        return this.toggleVisibleField;
    }

    /**
     * A null flag counts as collapsed, so the first toggle expands.
     */
    public final void toggle() {
        if (Intrinsics.areEqual(this.expandedField.get(), Boolean.TRUE)) {
            this.expandedField.set(Boolean.FALSE);
            this.linesField.set(this.collapsedLines);
            return;
        }
        this.expandedField.set(Boolean.TRUE);
        this.linesField.set(Integer.MAX_VALUE);
    }

    /**
     * Only the flag changes; linesField keeps its old limit until toggle or the next line count
     * updates it.
     */
    public final void setExpanded(boolean z) {
        this.expandedField.set(Boolean.valueOf(z));
    }

    public final void setDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        this.descriptionField.set(str);
    }
}
