/*
 * Abstract binding for an item with an icon and three texts. The subclass receives the views in
 * the constructor and binds an ErrorState through setItemModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.shared.ErrorState;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * No setter for selectedState is declared here. Being protected, it can only be reached from
     * subclasses and this package.
     */
    protected Boolean selectedState;
    protected ErrorState itemModel;

    protected ItemSelectionBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }

    public abstract void setItemModel(ErrorState itemModel);
}
