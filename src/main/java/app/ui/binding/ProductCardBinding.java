/*
 * Exposes the views of a product card layout: two buttons, an image, three text lines, and two
 * included layouts held as nested bindings. Subclasses implement setProduct and setPrice, and the
 * protected fields mProduct and mPrice have the same types as those setters' arguments. Inflation
 * goes through the two overloads, both of which end in one inflateInternal call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appointments2.AppointmentDetails;
import booking.TimeSlotSummary;
import resources.LayoutIds;

public abstract class ProductCardBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final ImageView productImage;
    public final Button secondaryButton;
    public final TextView footerText;
    protected AppointmentDetails mProduct;
    protected TimeSlotSummary mPrice;
    /**
     * Nested bindings for included layouts; their own variables are set on these objects.
     */
    public final ValueCardBinding priceView;
    public final ImageTextBinding3 detailsView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Eight positional views in layout order. The two Buttons and the three TextViews share types,
     * so a swapped argument would compile and bind the wrong view.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView productImage
        , Button primaryButton
        , ValueCardBinding priceView
        , ImageTextBinding3 detailsView
        , Button secondaryButton
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.primaryButton = primaryButton;
        this.priceView = priceView;
        this.detailsView = detailsView;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    public abstract void setProduct(AppointmentDetails Product);
    public abstract void setPrice(TimeSlotSummary Price);
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the binding inflated from LayoutIds.product_card; a binding of another type raises
     * ClassCastException.
     */
    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProductCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.product_card, root, attachToRoot, bindingComponent);
    }
}
