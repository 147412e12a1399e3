package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

/**
 * Base binding for a grid of eight icons, carrying a FragmentManager variable and no inflate
 * helper.
 */
@SuppressWarnings("unused")
public abstract class IconGridBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    // variables
    @Nullable
    protected FragmentManager fragmentManager;

    /**
     * The eight icons are stored in argument order, iconOne through iconEight.
     */
    protected IconGridBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final AppCompatImageView iconOne
            , @NonNull final AppCompatImageView iconTwo
            , @NonNull final AppCompatImageView iconThree
            , @NonNull final AppCompatImageView iconFour
            , @NonNull final AppCompatImageView iconFive
            , @NonNull final AppCompatImageView iconSix
            , @NonNull final AppCompatImageView iconSeven
            , @NonNull final AppCompatImageView iconEight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
    }

    // variable setters
    public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

}
