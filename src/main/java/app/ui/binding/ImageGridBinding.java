/*
 * Abstract binding that only holds views: eighteen image views, a ConstraintLayout container and a
 * divider View, all assigned once in the constructor. It has no view model, variables or inflate
 * helpers, so creating and filling it is left to subclasses. The fields are declared in no numeric
 * order, but the constructor maps its arguments in numeric order, one through eighteen.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    /**
     * Field declaration order does not match image numbering; the constructor is the reference for
     * which argument lands in which field.
     */
    public final AppCompatImageView imageEighteen;
    public final AppCompatImageView imageEleven;
    public final AppCompatImageView imageFifteen;
    public final AppCompatImageView imageFive;
    public final AppCompatImageView imageFour;
    public final AppCompatImageView imageFourteen;
    public final AppCompatImageView imageNine;
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageSeven;

    @NonNull
    public final AppCompatImageView imageSeventeen;
    public final AppCompatImageView imageSix;
    @NonNull
    public final AppCompatImageView imageTen;

    @NonNull
    public final AppCompatImageView imageThirteen;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageTwelve;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageSixteen;

    @NonNull
    public final AppCompatImageView imageEight;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    /**
     * Arguments 4 to 21 are images one through eighteen in order, followed by the container and
     * then the divider view.
     */
    protected ImageGridBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13, AppCompatImageView appCompatImageView14, AppCompatImageView appCompatImageView15, AppCompatImageView appCompatImageView16, AppCompatImageView appCompatImageView17, AppCompatImageView appCompatImageView18, ConstraintLayout constraintLayout, View view2) {
        super(obj, view, i);
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.imageFour = appCompatImageView4;
        this.imageFive = appCompatImageView5;
        this.imageSix = appCompatImageView6;
        this.imageSeven = appCompatImageView7;
        this.imageEight = appCompatImageView8;
        this.imageNine = appCompatImageView9;
        this.imageTen = appCompatImageView10;
        this.imageEleven = appCompatImageView11;
        this.imageTwelve = appCompatImageView12;
        this.imageThirteen = appCompatImageView13;
        this.imageFourteen = appCompatImageView14;
        this.imageFifteen = appCompatImageView15;
        this.imageSixteen = appCompatImageView16;
        this.imageSeventeen = appCompatImageView17;
        this.imageEighteen = appCompatImageView18;
        // Takes the second-to-last argument; the last becomes the divider.
        this.container = constraintLayout;
        this.divider = view2;
    }
}
