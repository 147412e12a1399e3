/*
 * Abstract base for a BrivaNor item row that holds an icon view, three text views and the item and
 * view-model variables that subclasses fill in. Its constructor passes the component, root and
 * local field count to ViewDataBinding first, then keeps the four views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;

public abstract class BrivaNorItemBinding3 extends ViewDataBinding {
    /**
     * The row's data and its view model. They are protected so subclass setters and
     * executeBindings can read them.
     */
    protected BrivaNorItem item;
    protected BrivaNorViewModel viewModel;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView valueView;

    protected BrivaNorItemBinding3(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView iconView, AppCompatTextView titleView,
        AppCompatTextView subtitleView, AppCompatTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
