/*
 * Binds a price summary card to an amount state and a currency state, and tracks what changed in a
 * bit mask: bit 1 for setAmountState(), bit 2 for setCurrencyState() and bit 4 for a full rebind
 * from invalidateAll(). Each setter records its bit and requests a rebind. executeBindings() later
 * takes and clears the mask under the same lock, and writes views only for the bits it tests.
 * Apart from the amount item handed to bindEmptyState(), its view writes use fixed values. A card
 * click reaches onItemClick() through the ClickListener with id 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import analytics2.ViewUtils;
import listeners.ClickListener;
import app.payment.viewmodel.BindingAdapters;
import app.payment.viewmodel.TimelineItem2;
import addons.AddOnsBindings;
import kotlin.jvm.functions.Function3;
import resources.Dimens;
import resources.Indexes;
import resources.ViewIds;

public class CardCurrencyBinding extends CurrencyBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 10 of the 11-entry array from mapBindings() is the view with the price summary root id;
     * the constructor casts it to AppCompatImageView and passes it as the second image.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.priceSummaryRoot, 10);
    }

    private final LinearLayout linearRoot;
    private final FrameLayout frameRoot;
    private final CardView cardRoot;
    private final Space spacer;
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set so hasPendingBindings() is true before the first bind; the
     * constructor's invalidateAll() then leaves only bit 4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 11 views of the inflated layout in one pass and hands the array to the private
     * constructor.
     */
    public CardCurrencyBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The array slots are fixed by the layout: 3, 10, 5, 9, 4 and 8 go to the superclass, and 0,
     * 1, 2, 6 and 7 are kept here. The listener is created before invalidateAll() so the first
     * executeBindings() can attach it.
     */
    private CardCurrencyBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (AppCompatImageView) objects[3], (AppCompatImageView) objects[10], (CurrencyTextCustomView) objects[5], (CurrencyTextCustomView) objects[9], (TextView) objects[4], (TextView) objects[8]);
        this.imageIcon.setTag(null);
        this.linearRoot = (LinearLayout) objects[0];
        this.linearRoot.setTag(null);
        this.frameRoot = (FrameLayout) objects[1];
        this.frameRoot.setTag(null);
        this.cardRoot = (CardView) objects[2];
        this.cardRoot.setTag(null);
        this.spacer = (Space) objects[6];
        this.spacer.setTag(null);
        this.constraintRoot = (ConstraintLayout) objects[7];
        this.constraintRoot.setTag(null);
        this.priceNew.setTag(null);
        this.priceOld.setTag(null);
        this.textLabel.setTag(null);
        this.textValue.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Setting the mask to exactly 4 replaces any pending setter bits; bit 4 still passes the
        // mask 5 test in executeBindings(), so a full rebind redoes both blocks anyway.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id and changes nothing; a value of the wrong type for a
        // matched id fails the cast with ClassCastException.
        if (Indexes.amountState == variableId) {
            setAmountState((TimelineItem2) variable);
        } else if (Indexes.currencyState == variableId) {
            setCurrencyState((Function3) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAmountState(TimelineItem2 item) {
        // The item is stored before bit 1 is raised, so a rebind that sees the bit also sees this
        // item.
        this.amountState = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.amountState);
        super.requestRebind();
    }

    @Override
    public void setCurrencyState(Function3 model) {
        this.currencyState = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(Indexes.currencyState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int viewWeight;
        int margin = 0;
        int viewVisibilityState = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TimelineItem2 item = this.amountState;
        // Mask 5 is bit 1 or bit 4. Example: after only setCurrencyState() the mask is 2, so j2
        // and j3 are both 0 and executeBindings() writes no view.
        long j2 = 5 & j;
        if (j2 != 0) {
            if (j2 != 0) {
                j |= 64;
            }
            if ((j & 5) != 0) {
                j |= 136;
            }
            // Stays 0 when neither bit 1 nor bit 4 is set, but in that case the block that applies
            // it is skipped too.
            viewVisibilityState = 8;
        }
        long j3 = j & 4;
        if (j3 != 0) {
            // Chosen only on a full rebind; otherwise the 0 from margin is picked, but the
            // text-size block is skipped then, so the 0 is never applied.
            viewWeight = Dimens.margin;
        } else {
            viewWeight = margin;
        }
        if ((j & 5) != 0) {
            ViewUtils.setImageResource(this.imageIcon, 0);
            // The only write in this block that depends on the stored amount item; a null item is
            // passed along as it is.
            BindingAdapters.bindEmptyState(this.frameRoot, item);
            BindingAdapters.setViewWidth(this.frameRoot, 0);
            BindingAdapters.setViewWidth(this.cardRoot, 0);
            BindingAdapters.setViewWidth(this.spacer, 0);
            // GONE hides constraintRoot; the adapter after it sets only its width.
            this.constraintRoot.setVisibility(viewVisibilityState);
            BindingAdapters.setViewWidth(this.constraintRoot, 0);
            AddOnsBindings.bindCurrency(this.priceNew, 0.0f, null);
            AddOnsBindings.bindCurrency(this.priceOld, 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLabel, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValue, null);
        }
        // The click listener and the price text sizes are set only on the rebind bit 4, once per invalidateAll().
        if (j3 != 0) {
            this.cardRoot.setOnClickListener(this.clickListener);
            BindingAdapters.setTextSizeRes(this.priceNew, viewWeight);
            BindingAdapters.setTextSizeRes(this.priceOld, viewWeight);
        }
    }

    // The card click carries no action.
    @Override
    public final void onItemClick(int id, View view) {
    }
}
