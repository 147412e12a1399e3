/*
 * Abstract holder for the views of a detail row: a title, four value texts, an icon, two
 * guidelines and a constraint root, each handed in once by a generated subclass constructor and
 * kept in a public final field. It declares no variables, so any binding logic lives in
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowsBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView valueOne;
    public final AppCompatTextView valueTwo;
    public final AppCompatTextView valueThree;
    public final AppCompatTextView valueFour;
    public final AppCompatImageView iconView;

    protected DetailRowsBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView titleView
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , ConstraintLayout rootLayout
        , AppCompatTextView valueOne
        , AppCompatTextView valueTwo
        , AppCompatTextView valueThree
        , AppCompatTextView valueFour
        , AppCompatImageView iconView
        ) {
        // The base class is built first; localFieldCount tells it how many observable slots the
        // subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.rootLayout = rootLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.iconView = iconView;
    }

}
