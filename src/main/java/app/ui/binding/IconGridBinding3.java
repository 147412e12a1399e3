/*
 * Base binding holding two labels, nine icons and a divider as final view references. It declares
 * no variables or setters of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding3 extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;

    public final View divider;
    public final AppCompatImageView iconSeven;
    public final AppCompatImageView iconEight;
    public final AppCompatImageView iconNine;


    /**
     * Arguments run: the two labels, icons one to six, the divider, then icons seven to nine. The
     * icons all share one type, so a wrong order still compiles and swaps the images.
     */
    protected IconGridBinding3(Object component, View view, int dirty, TextView labelOne, TextView labelTwo, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix, View divider, AppCompatImageView iconSeven, AppCompatImageView iconEight, AppCompatImageView iconNine) {
        super(component, view, dirty);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.divider = divider;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
    }
}
