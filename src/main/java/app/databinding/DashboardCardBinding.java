/*
 * Exposes the views of a card layout to code that fills them in directly: icons, a label, a value,
 * a caption, a container and four guidelines. No data variables or binding logic are declared. Two
 * getters give other code different names for two of the icon views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardCardBinding extends ViewDataBinding {

    public final AppCompatImageView leadingIcon;
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final AppCompatImageView trailingIcon;
    public final TextView label;
    public final AppCompatTextView value;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final ConstraintLayout container;
    public final AppCompatTextView caption;

    protected DashboardCardBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView leadingIcon, Guideline startGuideline, Guideline topGuideline, Guideline endGuideline, Guideline bottomGuideline, AppCompatImageView trailingIcon, TextView label, AppCompatTextView value, AppCompatImageView firstIcon, AppCompatImageView secondIcon, ConstraintLayout container, AppCompatTextView caption) {
        super(dataBindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.endGuideline = endGuideline;
        this.bottomGuideline = bottomGuideline;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.value = value;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.container = container;
        this.caption = caption;
    }

    /** The views under the names the highlights adapter reads them by. */
    public AppCompatImageView getGreenDotFooter() {
        // Returns the very object held in leadingIcon, so a change made through this getter shows
        // on that view. No wrapper is involved.
        return leadingIcon;
    }

    public AppCompatImageView getHighlightGradient() {
        // Follows the same pattern for firstIcon. The getter and the field always refer to one
        // view, fixed at construction because the field is final.
        return firstIcon;
    }
}
