/*
 * Binds an address icon, three address lines, a label, a value and a hint to one AddressViewModel.
 * Inflation uses LayoutIds.item_details through the four-argument inflate; the shorter overload
 * passes a null component. Unlike most bindings in this package, the bound model can be read back
 * through getItemDetails, which returns the protected field a subclass assigns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import address.AddressViewModel;
import resources.LayoutIds;

public abstract class ItemDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView addressIcon;
    @NonNull
    public final TextView addressLine1;
    @NonNull
    public final TextView addressLine2;
    @NonNull
    public final TextView addressLine3;
    /**
     * labelText and valueText are AppCompatTextView, while the address lines and hint are plain
     * TextView; callers must use the declared types.
     */
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final TextView hintText;
    protected AddressViewModel itemDetails;

    /**
     * Arguments are stored in the order given. The four plain TextView parameters are
     * interchangeable to the compiler, so a swap compiles but puts text in the wrong line.
     */
    protected ItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView addressIcon, TextView addressLine1, TextView addressLine2,
                                 TextView addressLine3, AppCompatTextView labelText, AppCompatTextView valueText,
                                 TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressIcon = addressIcon;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @NonNull
    public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.item_details, root, attachToRoot, component);
    }

    /**
     * Returns null until a subclass assigns itemDetails, for example before any setItemDetails
     * call.
     */
    public AddressViewModel getItemDetails() {
        return itemDetails;
    }

    public abstract void setItemDetails(
            @Nullable AddressViewModel itemDetails);

}
