package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.OrderModel;
import resources.LayoutIds;

/**
 * Abstract data-binding base for order_item (an order's card: product, status and delivery);
 * OrderDetailsBinding supplies the views.
 */
public abstract class OrderDetailsBindingBase extends ViewDataBinding {

    public final TextView editTitleLabel;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView productDetails;
    public final TextView estimatedDeliveryLabel;
    public final TextView lastUpdatedLabel;
    public final View divider;
    public final TextView statusTitleLabel;
    public final TextView statusLabel;
    public final TextView headerLabel;

    protected OrderDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, TextView editTitleLabel, ImageView productImage,
            TextView productName, TextView productDetails, TextView estimatedDeliveryLabel, TextView lastUpdatedLabel, View divider,
            TextView statusTitleLabel, TextView statusLabel, TextView headerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.editTitleLabel = editTitleLabel;
        this.productImage = productImage;
        this.productName = productName;
        this.productDetails = productDetails;
        this.estimatedDeliveryLabel = estimatedDeliveryLabel;
        this.lastUpdatedLabel = lastUpdatedLabel;
        this.divider = divider;
        this.statusTitleLabel = statusTitleLabel;
        this.statusLabel = statusLabel;
        this.headerLabel = headerLabel;
    }

    public static OrderDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OrderDetailsBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.order_item, root, attachToRoot, null);
    }

    public abstract void setItem(OrderModel item);
}
