/*
 * Binds an OrderModel variable to an order card. The card holds a header, a product image, name
 * and details, and estimated-delivery, last-updated and status texts, plus a divider found by id.
 * setItem and invalidateAll set dirty bits 0x1 and 0x2 under the instance lock and request a
 * rebind, and executeBindings reads and clears them. A full rebind sets the two fixed localized
 * titles. Either bit rewrites the product, delivery, last-updated and status views from values
 * computed inside executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.localization.TextBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import model.OrderModel;
import resources.Indexes;
import resources.ViewIds;

public class OrderDetailsBinding extends OrderDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider has no binding tag, so it is located by id and placed in slot 10 of the
        // eleven-slot array.
        sViewsWithIds.put(ViewIds.divider, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public OrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Array slots follow the layout's tag numbers, not this parameter order. For example, slot
        // 1 is the last argument and slot 10 is the divider.
        super(bindingComponent, root0, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.editTitleLabel.setTag(null);
        this.productImage.setTag(null);
        this.productName.setTag(null);
        this.productDetails.setTag(null);
        this.estimatedDeliveryLabel.setTag(null);
        this.lastUpdatedLabel.setTag(null);
        this.statusTitleLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.headerLabel.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (Indexes.order == variableId) {
                setItem((OrderModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderModel Item) {
        // ORs in 0x1 so a pending full rebind from invalidateAll is kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.order);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String estimatedDeliveryKey;
        String productDetailsText;
        int productDetailsVisibility;
        String[] lastUpdatedArgs;
        if (itemDirtyFlags != 0) {
            if (itemDirtyFlags != 0) {
                // 0x14 sets bits 0x4 and 0x10 to record a branch choice. Neither bit is 0x1 or
                // 0x2, so the apply blocks below are unaffected.
                dirtyFlags |= 0x14L;
            }
            estimatedDeliveryKey = "my_orders_estimated_delivery";
            // String.format prints a null argument as "null", so this gives "null-null".
            productDetailsText = String.format("%s-%s", null, null);
            // The double-dash separator lets the split below produce exactly two parts:
            // "null--null" becomes {"null", "null"}.
            String lastUpdated = String.format("%s--%s", null, null);
            // INVISIBLE hides the details text but keeps its space in the layout, unlike GONE.
            productDetailsVisibility = android.view.View.INVISIBLE;
            // the two parts become the arguments of the localized text
            lastUpdatedArgs = lastUpdated != null ? lastUpdated.split("--") : null;
        } else {
            // This branch is reached only when neither bit is set, and the apply block is then
            // skipped, so these values only initialize the locals.
            productDetailsVisibility = 0;
            estimatedDeliveryKey = null;
            productDetailsText = null;
            lastUpdatedArgs = null;
        }
        if ((0x2L & dirtyFlags) != 0) {
            // These two titles do not depend on the order, so they are set only on a full rebind.
            TextBindings.setLocalizedText(this.editTitleLabel, "add_calls_edit_title", null);
            TextBindings.setLocalizedText(this.statusTitleLabel, "my_orders_status", null);
        }
        if((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setImageByName(this.productImage, null);
            TextViewBindingAdapter.setText(this.productName, null);
            TextViewBindingAdapter.setText(this.productDetails, productDetailsText);
            this.productDetails.setVisibility(productDetailsVisibility);
            TextBindings.setLocalizedText(this.estimatedDeliveryLabel, estimatedDeliveryKey, null);
            // The last-updated title takes the split parts as its arguments. The delivery label
            // above gets its key from estimatedDeliveryKey.
            TextBindings.setLocalizedText(this.lastUpdatedLabel, "my_orders_last_updated_title", lastUpdatedArgs);
            TextViewBindingAdapter.setText(this.statusLabel, null);
            TextViewBindingAdapter.setText(this.headerLabel, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
