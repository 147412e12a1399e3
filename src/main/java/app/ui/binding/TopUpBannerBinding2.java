/*
 * Binds a BaseRecipientViewModel to a banner layout that includes an InputBinding for
 * layout_top_up_contact_list. The included binding follows this one: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach it, and each pass ends by running its pending
 * bindings. A new view model (bit 0x4) or a full pass (0x8) hands the model to the included
 * binding through setState and resets the banner text and banner view. Those bits, or 0x2 from the
 * observed LiveData slot, also set the banner's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorrania.mva10.framework.topup.views.TopUpBannerCustomView;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.topup.BaseRecipientViewModel;
import topup.bindings.TopUpBindingAdapters;

public class TopUpBannerBinding2 extends TopUpBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // One include in the root at index 0: layout_top_up_contact_list, placed at array index 3
        // and typed below as InputBinding. The divider id is mapped to index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_top_up_contact_list"}, new int[]{3}, new int[]{LayoutIds.layout_top_up_contact_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.divider, 4);
    }

    // pending changes, one bit per variable and observed field
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TopUpBannerBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TopUpBannerBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two local slots: 0 for the included binding and 1 for a LiveData. Index 4, the divider,
        // is passed as a plain View.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (View) bindings[4]
                , (TopUpBannerCustomView) bindings[2]
                , (InputBinding) bindings[3]
        );
        this.bannerText.setTag(null);
        this.topUpBanner.setTag(null);
        // Makes bannerContent a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.bannerContent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Besides setting the full-pass bit 0x8, the included binding is invalidated too, so both
     * redraw everything on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        bannerContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's bits or the included binding's bits are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bannerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((BaseRecipientViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseRecipientViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // The field is stored above; executeBindings reads the view model from the inherited field.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included layout's LiveData observers use the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the included binding and slot 1 the LiveData. Each handler sets bit 0x1 or 0x2
     * only for a whole-object change (Indexes.all). Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContactList((InputBinding) object, fieldId);
            case 1:
                return onChangeLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContactList(InputBinding ContactList, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveData(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textViewTextAndroidStringPlaceholderError = null;
        int topUpBannerViewVISIBLEGONE = 0;
        BaseRecipientViewModel viewModel = this.viewModel;
        // 0xe is the LiveData bit, the view-model bit or the full-pass bit. Any of them recomputes
        // the banner visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            boolean isNotEmpty = false;
            updateLiveDataRegistration(1, null);
            isNotEmpty = ViewDataBinding.safeUnbox((Boolean) null);

            if ((dirtyFlags & 0xeL) != 0) {
                if (isNotEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            topUpBannerViewVISIBLEGONE = (isNotEmpty) ? View.VISIBLE : View.GONE;
        }
        // 0xc is the view-model bit or the full-pass bit. setState receives the current model,
        // which may be null.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.bannerText, textViewTextAndroidStringPlaceholderError);
            TopUpBindingAdapters.bindBanner(this.topUpBanner, null);
            this.bannerContent.setState(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.topUpBanner.setVisibility(topUpBannerViewVISIBLEGONE);
        }
        // Runs the included binding's pending work at the end of every pass, after setState has
        // given it the model.
        executeBindingsOn(bannerContent);
    }
}
