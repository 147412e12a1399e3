/*
 * Binds a StatusModel variable to a payment-method status banner with a Lottie animation, an image
 * and two text views. setStatus and invalidateAll set dirty bits 0x1 and 0x2 under the instance
 * lock and request a rebind. executeBindings reads and clears those bits and, when either is set,
 * rewrites all four views. The image resource and its visibility are computed inside
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.widgets.BindingAdapters;
import app.payments.methods.StatusModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.Indexes;

public class StatusBannerBinding extends BaseBindingL {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatusBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 are the
        // image, the animation and the two texts passed to BaseBindingL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusBannerBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentMethodsStatusAnim.setTag(null);
        this.paymentMethodsStatusImage.setTag(null);
        this.paymentMethodsStatusTitle.setTag(null);
        this.paymentMethodsStatusTitleMessage.setTag(null);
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
            // Indexes.model is routed to setStatus, which is the only variable this class accepts.
            if (Indexes.model == variableId) {
                setStatus((StatusModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable StatusModel Status) {
        synchronized(this) {
            // ORs in 0x1 so a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setStatus during this pass sets
            // 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        long statusDirtyFlags = dirtyFlags & 0x3L;
        int statusImageResource;
        int statusImageVisibility;
        if (statusDirtyFlags != 0) {
            // safeUnbox turns a null Integer into 0, so the image resource becomes 0 here instead
            // of causing a NullPointerException.
            statusImageResource = ViewDataBinding.safeUnbox((Integer) null);
            if (statusDirtyFlags != 0) {
                // 0x8 only records the branch taken. The checks below test only 0x1 and 0x2.
                dirtyFlags |= 0x8L;
            }
            // INVISIBLE hides the image while keeping its space in the layout.
            statusImageVisibility = android.view.View.INVISIBLE;
        } else {
            statusImageResource = 0;
            statusImageVisibility = 0;
        }
        if((dirtyFlags & 0x3L) != 0) {
            // The animation view receives null through two helpers in turn: first the widgets
            // adapter, then ViewUtils.
            BindingAdapters.bindLottieAnimation(this.paymentMethodsStatusAnim, null);
            ViewUtils.setLottieAnimation(this.paymentMethodsStatusAnim, null);
            this.paymentMethodsStatusImage.setVisibility(statusImageVisibility);
            ViewUtils.setImageResource(this.paymentMethodsStatusImage, statusImageResource);
            TextViewBindingAdapter.setText(this.paymentMethodsStatusTitle, null);
            TextViewBindingAdapter.setText(this.paymentMethodsStatusTitleMessage, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
