/*
 * Groups the views of a detail layout made of six stacked rows, plus a container and a spacer.
 * Each row is built from some of an icon, a title, a subtitle, a value and a divider. The class
 * only stores the references a generated subclass passes in. It declares no variables and no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowsBinding extends ViewDataBinding {

    /**
     * Rows are not uniform. The first two carry a subtitle and a value, and the third has only an
     * icon and a title. The fourth has a title and a value with no icon, the fifth an icon, title
     * and divider, and the sixth only an icon and a divider. Code that treats rows alike cannot
     * assume every part exists.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView fifthIcon;
    public final View fifthDivider;
    public final androidx.appcompat.widget.AppCompatTextView fifthTitle;
    public final androidx.appcompat.widget.AppCompatTextView fourthTitle;
    public final androidx.appcompat.widget.AppCompatTextView fourthValue;
    public final AppCompatImageView firstIcon;
    public final AppCompatTextView firstSubtitle;
    public final AppCompatTextView firstTitle;
    public final AppCompatTextView firstValue;
    public final AppCompatImageView secondIcon;
    public final View secondDivider;
    public final AppCompatTextView secondSubtitle;
    public final AppCompatTextView secondTitle;
    public final AppCompatTextView secondValue;
    public final Space spacer;
    public final AppCompatImageView thirdIcon;
    public final AppCompatTextView thirdTitle;
    public final AppCompatImageView sixthIcon;
    public final View sixthDivider;

    /**
     * Arguments follow the rows from first to sixth, but container, fourthTitle, fourthValue and
     * spacer sit after the third row, unlike the field order above. Many arguments share the
     * AppCompatTextView or AppCompatImageView type, so a positional swap still compiles but binds
     * the wrong view.
     */
    protected DetailRowsBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView firstIcon
            , AppCompatTextView firstTitle
            , AppCompatTextView firstSubtitle
            , AppCompatTextView firstValue
            , AppCompatImageView secondIcon
            , AppCompatTextView secondTitle
            , AppCompatTextView secondSubtitle
            , AppCompatTextView secondValue
            , View secondDivider
            , AppCompatImageView thirdIcon
            , AppCompatTextView thirdTitle
            , ConstraintLayout container
            , androidx.appcompat.widget.AppCompatTextView fourthTitle
            , androidx.appcompat.widget.AppCompatTextView fourthValue
            , Space spacer
            , AppCompatImageView fifthIcon
            , AppCompatTextView fifthTitle
            , View fifthDivider
            , AppCompatImageView sixthIcon
            , View sixthDivider
    ) {
        // The base stores the root and sizes its listener list from localFieldCount before any
        // view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.firstValue = firstValue;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.secondValue = secondValue;
        this.secondDivider = secondDivider;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.container = container;
        this.fourthTitle = fourthTitle;
        this.fourthValue = fourthValue;
        this.spacer = spacer;
        this.fifthIcon = fifthIcon;
        this.fifthTitle = fifthTitle;
        this.fifthDivider = fifthDivider;
        this.sixthIcon = sixthIcon;
        this.sixthDivider = sixthDivider;
    }
}
