/*
 * Binds an appointment card: an image, three localized action texts, a title, a footer with a
 * time-slot text, and two included sub-layouts that are invalidated and executed together with
 * this binding. Setters and the included bindings' change callbacks set bits in dirtyFlags.
 * executeBindings takes those bits under the lock, refreshes the matching views, then runs the
 * included bindings. Bit 0x10 is the full refresh, 0x4 the product, 0x8 the price, and 0x1 and 0x2
 * record all-properties changes reported by the two included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.appointments2.AppointmentDetails;
import booking.AppointmentFormatter;
import booking.TimeSlotSummary;
import app.localization.TextBindings;
import resources.Indexes;
import resources.LayoutIds;
import app.widgets.WidgetBindings;

public class AppointmentStoreBinding extends ProductCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 1, the ConstraintLayout, hosts two includes: store_card in binding slot 8 and
        // store_requirements_card in slot 9; 10 is the total slot count, the same as passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"store_card", "store_requirements_card"}, new int[]{8, 9},
                new int[]{LayoutIds.store_card, LayoutIds.store_requirements_card});
        sViewsWithIds = null;
    }
    
    // views
    private final CardView mboundWidget0;
    private final ConstraintLayout mboundWidget1;

    public AppointmentStoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppointmentStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields; onFieldChange maps id 0 to the
        // ImageTextBinding3 and id 1 to the ValueCardBinding.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (Button) bindings[6]
            , (ValueCardBinding) bindings[9]
            , (ImageTextBinding3) bindings[8]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.productImage.setTag(null);
        this.primaryButton.setTag(null);
        this.mboundWidget0 = (CardView) bindings[0];
        this.mboundWidget0.setTag(null);
        this.mboundWidget1 = (ConstraintLayout) bindings[1];
        this.mboundWidget1.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests are
        // handled through this one.
        setContainedBinding(this.priceView);
        setContainedBinding(this.detailsView);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits set at start, so the binding reports pending work before invalidateAll assigns its
     * value.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, since executeBindings here is what
        // runs it.
        if (detailsView.hasPendingBindings()) {
            return true;
        }
        if (priceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for a full refresh; the included bindings are invalidated too
                // because this class drives their execution.
                dirtyFlags = 0x10L;
        }
        detailsView.invalidateAll();
        priceView.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequirementsState((ImageTextBinding3) object, fieldId);
            case 1 :
                return onChangeStoreCardState((ValueCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequirementsState(ImageTextBinding3 RequirementsState, int fieldId) {
        // Only the all-properties notice sets a bit; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == Indexes._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreCardState(ValueCardBinding StoreCardState, int fieldId) {
        if (fieldId == Indexes._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so the included layouts observe with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailsView.setLifecycleOwner(lifecycleOwner);
        priceView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false only for ids other than product and price, telling the caller the variable
        // is not used by this layout.
        if (Indexes.product == variableId) {
            setProduct((AppointmentDetails) variable);
        } else {
            if (Indexes.price != variableId) {
                return false;
            }
            setPrice((TimeSlotSummary) variable);
        }
        return true;
    }

    @Override
    public void setProduct(@Nullable AppointmentDetails Product) {
        synchronized(this) {
            // Bit 0x4 is read through the 0x14 mask in executeBindings, together with the
            // full-refresh bit.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Indexes.product);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable TimeSlotSummary Price) {
        // Stored for executeBindings to read; bit 0x8 then selects the footer update through the
        // 0x18 mask.
        this.mPrice = Price;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(Indexes.price);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the footer is bound from a single value even if setPrice runs during this
        // pass.
        TimeSlotSummary price = this.mPrice;
        long productDirtyFlags = dirtyFlags & 0x14L;
        int priceViewVisibility;

        // rebinding the product hides the included store card
        if (productDirtyFlags != 0) {
            if (productDirtyFlags != 0) {
                dirtyFlags |= 0x40L;
            }
            // 8 is View.GONE and 0 View.VISIBLE; for example, after invalidateAll the flags are
            // 0x10, 0x10 & 0x14 is nonzero, so the price view is hidden.
            priceViewVisibility = 8;
        } else {
            priceViewVisibility = 0;
        }
        // Nonzero for a price change (0x8) or a full refresh (0x10); for example, flags of 0x8
        // alone give 0x8 here but 0 for the product mask, so only the footer is redrawn.
        long priceDirtyFlags = 0x18L & dirtyFlags;
        // The image, the price view's visibility and item, and the title are reset together
        // whenever the product or a full refresh is flagged.
        if ((0x14L & dirtyFlags) != 0) {
            WidgetBindings.setImageWithOptions(productImage, null, null, null, null);
            priceView.getRoot().setVisibility(priceViewVisibility);
            priceView.setItem(null);
            TextViewBindingAdapter.setText(titleText, null);
        }
        // The three action texts use fixed keys, so they are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            TextBindings.setLocalizedText(primaryButton, "your_appointments_change_booking_button", null);
            TextBindings.setLocalizedText(secondaryButton, "your_appointments_get_store_directions_button", null);
            TextBindings.setLocalizedText(subtitleText, "your_appointments_cancel_booking_button", null);
        }
        if (priceDirtyFlags != 0) {
            AppointmentFormatter.bindTimeSlotText(footerText, price);
        }
        // Runs the included bindings in this same pass, after this layout's own views have been
        // updated.
        ViewDataBinding.executeBindingsOn(detailsView);
        ViewDataBinding.executeBindingsOn(priceView);
    }
}
