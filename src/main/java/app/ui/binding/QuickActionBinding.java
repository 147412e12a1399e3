/*
 * Binds a quick-action card built around a Lottie animation, and every value it writes is fixed.
 * Observed slot 0 is registered with null, so the loading flag always unboxes to false, and the
 * bound texts are set to null. Setting the item model or invalidating marks a dirty bit and
 * requests a rebind; executeBindings then shows or hides groups of views by mask. Localized labels
 * and both click listeners are attached only on full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import app.localization.TextBindings;

import topup.bindings.QuickActionModel;

import resources.BR;
import resources.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bit 0x1 is slot 0, 0x2 a new item model and 0x4 a full invalidation. The masks 0x7, 0x6 and 0x4
 * choose which of these triggers each block.
 */
public class QuickActionBinding extends LottieBinding
        implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener addClickListener;
    @Nullable
    private final android.view.View.OnClickListener removeClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id only and fill slots 14 to 16, which go to the superclass as
        // the barrier and two plain views.
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.firstDivider, 15);
        sViewsWithIds.put(R.id.secondDivider, 16);
    }

    public QuickActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private QuickActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Barrier) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
        );
        this.primaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.secondaryButton.setTag(null);
        this.captionText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.animationView.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.addClickListener = new ClickListener(this, 2);
        // executeBindings attaches id 1 to primaryButton and id 2 to secondaryButton; both ids
        // reach onItemClick.
        this.removeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelLiveData(LiveData ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    // Bit 0x1 falls only under the 0x7 mask, so a change here refreshes just the
                    // loading-driven visibilities.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in all three masks, so the next pass runs every block, including labels and
            // listeners.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is routed; every other slot reports no change.
                return onChangeViewModelLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    // ClickCallback: no action is bound to these buttons
    @Override
    public final void onItemClick(int buttonId, View view) {
        switch (buttonId) {
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false. A value of another type fails the
        // cast.
        if (BR.model == variableId) {
            this.setItemModel((QuickActionModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable QuickActionModel ItemModel) {
        synchronized (this) {
            // Only bit 0x2 is recorded. The model is not stored, so a rebind caused by it writes
            // the same constants.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirty flag
        // variable
        boolean ViewModelLoadingState = false;
        // visible field
        int ContentContainerVisibleVisible = 0;
        // visible field
        int ValueGone = 0;
        // visible field
        int LoadingContainerVisibleVisible = 0;
        long bindingFlags;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter call during the
            // update schedules a new pass rather than being lost.
            mDirtyFlags = 0L;
        }
        if ((bindingFlags & 0x7L) != 0L) {

            // read viewModel.loadingState
            this.updateLiveDataRegistration(0, null);
            // Slot 0 was just registered with null, so nothing is observed there, and safeUnbox of
            // a null Boolean yields false.
            ViewModelLoadingState = ViewDataBinding.safeUnbox((Boolean) null);
            if ((bindingFlags & 0x7L) != 0L) {
                if (ViewModelLoadingState) {
                    bindingFlags |= 0x1110L;
                } else {
                    bindingFlags |= 0x888L;
                }
            }
            // With the flag false, primaryButton gets VISIBLE and the content views get GONE.
            ValueGone = ((ViewModelLoadingState) ? (View.INVISIBLE) : (View.VISIBLE));
            ContentContainerVisibleVisible = ((ViewModelLoadingState) ? (View.VISIBLE) : (View.GONE));
        }
        if ((0x6L & bindingFlags) != 0L) {
            if ((bindingFlags & 0x6L) != 0L) {
                bindingFlags |= 0x200L;
            }
            if ((bindingFlags & 0x6L) != 0L) {
                bindingFlags |= 0x20L;
            }
            // Always GONE whenever bit 0x2 or 0x4 is set.
            LoadingContainerVisibleVisible = View.GONE;
        }
        // Reached only on full invalidation, so a later setItemModel leaves labels and listeners
        // as they were.
        if ((4L & bindingFlags) != 0L) {

            this.primaryButton.setOnClickListener(this.removeClickListener);
            TextBindings.setLocalizedText(this.primaryButton, "top_up_quick_action_add_data_button_text", null);
            TextBindings.setLocalizedText(this.valueText, "top_up_quick_action_offer_summary_title", null);
            this.secondaryButton.setOnClickListener(this.addClickListener);
            TextBindings.setLocalizedText(this.secondaryButton, "top_up_quick_action_remove_data_button_text", null);
            TextBindings.setLocalizedText(this.captionText, "top_up_quick_action_offer_summary_top_up_title", null);
            TextBindings.setLocalizedText(this.hintText, "top_up_quick_action_offer_summary_total_title", null);
        }
        if ((0x6L & bindingFlags) != 0L) {

            this.iconImage.setVisibility(LoadingContainerVisibleVisible);
            // The data-bound texts are cleared to null on both a model set and an invalidation.
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.labelText, null);
            this.animationView.setVisibility(LoadingContainerVisibleVisible);
            TextViewBindingAdapter.setText(this.detailText, null);
            TextViewBindingAdapter.setText(this.footerText, null);
        }
        // Example: setItemModel leaves flags at 0x2. 0x2 & 0x7 runs this block, making
        // primaryButton VISIBLE and title, subtitle and secondaryButton GONE. 0x2 & 0x6 hides
        // iconImage and animationView. 0x2 & 0x4 is zero, so the labels are untouched.
        if ((0x7L & bindingFlags) != 0L) {

            this.primaryButton.setVisibility(ValueGone);
            this.titleText.setVisibility(ContentContainerVisibleVisible);
            this.subtitleText.setVisibility(ContentContainerVisibleVisible);
            this.secondaryButton.setVisibility(ContentContainerVisibleVisible);
            TextViewBindingAdapter.setText(this.errorText, null);
        }
    }
}
