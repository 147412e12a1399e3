/*
 * Binds an invoice detail screen to an InvoiceDetailViewModel. Five text views show its string
 * LiveData values, a ProgressBar follows pdfReadyFlag, and a clickable text view is enabled by
 * downloadComplete. Each of the seven LiveData values owns one bit of mDirtyFlags (0x1 to 0x40),
 * the model setter owns 0x100 and invalidateAll owns 0x200. executeBindings snapshots the bits,
 * re-reads only the LiveData whose own bit or one of the two shared bits is set, then writes only
 * the matching views. Clicks go through a ClickHandler back into _internalCallbackOnClick, which
 * asks the current model to share the PDF.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewAdaptersKt;
import clicks.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel;
import events.EventBus;

/**
 * Implements ClickHandler.ClickCallback so the single listener built in the constructor can call
 * back into this binding with its source id.
 */
public class InvoiceDetailBinding extends InvoicesBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 8 to 16 are id-only views passed to the superclass, while
        // slots 1 to 7 carry binding expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.invoice_details_layout, 11);
        sViewsWithIds.put(R.id.guidelineStart, 12);
        sViewsWithIds.put(R.id.guidelineEnd, 13);
        sViewsWithIds.put(R.id.item_due_date_label, 14);
        sViewsWithIds.put(R.id.pdfRootView, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
    }

    /**
     * Slot 0, the root layout, and slot 6, the ProgressBar, are bound here but are not superclass
     * fields.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ProgressBar mboundView6;
    /**
     * Created once with source id 1 and reused on every pass that attaches click listeners.
     */
    private final android.view.View.OnClickListener mCallback;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public InvoiceDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 slots, indices 0 to 16, must agree with the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 observable local fields match localFieldId 0 to 6 and the seven LiveData
        // registrations in executeBindings.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // Clears the tags of every view that has a binding expression, after mapBindings has used
        // them.
        this.totalAmountText.setTag(null);
        this.issueDateText.setTag(null);
        this.dueDateText.setTag(null);
        this.invoiceNumberText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.noInvoicesText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Sets only bit 0x200 and schedules the first pass, which reads every LiveData and
        // attaches mCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so this single bit forces
                // a full rebind.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 35 stores the EventBus and id 137 the InvoiceDetailViewModel; any other id returns
        // false.
        if (35 == variableId) {
            setViewModel((EventBus) variable);
        }
        else if (137 == variableId) {
            setInvoicesViewModel((InvoiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EventBus viewModel) {
        // Only stores the value. No dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from mViewModel.
        this.mViewModel = viewModel;
    }
    @Override
    public void setInvoicesViewModel(InvoiceDetailViewModel invoicesViewModel) {
        this.mInvoicesViewModel = invoicesViewModel;
        synchronized(this) {
            // 0x100 is in every LiveData mask (0x301 to 0x340), so a new model makes all seven
            // values be re-read and re-observed. It is not in the 0x200-only listener mask.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 follow the registration order in executeBindings: amountUnit,
        // paymentDueDate, invoiceNumber, billingPeriod, downloadComplete, pdfReadyFlag, amountDue.
        // Slot n sets bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onFlag2Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onFlag4Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFlag8Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFlag16Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onFlag32Changed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFlag64Changed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFlag1Changed(androidx.lifecycle.LiveData<java.lang.String> ViewModelAmountUnit, int fieldId) {
        // Only field id 0 counts as a change; other ids return false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag2Changed(androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentDueDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag4Changed(androidx.lifecycle.LiveData<java.lang.String> ViewModelInvoiceNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag8Changed(androidx.lifecycle.LiveData<java.lang.String> ViewModelBillingPeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag16Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDownloadComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag32Changed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPdfReadyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: amountDue emits a new string and bit 0x40 is set. On the next pass only the 0x340
     * read block and its setter match, so just issueDateText is rewritten.
     */
    private boolean onFlag64Changed(androidx.lifecycle.LiveData<java.lang.String> ViewModelAmountDue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so emissions during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmountUnitGet = null;
        int viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGetViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmountDue = null;
        java.lang.Boolean viewModelDownloadCompleteGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadCompleteGet = false;
        java.lang.String viewModelPaymentDueDateGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmountUnit = null;
        java.lang.String viewModelInvoiceNumberGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPaymentDueDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInvoiceNumber = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBillingPeriod = null;
        java.lang.String viewModelBillingPeriodGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPdfReadyFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDownloadComplete = null;
        java.lang.String viewModelAmountDueGet = null;
        java.lang.Boolean viewModelPdfReadyFlagGet = null;
        boolean viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGet = false;
        InvoiceDetailViewModel viewModel = this.mInvoicesViewModel;

        // 0x37f is the union of all seven LiveData bits, the model bit and the invalidate bit.
        // When none of them is set, the whole read section is skipped.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block re-reads its LiveData only when its own bit, 0x100 or 0x200 is set.
            // Otherwise its local stays null, but the setter below uses the same mask and is
            // skipped too, so no view is cleared.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountUnit
                        viewModelAmountUnit = viewModel.getAmountUnit();
                    }
                    // Points slot 0 at the LiveData the current model returns, so later emissions
                    // reach onFlag1Changed.
                    updateLiveDataRegistration(0, viewModelAmountUnit);


                    if (viewModelAmountUnit != null) {
                        // read viewModel.amountUnit.get()
                        viewModelAmountUnitGet = viewModelAmountUnit.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentDueDate
                        viewModelPaymentDueDate = viewModel.getPaymentDueDate();
                    }
                    updateLiveDataRegistration(1, viewModelPaymentDueDate);


                    if (viewModelPaymentDueDate != null) {
                        // read viewModel.paymentDueDate.get()
                        viewModelPaymentDueDateGet = viewModelPaymentDueDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invoiceNumber
                        viewModelInvoiceNumber = viewModel.getInvoiceNumber();
                    }
                    updateLiveDataRegistration(2, viewModelInvoiceNumber);


                    if (viewModelInvoiceNumber != null) {
                        // read viewModel.invoiceNumber.get()
                        viewModelInvoiceNumberGet = viewModelInvoiceNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.billingPeriod
                        viewModelBillingPeriod = viewModel.getBillingPeriod();
                    }
                    updateLiveDataRegistration(3, viewModelBillingPeriod);


                    if (viewModelBillingPeriod != null) {
                        // read viewModel.billingPeriod.get()
                        viewModelBillingPeriodGet = viewModelBillingPeriod.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadComplete
                        viewModelDownloadComplete = viewModel.getDownloadComplete();
                    }
                    updateLiveDataRegistration(4, viewModelDownloadComplete);


                    if (viewModelDownloadComplete != null) {
                        // read viewModel.downloadComplete.get()
                        viewModelDownloadCompleteGet = viewModelDownloadComplete.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloadComplete.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadCompleteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadCompleteGet);
            }
            // A null pdfReadyFlag, value or model unboxes to false here, which selects GONE below.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pdfReadyFlag
                        viewModelPdfReadyFlag = viewModel.getPdfReadyFlag();
                    }
                    updateLiveDataRegistration(5, viewModelPdfReadyFlag);


                    if (viewModelPdfReadyFlag != null) {
                        // read viewModel.pdfReadyFlag.get()
                        viewModelPdfReadyFlagGet = viewModelPdfReadyFlag.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pdfReadyFlag.get())
                    viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPdfReadyFlagGet);
                // Bits 0x800 and 0x400 record the true or false branch in the local copy only;
                // they are never written back to mDirtyFlags.
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pdfReadyFlag.get()) ? View.VISIBLE : View.GONE
                    viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGetViewVISIBLEViewGONE = ((viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountDue
                        viewModelAmountDue = viewModel.getAmountDue();
                    }
                    updateLiveDataRegistration(6, viewModelAmountDue);


                    if (viewModelAmountDue != null) {
                        // read viewModel.amountDue.get()
                        viewModelAmountDueGet = viewModelAmountDue.getValue();
                    }
            }
        }
        // Each setter is gated by the same mask as the block that read its value; for example,
        // 0x320 both reads pdfReadyFlag and sets the ProgressBar visibility.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, viewModelAmountUnitGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateText, viewModelBillingPeriodGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDateText, viewModelAmountDueGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNumberText, viewModelPaymentDueDateGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelInvoiceNumberGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // True shows the ProgressBar; false, null or a missing model hides it with GONE.
            this.mboundView6.setVisibility(viewModelPdfReadyFlagAndroidxDatabindingViewDataBindingSafeUnboxViewModelPdfReadyFlagGetViewVISIBLEViewGONE);
        }
        // Attached only on full invalidation because mCallback never changes; a new model does not
        // re-attach it.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewAdaptersKt.setDebouncedClickListener(this.noInvoicesText, mCallback);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null downloadComplete value or model unboxes to false, leaving noInvoicesText
            // disabled.
            this.noInvoicesText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelDownloadCompleteGet);
        }
    }

    /**
     * Called by the ClickHandler. sourceId is ignored because only one listener exists. Reading
     * the field once means the null check and sharePdf use the same model, and with no model the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        InvoiceDetailViewModel viewModel = this.mInvoicesViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.sharePdf();
        }
    }
}
