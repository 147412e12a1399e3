/*
 * Abstract binding with title, subtitle and footer texts around a RecyclerView, all exposed as
 * public final fields; it declares no variables, setters or inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoTextListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView itemList;
    public final TextView footerText;
    /**
     * Views are stored in argument order, each in its same-named field.
     */
    protected TwoTextListBinding(Object dataBindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, RecyclerView itemList, TextView footerText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.footerText = footerText;
    }
}
