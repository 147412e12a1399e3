/*
 * Binds the home header layout to a HomeHeaderViewModel and to a LiveData<Float> alpha read from
 * EventBus. Setting the view model, or a change in the observed alpha, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits and updates only the
 * views whose inputs changed: banner visibility from shouldShowBanner and header alpha from the
 * LiveData. Two ClickHandler instances route taps on icon1 and headerLayout back through onClick
 * to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.clicks.ViewClickUtils;
import callback.ClickHandler;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HomeHeaderViewModel;
import app.events.EventBus;

public class HomeHeaderBinding2 extends AbstractHomeHeaderBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 are found by id. Slots 0 to 2 are not listed and are located by their layout
     * binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_home_header_user_logo, 3);
        sViewsWithIds.put(R.id.tv_home_header_user_title, 4);
        sViewsWithIds.put(R.id.tv_home_header_user_subtitle, 5);
        sViewsWithIds.put(R.id.iv_home_header_user_arrow, 6);
    }

    private final ConstraintLayout headerLayout;
    private final ConstraintLayout contentLayout;
    private final View.OnClickListener arrowClickListener;
    private final View.OnClickListener titleClickListener;
    /**
     * Bit meanings: 0x1 means the alpha LiveData changed, 0x4 means the view model was set and 0x8
     * means full invalidation. 0x10 and 0x20 record which banner branch was taken. The initial -1
     * is overwritten with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HomeHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the alpha LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        this.icon1.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[2];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // In onClick, source id 2 leads to openUserProfile and id 1 to openInvoices.
        // executeBindings attaches these listeners to headerLayout and icon1 respectively.
        this.arrowClickListener = new ClickHandler(this, 2);
        this.titleClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Field id 0 means the LiveData value itself changed. Setting 0x1 and returning true makes the
     * framework schedule a rebind that re-reads the alpha.
     */
    private boolean onChangeHeaderState(MutableLiveData<Float> headerState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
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
            // 0x8 falls inside both the banner mask 0xc and the alpha mask 0x9, and on its own it
            // gates listener setup, so it forces every view update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderState((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                HomeHeaderViewModel headerViewModel = this.headerViewModel;
                if (headerViewModel != null) {
                    headerViewModel.openInvoices();
                }
                break;
            }
            case 2: {
                HomeHeaderViewModel headerViewModel = this.headerViewModel;
                if (headerViewModel != null) {
                    headerViewModel.openUserProfile();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 61 and 137 are the only variables this layout accepts. Any other id returns false,
        // reporting that nothing was applied.
        if (61 == variableId) {
            setStatusModel((EventBus) variable);
        } else if (137 == variableId) {
            setHeaderViewModel((HomeHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderViewModel(HomeHeaderViewModel headerViewModel) {
        this.headerViewModel = headerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind. The alpha in
     * executeBindings comes from the static EventBus.getAlpha, not from this field.
     */
    public void setStatusModel(EventBus statusModel) {
        this.viewModel = statusModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeHeaderViewModel headerViewModel = this.headerViewModel;
        // Mask 0xc: the view model was set (0x4) or everything was invalidated (0x8).
        long bannerDirtyFlags = dirtyFlags & 0xcL;
        int headerViewModelShouldShowBannerViewVISIBLEViewGONE;
        if (bannerDirtyFlags != 0) {
            Boolean headerViewModelShouldShowBanner = null;
            if (headerViewModel != null) {
                headerViewModelShouldShowBanner = headerViewModel.shouldShowBanner();
            }
            // safeUnbox turns a null result, or a missing view model, into false. Example: on the
            // first pass with no model, dirty is 0x8, 0x8 & 0xc is not 0, the value unboxes to
            // false, and icon1 becomes GONE.
            boolean showBanner = ViewDataBinding.safeUnbox(headerViewModelShouldShowBanner);
            if (bannerDirtyFlags != 0) {
                dirtyFlags |= showBanner ? 0x20L : 0x10L;
            }
            headerViewModelShouldShowBannerViewVISIBLEViewGONE = showBanner ? View.VISIBLE : View.GONE;
        } else {
            headerViewModelShouldShowBannerViewVISIBLEViewGONE = 0;
        }
        long alphaDirtyFlags = dirtyFlags & 0x9L;
        float headerAlpha;
        if (alphaDirtyFlags != 0) {
            LiveData<Float> statusModelAlpha = EventBus.getAlpha();
            // Registering the LiveData in slot 0 routes later value changes to
            // onChangeHeaderState. A null LiveData or a null value gives an alpha of 0.0f.
            updateLiveDataRegistration(0, statusModelAlpha);
            headerAlpha = ViewDataBinding.safeUnbox(statusModelAlpha != null ? statusModelAlpha.getValue() : null);
        } else {
            headerAlpha = 0.0f;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            icon1.setVisibility(headerViewModelShouldShowBannerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These listeners are attached only on full invalidation, because the ClickHandler
            // instances never change.
            ViewClickUtils.setDebouncedClickListener(icon1, titleClickListener);
            ViewClickUtils.setDebouncedClickListener(headerLayout, arrowClickListener);
        }
        // setAlpha exists only from API level 11, hence the SDK check.
        if (alphaDirtyFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            headerLayout.setAlpha(headerAlpha);
        }
    }
}
