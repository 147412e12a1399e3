/*
 * Binds one selected-amount row inside a LinearLayout: an icon, a sized container and spacer, a
 * currency amount view and a caption. Each of the six nullable setters stores its value in an
 * inherited field and sets one dirty bit. executeBindings maps each bit to the views that depend
 * on it. Bit 0x40 from invalidateAll refreshes everything, including the amount colour, which is
 * applied only then. No observables are registered, so onFieldChange returns false and values
 * change only through the setters.
 */
package app.ui.binding;

import addons.AddOnsBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ImageBindings;
import resources.Dimens;
import resources.Indexes;

public class TopUpSelectedAmountBinding extends CurrencyItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private final Space mSpacer;

    /**
     * Bits are 0x1 count, 0x2 hint, 0x4 label, 0x8 offset, 0x10 limit, 0x20 ratio and 0x40
     * invalidateAll (64); -1 keeps the binding pending until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;

    public TopUpSelectedAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TopUpSelectedAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // bindings[0] (the root LinearLayout) and [1] (the Space) are kept here; [2] to [5] go to
        // the base class as container, icon, caption and amount.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSpacer = (android.widget.Space) bindings[1];
        this.mSpacer.setTag(null);
        this.amount.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        return false ;
    }

    /**
     * Each value is cast to its setter's type, so a wrong type throws ClassCastException, while
     * null passes through to the nullable setters; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Indexes.count == variableId) {
            setCount((Integer) variable);
        }
        else if (Indexes.hint == variableId) {
            setHint((String) variable);
        }
        else if (Indexes.label == variableId) {
            setLabel((String) variable);
        }
        else if (Indexes.offset == variableId) {
            setOffset((Integer) variable);
        }
        else if (Indexes.limit == variableId) {
            setLimit((Integer) variable);
        }
        else if (Indexes.ratio == variableId) {
            setRatio((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ratio and hint (bits 0x20 and 0x2) feed the same bindCurrency call, so changing either
     * re-issues it with both current values.
     */
    @Override
    public void setRatio(@Nullable Float Ratio) {
        this.mRatio = Ratio;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(Indexes.ratio);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.hint);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.count);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Indexes.label);
        super.requestRebind();
    }
    @Override
    public void setLimit(@Nullable Integer limit) {
        this.mLimit = limit;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(Indexes.limit);
        super.requestRebind();
    }
    @Override
    public void setOffset(@Nullable Integer offset) {
        this.mOffset = offset;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(Indexes.offset);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a setter that runs during this pass sets
        // a new bit and the next pass applies its value.
        Integer Count = mCount;
        String Hint = mHint;
        String label = mLabel;
        Integer containerOffset = mOffset;
        Integer spacerLimit = mLimit;
        Float Ratio = mRatio;
        int iconCount = 0;
        int amountColor = 0;

        // safeUnbox gives 0 for a null count, so setCount(null) leads to resource id 0 being
        // passed to setImageResId.
        if ((dirtyFlags & 0x41L) != 0) {

            iconCount = ViewDataBinding.safeUnbox(Count);
        }
        // Dimens.amount_color is fixed, so the colour is set only on a full rebind (0x40).
        if ((dirtyFlags & 0x40L) != 0) {

            amountColor = Dimens.amount_color;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ImageBindings.setImageResId(this.icon, iconCount);
        }
        // The offset sizes the container and the limit sizes the spacer, each passed boxed to
        // setViewWidth, including when null.
        if ((dirtyFlags & 0x48L) != 0) {
            app.payment.viewmodel.BindingAdapters.setViewWidth(this.container, containerOffset);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            app.payment.viewmodel.BindingAdapters.setViewWidth(this.mSpacer, spacerLimit);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            app.payment.viewmodel.BindingAdapters.setCurrencyColor(this.amount, amountColor);
        }
        // For example, setHint alone leaves 0x2, which matches only this 0x62 mask, so
        // bindCurrency is the only call this pass makes.
        if ((dirtyFlags & 0x62L) != 0) {

            AddOnsBindings.bindCurrency(this.amount, Ratio, Hint);
        }
        // The label goes as-is to setLocalizedText and changes only with bit 0x4 or a full rebind.
        if ((dirtyFlags & 0x44L) != 0) {
            app.localization.TextBindings.setLocalizedText(this.caption, label, null);
        }
    }
}
