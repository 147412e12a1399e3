/*
 * Binds a device upgrade screen to a DeviceStatusViewModel. Seven LiveData values drive the
 * upgrade-offer card, the device image, an error panel and a loading shimmer, while fixed
 * localized texts and two click listeners are set once. The error panel is an included
 * TextActionBinding, so invalidation, pending-binding checks, the lifecycle owner and each binding
 * pass are passed down to it. Setters and LiveData callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the mask, re-reads only the LiveData whose bits are
 * set, updates the matching views and then runs the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.device3.DeviceStatusViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;
import app.widgets.BindingAdapters;
import app.widgets.WidgetBindings;

/**
 * Dirty bits: 0x1 to 0x40 are LiveData registration slots 0 to 6, 0x80 is the view model and 0x100
 * is full invalidation. Each view group is tested against its own bit plus 0x180, so a view model
 * change or a full invalidation refreshes every group.
 */
public class MyDeviceUpgradeBinding extends DetailsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull private final ConstraintLayout mainLayout;
    @NonNull private final ShimmerFrameLayout shimmerLayout;
    @NonNull private final CardView cardView;
    @NonNull private final TextActionBinding errorLayout;

    // variables
    private final View.OnClickListener upgradeClickListener;
    private final View.OnClickListener offerClickListener;

    // all flags dirty before the first binding pass
    private long mDirtyFlags = -1L;

    // init
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The included error layout sits inside the view in slot 1 (mainLayout), and its binding
        // is stored in slot 14 of the 16-slot bindings array.
        sIncludes.setIncludes(1,
                new String[] {"layout_products_services_error"},
                new int[] {14},
                new int[] {LayoutIds.layout_products_services_error});
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding expression, so it is found by its ID and placed in slot 15.
        sViewsWithIds.put(ViewIds.my_device_divider, 15);
    }

    // view binding
    public MyDeviceUpgradeBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private MyDeviceUpgradeBinding(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View view, Object[] bindings) {
        // Seven observable slots, one for each LiveData registered in executeBindings and handled
        // in onFieldChange.
        super(bindingComponent, view, 7
                // views
                , (Button) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (View) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // views
        this.closeButton.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.codeText.setTag(null);
        this.iconImage.setTag(null);
        this.infoText.setTag(null);
        this.scrollContainer.setTag(null);
        // Slot 0 holds the root NestedScrollView and slot 1 the ConstraintLayout that contains the
        // include.
        this.mainLayout = (ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.errorLayout = (TextActionBinding) bindings[14];
        // Marks errorLayout as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.errorLayout);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[13];
        this.shimmerLayout.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.offerLabelText.setTag(null);
        this.offerText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(view);

        // variables
        this.upgradeClickListener = new ClickListener(this, 1);
        this.offerClickListener = new ClickListener(this, 2);

        //request refresh
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // check bits
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding also counts, because its views are part of
        // this layout.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // mark all bindings dirty
        synchronized (this) {
            // Full invalidation sets only 0x100, which falls inside every mask tested in
            // executeBindings; the included binding is invalidated as well.
            mDirtyFlags = 0x100L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets its slot's bit. Slot 0 holds offer visibility, 1 the image URL, 2 device
        // details, 3 error visibility, 4 the image placeholder, 5 loading visibility and 6 the
        // error message.
        switch (localFieldId) {
            case 0:
                return onChangeSubtitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeUpgradeLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeOfferLiveData((LiveData) object, fieldId);
            case 3:
                return onChangePriceLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeTitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeBadgeLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 6:
                return onChangeDateLiveData((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // super call
        super.setLifecycleOwner(lifecycleOwner);

        // includes lifecycle owner binding
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // Id 1, from the upgrade button, passes the clicked view to onConnectClick; id 2, from the
        // error panel, calls refresh(). If no view model is set, neither does anything.
        switch (id) {
            case 1: {
                final DeviceStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onConnectClick(view);
                }
                break;
            }
            case 2: {
                final DeviceStatusViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean updated = true;
        if (Indexes.viewModel == variableId) {
            setViewModel((DeviceStatusViewModel) object);
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Sets view-model object into the binding.
     *
     * @param viewModel view-model instance.
     */
    public void setViewModel(@Nullable DeviceStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is part of every refresh mask, so a new view model re-reads and
            // re-registers all seven LiveData and the error title.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // variables
        long dirtyFlags = 0L;
        boolean cardVisibility = false;
        boolean errorVisibility = false;
        boolean loadingVisibility = false;
        String imageUrl = null;
        Integer imagePlaceholder = null;
        String errorMessage = null;
        String errorTitle = null;

        // check bits
        synchronized (this) {
            // The mask is taken and cleared under the lock, so a change that arrives during this
            // pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // view-model
        final DeviceStatusViewModel viewModel = this.viewModel;

        // binding update
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                // Registering in slot 0 sends later changes to onChangeSubtitleLiveData (bit 0x1).
                // safeUnbox turns a null value or a missing LiveData into false, which hides the
                // card.
                final LiveData isUpdateOffer = (viewModel != null) ? viewModel.getUpgradeOfferVisible() : null;
                updateLiveDataRegistration(0, isUpdateOffer);
                cardVisibility = ViewDataBinding.safeUnbox((isUpdateOffer != null) ? (Boolean) isUpdateOffer.getValue() : null);
            }

            // Mask 0x192 combines slot 1 (0x2, the URL) and slot 4 (0x10, the placeholder), so a
            // change to either one reloads the image with both current values.
            if (((dirtyFlags & 0x192L) != 0)) {
                final LiveData deviceImageUrl = (viewModel != null) ? viewModel.getDeviceImageUrl() : null;
                final LiveData deviceImagePlaceholder = (viewModel != null) ? viewModel.getDeviceImagePlaceholder() : null;
                updateLiveDataRegistration(1, deviceImageUrl);
                updateLiveDataRegistration(4, deviceImagePlaceholder);
                imageUrl = (deviceImageUrl != null) ? (String) deviceImageUrl.getValue() : null;
                imagePlaceholder = (deviceImagePlaceholder != null) ? (Integer) deviceImagePlaceholder.getValue() : null;
            }

            if (((dirtyFlags & 0x184L) != 0)) {
                // Only the registration happens here; the value is never read, and a change (bit
                // 0x4) just re-runs the background reset below.
                final LiveData deviceDetailsLiveData = (viewModel != null) ? viewModel.getDeviceDetails() : null;
                updateLiveDataRegistration(2, deviceDetailsLiveData);
            }

            if ((dirtyFlags & 0x188L) != 0) {
                final LiveData isErrorVisible = (viewModel != null) ? viewModel.getErrorVisible() : null;
                updateLiveDataRegistration(3, isErrorVisible);
                errorVisibility = ViewDataBinding.safeUnbox((isErrorVisible != null) ? (Boolean) isErrorVisible.getValue() : null);
            }

            // The error title comes from a plain getter with no LiveData, so it refreshes only on
            // a view model change or a full invalidation (0x180).
            if (((dirtyFlags & 0x180L) != 0) && viewModel != null) {
                errorTitle = viewModel.getErrorTitle();
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                // Example: the loading LiveData emits true, so slot 5's handler sets 0x20. This
                // pass then reads true and shows the shimmer, while blocks whose mask lacks 0x20,
                // such as 0x181, are skipped.
                final LiveData isLoading = (viewModel != null) ? viewModel.getLoadingVisible() : null;
                updateLiveDataRegistration(5, isLoading);
                loadingVisibility = ViewDataBinding.safeUnbox((isLoading != null) ? (Boolean) isLoading.getValue() : null);
            }

            if (((dirtyFlags & 0x1c0L) != 0)) {
                final LiveData errorMessageLiveData = (viewModel != null) ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(6, errorMessageLiveData);
                errorMessage = (errorMessageLiveData != null) ? (String) errorMessageLiveData.getValue() : null;
            }
        }

        // static decl
        if ((dirtyFlags & 0x100L) != 0) {
            // One-time setup on full invalidation: the upgrade button gets listener id 1, the
            // error panel gets listener id 2, and each text gets a fixed localization key.
            this.closeButton.setOnClickListener(this.upgradeClickListener);
            TextBindings.setLocalizedText(this.closeButton, "my_device_upgrade_button_title", null);
            TextBindings.setLocalizedText(this.priceText, "my_device_contract_end_date_label", null);
            this.errorLayout.setOnClick(this.offerClickListener);
            TextBindings.setLocalizedText(this.offerLabelText, "my_device_upgrade_offer_label", null);
            TextBindings.setLocalizedText(this.subtitleText, "my_device_screen_subtitle", null);
            TextBindings.setLocalizedText(this.titleText, "my_device_screen_title", null);
        }

        // binding recall
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, null);
            ViewBindingAdapter.setBackground(this.codeText, null);
            ViewBindingAdapter.setBackground(this.infoText, null);
            ViewBindingAdapter.setBackground(this.offerText, null);
        }
        if ((dirtyFlags & 0x192L) != 0) {
            WidgetBindings.setImageWithOptions(this.iconImage, imageUrl, imagePlaceholder, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Visibility is applied to the root view of the included layout.
            BindingAdapters.bindVisibility(this.errorLayout.getRoot(), errorVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // These calls set variables on the included binding; its views change only when
            // executeBindingsOn runs it at the end of this pass.
            this.errorLayout.setSecondaryText(errorMessage);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.errorLayout.setPrimaryText(errorTitle);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.bindVisibility(this.shimmerLayout, loadingVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The subtitle uses the same visibility flag as the card.
            BindingAdapters.bindVisibility(this.cardView, cardVisibility);
            BindingAdapters.bindVisibility(this.subtitleText, cardVisibility);
        }

        // Runs the included binding last, after its variables were set above, so its pass uses the
        // values from this pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    private boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Only a whole-value change (Indexes._all) of the slot 0 LiveData sets bit 0x1; any other
        // field id returns false and causes no rebind.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpgradeLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Slot 1, the image URL, maps to bit 0x2.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOfferLiveData(LiveData offerObservable, int fieldId) {
        // Slot 2, device details, maps to bit 0x4.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Slot 3, error visibility, maps to bit 0x8.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Slot 4, the image placeholder, maps to bit 0x10.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Slot 5, loading visibility, maps to bit 0x20.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Slot 6, the error message, maps to bit 0x40.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
}
