/*
 * Binds one row of the item_landline_detail layout, made of a title text view and a value text
 * view, created through the inflate overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class LandlineItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * titleText comes before valueText. Both are text views, so the compiler cannot catch a swap
     * of the two arguments.
     */
    protected LandlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Passes a null component to the full overload, which inflates item_landline_detail.
     */
    public static LandlineItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attach, null);
    }

    public static LandlineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        return (LandlineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_landline_detail, parent, attach, component);
    }
}
