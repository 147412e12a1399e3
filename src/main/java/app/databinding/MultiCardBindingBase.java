/*
 * Abstract binding base for a card with a title and four icon-and-label pairs separated by three
 * divider views and aligned by two guidelines. It only stores the fourteen views a generated
 * subclass passes in, each in a public final field, and declares no variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class MultiCardBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final Guideline guideline;
    public final AppCompatImageView iconOne;
    /**
     * Dividers are typed as plain View, so code using them can rely only on View methods.
     */
    public final View dividerOne;
    public final AppCompatImageView iconTwo;
    public final View dividerTwo;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatImageView iconThree;
    public final View dividerThree;
    public final Guideline guidelineEnd;
    public final AppCompatTextView labelThree;
    public final AppCompatImageView iconFour;
    public final AppCompatTextView labelFour;

    protected MultiCardBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleView
        , Guideline guideline
        , AppCompatImageView iconOne
        , View dividerOne
        , AppCompatImageView iconTwo
        , View dividerTwo
        , AppCompatTextView labelOne
        , AppCompatTextView labelTwo
        , AppCompatImageView iconThree
        , View dividerThree
        , Guideline guidelineEnd
        , AppCompatTextView labelThree
        , AppCompatImageView iconFour
        , AppCompatTextView labelFour
        ) {
        // localFieldCount is forwarded unchanged so the base class sizes its observer slots for
        // the subclass.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.guideline = guideline;
        this.iconOne = iconOne;
        this.dividerOne = dividerOne;
        this.iconTwo = iconTwo;
        this.dividerTwo = dividerTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.dividerThree = dividerThree;
        this.guidelineEnd = guidelineEnd;
        this.labelThree = labelThree;
        this.iconFour = iconFour;
        this.labelFour = labelFour;
    }

}
