/*
 * Binds the store held by StoreLocatorViewModel's selectedStore LiveData into the store item views
 * and routes three view clicks back to the view model. setViewModel stores the model and sets bit
 * 2; executeBindings then reads the LiveData, registers it as observed field 0 so a new value sets
 * bit 1 through onChangeData, and writes the store's texts and two visibilities. Bit 4, set only
 * by invalidateAll, also attaches click listeners whose ClickHandler ids come back through
 * onClick. Every flag read and write happens under the object's lock.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Store;
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;

public class StoreItemBindingImpl extends StoreLocatorBinding3 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Only the location mark gets an id-based slot, 9. mapBindings fills the other slots from
        // the layout itself, and this view is never bound below.
        sViewsWithIds.put(R.id.store_locator_location_mark, 9);
    }

    /**
     * Root ConstraintLayout from slot 0.
     */
    private final ConstraintLayout containerLayout;

    /**
     * Each listener is a ClickHandler built once in the constructor with a fixed id, which onClick
     * switches on.
     */
    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    /**
     * Bit 1 means selectedStore's value changed, bit 2 that the view model was set, and bit 4 a
     * full invalidation. All bits start set, so a pass is pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Requests 10 slots: the root at 0, eight bound views, and the location mark at 9.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

    private StoreItemBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, which is used for the
        // selectedStore LiveData.
        super(bindingComponent, root, 1,
            (AppCompatTextView) bindings[7],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[6],
            (AppCompatImageView) bindings[8],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[5],
            (AppCompatImageView) bindings[9]);

    // The layout tag on each bound view is cleared after mapping; the unbound location mark keeps
    // its tag.
    this.tvTitle.setTag(null);

    this.containerLayout = (ConstraintLayout) bindings[0];

    this.containerLayout.setTag(null);

    this.tvSubtitle.setTag(null);

    this.tvAddress.setTag(null);

    this.tvDistance.setTag(null);

    this.ivIcon.setTag(null);

    this.tvPhone.setTag(null);

    this.tvHours.setTag(null);

    this.tvStatus.setTag(null);

    // Stores this binding as the root view's tag.
    setRootTag(root);

    // The listeners must exist before invalidateAll, because the first pass attaches them under
    // bit 4.
    this.mCallback3 = new ClickHandler(this, 3);

    this.mCallback1 = new ClickHandler(this, 1);

    this.mCallback2 = new ClickHandler(this, 2);

    invalidateAll();
  }

    /**
     * Any fieldId other than 0 is ignored and returns false, so no rebind follows. For 0, bit 1 is
     * ORed in and true is returned.
     */
    private boolean onChangeData(androidx.lifecycle.LiveData data,
            int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
    return true;
  }

  @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, replacing any pending bits. Bit 4 still passes the mask-7 check
            // in executeBindings, so the texts are rebuilt as well as the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Slot 0 is the selectedStore LiveData registered in executeBindings; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return this.onChangeData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
  }

  @Override
  public final void onClick(int id, android.view.View view) {
        // Read once into a local, so the null check and the call use the same reference. A null
        // model turns every click into a no-op.
        StoreLocatorViewModel viewModel = this.viewModel;
        switch (id) {
            // Id 3 belongs to ivIcon, 1 to tvDistance and 2 to tvTitle, matching the listeners
            // attached in executeBindings.
            case 3:
                // viewModel != null
                if (viewModel!= null) {
                    viewModel.hideStoreSelection();
                }
                break;
            case 1:
                // viewModel != null
                if (viewModel!= null) {
                    viewModel.navigateToStore(view);
                }
                break;
            case 2:
                // viewModel != null
                if (viewModel!= null) {
                    viewModel.callStore(view);
                }
                break;
        }
  }

  @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        boolean result = true;
        switch (variableId) {
            // Id 137 goes to setViewModel, and the cast fails if the value is not a
            // StoreLocatorViewModel. Any other id returns false to report the variable was not
            // taken.
            case 137 :
                setViewModel((StoreLocatorViewModel) variable);
                break;
            default :
                result = false;
        }
        return result;
  }

    @Override
    public void setViewModel(
            @Nullable StoreLocatorViewModel viewModel) {
        // The field is written before the bit is set, so the pass requested below sees the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Uses the same id 137 to notify property listeners before the rebind is requested.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewTvTitleVisibility = 0;
        java.lang.String dataAddressForInfoWindow = null;
        java.lang.String dataDistance = null;
        java.lang.String dataShop_info = null;
        LiveData viewModelSelectedStore = null;
        Store data = null;
        boolean dataDistanceEmpty = false;
        boolean dataPhoneNumberEmpty = false;
        int viewTvHoursVisibility = 0;
        java.lang.String dataPhoneNumber = null;
        java.lang.String dataName = null;

        synchronized (this) {
            // Read and reset Dirty flags
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoreLocatorViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 (mask 7) recomputes every value, because they all come from the
        // same selectedStore value.
        if ((dirtyFlags & 7L) != 0) {

            // Read viewModel.selectedStore
            viewModelSelectedStore = ((viewModel) != (null)) ? viewModel.getSelectedStore() : null;
            // Moves observation to the current LiveData, or drops it when the model or its
            // LiveData is null, so a later value change on it sets bit 1.
            updateLiveDataRegistration(0, viewModelSelectedStore);

            // Read viewModel.selectedStore.getValue()
            data = ((viewModelSelectedStore) != (null)) ? ((Store) viewModelSelectedStore.getValue()) : null;

            // With no store, every string stays null and null is handed to each text view.
            if (data != null) {
                dataDistance = data.getDistance();
                dataShop_info = data.getShop_info();
                dataPhoneNumber = data.getPhoneNumber();
                dataAddressForInfoWindow = data.getAddressForInfoWindow();
                dataName = data.getName();
            }

            // Read data.getDistance().equals("")
            dataDistanceEmpty = (dataDistance != null) ? dataDistance.equals("") : false;
            if((dirtyFlags & 7L) != 0) {
                if(dataDistanceEmpty) {
                        dirtyFlags |= 64L;
                } else {
                        dirtyFlags |= 32L;
                }
            }

            // Read TextUtils.isEmpty(data.getPhoneNumber())
            dataPhoneNumberEmpty = TextUtils.isEmpty(dataPhoneNumber);
            if((dirtyFlags & 7L) != 0) {
                if(dataPhoneNumberEmpty) {
                        dirtyFlags |= 16L;
                } else {
                        dirtyFlags |= 8L;
                }
            }

            // Read dataDistanceEmpty ? View.GONE : View.VISIBLE
            viewTvHoursVisibility = ((dataDistanceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Read dataPhoneNumberEmpty ? View.INVISIBLE : View.VISIBLE
            viewTvTitleVisibility = ((dataPhoneNumberEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: a distance of "" makes dataDistanceEmpty true and tvHours GONE, while a null
        // distance counts as not empty and leaves tvHours VISIBLE. A null or "" phone number makes
        // tvTitle INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 7L) != 0) {
            this.tvTitle.setVisibility(viewTvTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, dataShop_info);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dataDistance);
            this.tvHours.setVisibility(viewTvHoursVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataAddressForInfoWindow);
        }
        // The listeners depend on no data, so they are set only on full invalidation. After that,
        // tvTitle calls the store, tvDistance navigates to it and ivIcon hides the selection.
        if ((dirtyFlags & 4L) != 0) {
            ui.binding.ViewAdaptersKt.setDebouncedClickListener(this.tvTitle, this.mCallback2);
            ui.binding.ViewAdaptersKt.setDebouncedClickListener(this.tvDistance, this.mCallback1);
            ui.binding.ViewAdaptersKt.setDebouncedClickListener(this.ivIcon, this.mCallback3);
        }
    }
}
