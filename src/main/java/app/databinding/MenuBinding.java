/*
 * Declares the abstract binding for a menu row layout. It holds eight view references passed in by
 * a subclass constructor, plus a nullable menu view model that subclasses set through
 * setMenuViewModel. Nothing in this class reads the views or the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

public abstract class MenuBinding extends ViewDataBinding {

    protected MenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot
            , ConstraintLayout layoutSecondary, ConstraintLayout layoutTertiary, AppCompatImageView iconImage
            , AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView messageText
            , AppCompatImageView arrowImage) {
        // The local field count goes to the base binding. The views are stored as given, with no
        // null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutSecondary = layoutSecondary;
        this.layoutTertiary = layoutTertiary;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.arrowImage = arrowImage;
    }
    public final AppCompatImageView iconImage;

    public final ConstraintLayout layoutSecondary;

    public final ConstraintLayout layoutRoot;

    public final ConstraintLayout layoutTertiary;

    public final AppCompatTextView messageText;

    public final AppCompatImageView arrowImage;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Protected so subclass setters and binding code can reach it; it starts null.
     */
    @Nullable
    protected MenuViewModel mMenuViewModel;


    /**
     * Subclasses implement this to store the model and decide which views to rebind.
     */
    public abstract void setMenuViewModel(@Nullable MenuViewModel MenuViewModel);

}
