package app.progress;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.resources.StepColors;
import app.resources.StepResources;

/**
 * Creates the step marks of a ProgressStepView and styles their labels: steps reached show the
 * active icon, the others the inactive one.
 */
public final class ProgressStepViewIndicator {

    private final Context context;

    public ProgressStepViewIndicator(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final AppCompatImageView createIndicatorView() {
        AppCompatImageView indicatorView = new AppCompatImageView(this.context);
        indicatorView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setIndicatorState(indicatorView, false);
        return indicatorView;
    }

    public final void setIndicatorState(AppCompatImageView indicatorView, boolean reached) {
        indicatorView.setImageResource(reached ? StepResources.activeIcon : StepResources.inactiveIcon);
    }

    public final void setupLabel(AppCompatTextView label, boolean isEnabled, boolean isSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        label.setEnabled(isEnabled);
        label.setSelected(isSelected);
        label.setTextColor(ContextCompat.getColor(this.context,
                isEnabled && !isSelected ? StepColors.finishedText : StepColors.defaultText));
    }
}
