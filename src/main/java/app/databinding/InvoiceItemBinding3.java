package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import invoices.InvoicesViewModel;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;

/**
 * Binding for invoices_item. Variable 51 is the invoice and 137 the InvoicesViewModel that formats
 * its texts; a tap on the row opens the invoice. Dirty bits: 0x1 invoice, 0x2 listener, 0x4 all.
 */
public class InvoiceItemBinding3 extends InvoiceItemBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.invoice_item_start_guideline, 5);
        sViewsWithIds.put(R.id.invoice_item_end_guideline, 6);
        sViewsWithIds.put(R.id.invoice_item_status_icon, 7);
        sViewsWithIds.put(R.id.invoice_item_note, 8);
        sViewsWithIds.put(R.id.invoice_item_action, 9);
    }

    private final View mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InvoiceItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InvoiceItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.dueDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setInvoice((InvoicesItemResponse) variable);
        } else if (137 == variableId) {
            setListener((InvoicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInvoice(@Nullable InvoicesItemResponse invoice) {
        this.invoice = invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setListener(@Nullable InvoicesViewModel listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final InvoicesItemResponse invoice = this.invoice;
        final InvoicesViewModel listener = this.listener;
        if ((dirtyFlags & 0x7L) != 0 && invoice != null && listener != null) {
            TextViewBindingAdapter.setText(this.titleText, listener.formatMonthYear(invoice));
            TextViewBindingAdapter.setText(this.amountText, listener.formatAmountDue(invoice));
            TextViewBindingAdapter.setText(this.dateText, listener.formatItemNumber(invoice));
            TextViewBindingAdapter.setText(this.dueDateText, listener.formatDueDate(invoice));
            this.mboundView0.setOnClickListener(v -> listener.openInvoice(invoice));
        }
    }
}
