/*
 * Binds a currency amount row: an icon, a label, a formatted amount, a text size and the widths of
 * two views, each refreshed only when the value it depends on has changed. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and runs only the adapter calls whose mask meets them. Bit 64, set by
 * invalidateAll, is in every mask, so the first pass after construction binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import addons.AddOnsBindings;
import analytics2.ViewUtils;
import resources.Dimens;
import resources.Indexes;

public class CurrencyAmountBinding2 extends CurrencyAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ConstraintLayout innerLayout;
    @NonNull
    private final Space spacer;
    // runtime
    private long mDirtyFlags = -1L;

    public CurrencyAmountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's six views into an array indexed by binding slot, and
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CurrencyAmountBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView) bindings[5]);
        // Each view's tag is cleared once the view has been mapped into its field.
        iconView.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        spacer = (Space) bindings[1];
        spacer.setTag(null);
        innerLayout = (ConstraintLayout) bindings[2];
        innerLayout.setTag(null);
        labelText.setTag(null);
        amountView.setTag(null);
        setRootTag(root);
        // Must come last: it schedules the first pass, which reads every view assigned above.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits of mDirtyFlags: 1 setColor, 2 setCode, 4 setLabel, 8 setStyle, 16 setSize, 32
        // setRatio, 64 full rebind.
        long dirtyFlags;
        // Copy-and-clear under the lock, so a setter running during this pass sets bits for the
        // next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer amountStyle = mAmountStyle;
        String amountCode = mAmountCode;
        String amountLabel = mAmountLabel;
        Integer amountSize = mAmountSize;
        Integer amountColor = mAmountColor;
        int amountStyleInt = 0;
        Float amountRatio = mAmountRatio;
        int amountTextSize = 0;
        // Masks: 65 = 64|1 drives the icon, 98 = 64|32|2 needs both ratio and code for the amount,
        // 68 = 64|4 the label, 72 = 64|8 the inner layout width, 80 = 64|16 the spacer width, and
        // 64 alone the text size, which is set only on a full rebind.
        long dirtyFlagsAndThirtyNine = dirtyFlags & 65L;
        long dirtyFlagsAndSixtySix = dirtyFlags & 98L;
        long dirtyFlagsAndSixtyFour = dirtyFlags & 68L;
        long dirtyFlagsAndNineTwo = dirtyFlags & 72L;
        long dirtyFlagsAndEighty = dirtyFlags & 64L;
        long dirtyFlagsAndEightyNine = dirtyFlags & 80L;
        // safeUnbox turns a null Integer into 0, so a cleared value reaches setImageResource as 0.
        if (dirtyFlagsAndThirtyNine != 0L)
            amountStyleInt = safeUnbox(amountStyle);
        if (dirtyFlagsAndEighty != 0L)
            amountTextSize = Dimens.amount_text_size;
        if (dirtyFlagsAndThirtyNine != 0) ViewUtils.setImageResource(iconView, amountStyleInt);
        if (dirtyFlagsAndEightyNine != 0)
            app.payment.viewmodel.BindingAdapters.setViewWidth(spacer, amountColor);
        if (dirtyFlagsAndNineTwo != 0L)
            app.payment.viewmodel.BindingAdapters.setViewWidth(innerLayout, amountSize);
        if (dirtyFlagsAndSixtyFour != 0L)
            TextViewBindingAdapter.setText(labelText, amountLabel);
        if (dirtyFlagsAndEighty != 0L)
            app.payment.viewmodel.BindingAdapters.setTextSizeRes(amountView, amountTextSize);
        // Example: setCode alone leaves dirtyFlags = 2; 2 & 98 = 2, so the currency is rebound,
        // while 2 & 65 and 2 & 68 are 0, so the icon and label are skipped.
        if (dirtyFlagsAndSixtySix != 0L)
            AddOnsBindings.bindCurrency(amountView, amountRatio, amountCode);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits added by setters since the last pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 64 alone is part of every mask.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (field count 0), so no change ever arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id it does not know; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (Indexes.color == variableId)
            setColor((Integer) variable);
        else if (Indexes.code == variableId) setCode((String) variable);
        else if (Indexes.label == variableId) setLabel((String) variable);
        else if (Indexes.style == variableId) setStyle((Integer) variable);
        else if (Indexes.size == variableId) setSize((Integer) variable);
        else if (Indexes.ratio == variableId) setRatio((Float) variable);
        else variableSet = false;

        return variableSet;
    }

    @Override
    public void setRatio(@Nullable Float ratio) {
        // The field is written outside the lock; only the dirty bit is guarded.
        mAmountRatio = ratio;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(Indexes.ratio);
        super.requestRebind();
    }

    @Override
    public void setCode(@Nullable String amountCode) {
        mAmountCode = amountCode;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(Indexes.code);
        super.requestRebind();
    }

    @Override
    public void setColor(@Nullable Integer amountColor) {
        // Stores into mAmountStyle, which executeBindings turns into the icon resource under bit
        // 1.
        mAmountStyle = amountColor;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.color);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String amountLabel) {
        mAmountLabel = amountLabel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(Indexes.label);
        super.requestRebind();
    }

    @Override
    public void setSize(@Nullable Integer amountSize) {
        // Stores into mAmountColor, which executeBindings applies as the spacer width under bit
        // 16.
        mAmountColor = amountSize;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(Indexes.size);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable Integer layoutStyle) {
        // Stores into mAmountSize, which executeBindings applies as the inner layout width under
        // bit 8.
        mAmountSize = layoutStyle;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(Indexes.style);
        super.requestRebind();
    }

}
