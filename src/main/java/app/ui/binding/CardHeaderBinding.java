/*
 * Exposes the views of a card header layout and inflates LayoutIds.card_header through two
 * overloads that end in the same inflateInternal call. The item view model is bound through the
 * abstract setViewModel, which a subclass implements. The view fields are final and are fixed by
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard3.CheckItemObservable;
import resources.LayoutIds;

public abstract class CardHeaderBinding extends ViewDataBinding {

    public final View dividerView;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    /**
     * A container for extra header content; nothing here adds children to it.
     */
    public final FrameLayout contentFrame;
    public final TextView labelText;
    public final LinearLayout headerRow;
    protected CheckItemObservable mItemViewModel;
    public final View spacer;

    protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconLeft
        , View dividerView
        , AppCompatImageView iconRight
        , FrameLayout contentFrame
        , TextView labelText
        , LinearLayout headerRow
        , View spacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.dividerView = dividerView;
        this.iconRight = iconRight;
        this.contentFrame = contentFrame;
        this.labelText = labelText;
        this.headerRow = headerRow;
        this.spacer = spacer;
    }
    /**
     * mItemViewModel is not assigned in this class.
     */
    public abstract void setViewModel(CheckItemObservable ViewModel);
    /**
     * Passes null as the binding component to the four-argument overload, so both entry points
     * share one inflation path.
     */
    public static CardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast to CardHeaderBinding fails with ClassCastException if the layout's binding is of
     * another type. attachToRoot decides whether the new view is added to root.
     */
    public static CardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CardHeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.card_header, root, attachToRoot, bindingComponent);
    }
}
