/*
 * Concrete binding for a card with an image, two texts and a currency amount. The constructor maps
 * the inflated views and calls invalidateAll, setters add bits to dirtyFlags, and executeBindings
 * snapshots and clears those bits before writing the views. Bit 0 (value 1) marks the view model
 * and bit 1 (value 2) marks a full rebind. Any set bit resets both texts to null, the amount to
 * 0.0 and the image with null options.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import app.deviceupgrade.ui.DeviceUpgradeBindings;
import app.overlay.CollectionAndDelivery;
import resources.Indexes;
import app.widgets.WidgetBindings;

public class CurrencyCardBinding extends SingleImageBinding {
    private static final ViewDataBinding.IncludedLayouts inflateInfo = null;
    private static final SparseIntArray sparseIds = null;
    private final CurrencyTextCustomView amountView;
    /**
     * Starts at -1, with all bits set, and invalidateAll in the constructor replaces that with 2.
     * Zero means nothing is pending.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView secondaryText;
    private final TextView primaryText;

    public CurrencyCardBinding(DataBindingComponent component, View view) {
        // Five slots, with no included layouts and no id-mapped views, so mapBindings finds every
        // view through its binding tag.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts) CurrencyCardBinding.inflateInfo, (SparseIntArray) CurrencyCardBinding.sparseIds));
    }

    private CurrencyCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the image view, which the superclass keeps as image; slots 0, 2, 3 and 4 are
        // stored in this class.
        super(component, root, 0, (ImageView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) drops the binding tag that mapBindings used to locate the view.
        rootLayout.setTag(null);
        primaryText = (TextView) bindings[2];
        primaryText.setTag(null);
        secondaryText = (TextView) bindings[3];
        secondaryText.setTag(null);
        amountView = (CurrencyTextCustomView) bindings[4];
        amountView.setTag(null);
        ((SingleImageBinding) this).image.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen
            // here.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Only Indexes.viewModel is accepted. The value goes to the helper call below, and
        // setViewModel then receives null, so true is returned for this id whatever the value is.
        if (Indexes.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(value);
            setViewModel(null);
        } else {
            handled = false;
        }

        // False for any other id tells the caller this layout has no such variable.
        return handled;
    }

    @Override
    public void setViewModel(CollectionAndDelivery viewModel) {
        synchronized(this) {
            // Sets bit 0, notifies observers of Indexes.viewModel and schedules a rebind. The
            // argument is not stored in any field here.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized(this) {
            currentDirtyFlags = dirtyFlags;
            // Snapshot and clear happen under one lock, so a bit set by a setter after this point
            // survives for the next pass.
            dirtyFlags = 0L;
        }

        // Mask 3 covers both bits. After setViewModel the flags are 1, and 1 & 3 = 1, so every
        // view is rewritten with fixed values that do not come from a model.
        if ((currentDirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryText, null);
            DeviceUpgradeBindings.bindFreePrice(amountView, 0.0F);
            WidgetBindings.setImageWithOptions(((SingleImageBinding) this).image, null, null, null, null);
        }
    }
}
