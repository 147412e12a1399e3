/*
 * Binds a payment result screen made of a custom result view, two buttons, a button container and
 * a root layout. setViewModel stores the StatusModel and sets bit 0x1, and invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings pushes the model into the result view and resets
 * both button texts; it attaches the two click listeners only on bit 0x2. No observable fields are
 * registered, so changes inside the model reach the views only through another setViewModel or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.payment2.BindingTextAdapters;
import app.payments.methods.StatusModel;
import resources.Indexes;
import resources.ViewIds;

public class PaymentResultBinding2 extends BaseResultBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.buttons_container, 4);
    }
    @NonNull
    private final View.OnClickListener mRetryListener;
    @NonNull
    private final View.OnClickListener mDoneListener;

    private long mDirtyFlags = -1L;

    public PaymentResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.lorrania.mva10.framework.payment.views.PaymentResultCustomView) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.paymentResultView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The retry and done listeners carry ids 2 and 1; both are built once and attached only on
        // full rebinds.
        mRetryListener = new ClickListener(this, 2);
        mDoneListener = new ClickListener(this, 1);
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

    /**
     * Sets only the full-rebind bit 0x2, which both masks in executeBindings include.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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

    @Override
    public final void onItemClick(int position, @NonNull View view) {
    }
    /**
     * Any id other than Indexes.viewModel returns false; a viewModel value that is not a
     * StatusModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            setViewModel((StatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so the next executeBindings reads it from
     * mViewModel.
     */
    @Override
    public void setViewModel(@Nullable StatusModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so the whole pass uses a single model.
        StatusModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= 0x4L;
        }

        // For example, setViewModel alone leaves 0x1, which passes this mask but not the 0x2 check
        // below, so the texts refresh while the existing listeners stay attached.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingTextAdapters.bindText(this.paymentResultView, viewModel);
            TextBindings.setLocalizedText(this.primaryButton, null, null);
            this.secondaryButton.setVisibility(View.VISIBLE);
            TextBindings.setLocalizedText(this.secondaryButton, null, null);
        }
        // The listeners never change, so they are attached only when invalidateAll set bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mDoneListener);
            this.secondaryButton.setOnClickListener(mRetryListener);
        }
    }
}
