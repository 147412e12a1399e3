/*
 * Binds a TimelineItem2 model and a Function3 listener to a timeline card. The card holds icons, a
 * title and subtitle, two currency amounts, a spacer and an empty-state frame. setModel sets dirty
 * bit 0x1, setListItem sets 0x2 and invalidateAll sets 0x4, each under the instance lock before
 * requesting a rebind. executeBindings rewrites the views when 0x1 or 0x4 is set. When 0x4 is set,
 * it also attaches the card's click listener and the amount text size.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.listeners.ClickListener;
import app.payment.viewmodel.BindingAdapters;
import app.payment.viewmodel.TimelineItem2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import addons.AddOnsBindings;
import kotlin.jvm.functions.Function3;
import resources.Dimens;
import resources.Indexes;
import resources.ViewIds;

public class SummaryCardBinding extends TimelineItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The secondary icon has no binding tag, so it is found by id and placed in slot 11 of the
        // twelve-slot array.
        sViewsWithIds.put(ViewIds.pagerHeaderSecondaryIcon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public SummaryCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SummaryCardBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Slots follow the layout's tag numbers. Slots 0, 1 and 6 are kept here as mboundView
        // fields, and the rest go to TimelineItemBinding.
        super(bindingComponent, root0, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView) bindings[5]
            , (com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Space) bindings[7]
            );
        this.startIcon.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.amountView.setTag(null);
        this.secondaryAmountView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        // Called last so the first full rebind finds mCallback11 ready. That listener forwards
        // clicks to onItemClick with source id 1.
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
            // A full rebind uses 0x4 here because 0x1 and 0x2 belong to the two variables.
            mDirtyFlags = 0x4L;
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
            // Two ids are accepted: Indexes.item goes to setModel and Indexes.listener goes to
            // setListItem. Any other id returns false.
            if (Indexes.item == variableId) {
                setModel((TimelineItem2) variable);
            }
            else if (Indexes.listener == variableId) {
                setListItem((Function3) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TimelineItem2 Model) {
        // The field is written before the flag, so the rebind that follows sees the new model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.item);
        super.requestRebind();
    }
    @Override
    public void setListItem(@Nullable Function3 ListItem) {
        // The 0x2 flag set here is outside the 0x5 and 0x4 masks tested in executeBindings, so a
        // listener change alone redraws no view.
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.listener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimelineItem2 model = this.model;
        // 0x5 combines a model change (0x1) with a full rebind (0x4). For example, flags of 0x2
        // from setListItem alone give 0 here.
        long modelDirtyFlags = dirtyFlags & 0x5L;
        int contentVisibility;
        if (modelDirtyFlags != 0) {
            if (modelDirtyFlags != 0) {
                // Bits 0x40 and 0x88 only record branch choices, and neither includes 0x1, 0x2 or
                // 0x4.
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= 0x88L;
            }
            // 8 is the value of View.GONE, so the ConstraintLayout in slot 6 is hidden whenever
            // this block runs.
            contentVisibility = 8;
        } else {
            contentVisibility = 0;
        }
        long initialDirtyFlags = 0x4L & dirtyFlags;
        int amountTextSize;
        if (initialDirtyFlags != 0) {
            // This is the resource id of the amount text size, which is applied only on a full
            // rebind.
            amountTextSize = Dimens.amountTextSize;
        } else {
            amountTextSize = 0;
        }
        if((dirtyFlags & 0x5L) != 0) {
            ViewUtils.setImageResource(this.startIcon, 0);
            BindingAdapters.setViewWidth(this.cardView, 0);
            BindingAdapters.setViewWidth(this.contentLayout, 0);
            // bindEmptyState receives the whole model that was captured at the start of the pass.
            BindingAdapters.bindEmptyState(this.mboundView1, model);
            BindingAdapters.setViewWidth(this.mboundView1, 0);
            this.mboundView6.setVisibility(contentVisibility);
            AddOnsBindings.bindCurrency(this.amountView, 0.0F, null);
            AddOnsBindings.bindCurrency(this.secondaryAmountView, 0.0F, null);
            TextViewBindingAdapter.setText(this.titleView, null);
            TextViewBindingAdapter.setText(this.subtitleView, null);
            BindingAdapters.setViewWidth(this.spacer, 0);
        }
        if (initialDirtyFlags != 0) {
            // The click listener and the text sizes depend on neither variable, so they are
            // applied only when invalidateAll has set 0x4.
            this.cardView.setOnClickListener(mCallback11);
            BindingAdapters.setTextSizeRes(this.amountView, amountTextSize);
            BindingAdapters.setTextSizeRes(this.secondaryAmountView, amountTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
