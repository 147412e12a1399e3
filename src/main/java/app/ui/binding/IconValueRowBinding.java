/*
 * Abstract data-binding base that holds five final views: an icon, a title, a chevron, the root
 * layout and a value text. It declares no variables, setters or inflate helpers, so a subclass
 * supplies any binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class IconValueRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatImageView chevronView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView valueView;

    /**
     * Stores each view as given, in parameter order. localFieldCount goes to ViewDataBinding as
     * the number of observed slots.
     */
    protected IconValueRowBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final AppCompatImageView iconView
            , @NonNull final AppCompatTextView titleView
            , @NonNull final AppCompatImageView chevronView
            , @NonNull final ConstraintLayout rootLayout
            , @NonNull final AppCompatTextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.chevronView = chevronView;
        this.rootLayout = rootLayout;
        this.valueView = valueView;
    }

}
