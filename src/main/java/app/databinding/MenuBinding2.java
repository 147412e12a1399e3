/*
 * Abstract base for a menu item binding. It holds the title text view and the icon image view, and
 * passes the view root and local field count up to ViewDataBinding. Subclasses implement
 * setViewModel and keep the model in viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

public abstract class MenuBinding2 extends ViewDataBinding {
    
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    protected MenuViewModel viewModel;

    protected MenuBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView
        , AppCompatImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(MenuViewModel ViewModel);
}
