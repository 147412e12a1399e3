/*
 * Binds a BannerViewModel to a ConstraintLayout holding a banner view, an image, a group and a
 * divider. Setting the model or calling invalidateAll sets a bit that every block mask includes.
 * The four LiveData slots each have their own bit, and executeBindings reruns only the blocks
 * whose masks include a set bit. Visibility of the root and the group comes from Booleans unboxed
 * with safeUnbox, while the banner, image and divider are handed to BannerViews helpers along with
 * the model.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorrania.foundation.ui.cvm.PageBannerCustomView;

import app.resources.BindingVariables;
import app.resources.Id;
import banner.BannerViewModel;
import banner.BannerViews;

public class PageBannerDataBinding extends PageBannerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's id to slot 4 so that mapBindings finds it by id; slots 0 to 3 come from
     * the layout's bound tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(Id.page_divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 to 0x8 are LiveData slots 0 to 3, 0x10 means the model was replaced, and 0x20
     * means a full refresh. The value is -1 until the constructor's invalidateAll sets it.
     */
    private long mDirtyFlags = -1L;



    public PageBannerDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected: 0 root, 1 image, 2 banner view, 3 group, 4 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private PageBannerDataBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 4, (PageBannerCustomView) bindings[2], (ImageView) bindings[1], (Group) bindings[3], (View) bindings[4]);
        this.pageBanner.setTag(null);
        this.pageImage.setTag(null);
        this.pageGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Slot 1 marks 0x2, which is part of mask 54, so the banner is rebound.
     */
    private boolean onChangeBannerTitle(LiveData valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 2 marks 0x4, which is part of masks 54 and 52, so both the banner bind and the
     * circle-and-triangle step rerun.
     */
    private boolean onChangeBannerImage(LiveData valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 3 marks 0x8, which is part of mask 56 only, so only the group visibility is set.
     */
    private boolean onChangeBannerGroup(LiveData valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 0 feeds the root visibility block, mask 49 = 0x20 | 0x10 | 0x1.
     */
    private boolean onChangeBannerModel(LiveData valueObject, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerModel((LiveData) object, fieldId);
            case 1 :
                return onChangeBannerTitle((LiveData) object, fieldId);
            case 2 :
                return onChangeBannerImage((LiveData) object, fieldId);
            case 3 :
                return onChangeBannerGroup((LiveData) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // The model arrives under the viewModel variable id and goes to setBannerModel; other ids
        // return false.
        if (BindingVariables.viewModel == variableId) {
            setBannerModel((BannerViewModel) variable);
        }
        else {
            result = false;
        }
        return result;
    }


    public void setBannerModel(@Nullable BannerViewModel bannerModel) {
        mBannerModel = bannerModel;
        synchronized(this) {
            // 0x10 is in masks 49, 52, 54 and 56, so every view is rebound for the new model.
            mDirtyFlags |= (long) 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        BannerViewModel bannerModel = mBannerModel;
        boolean bannerModelGetValueBoolean = false;
        int rootLayoutVisibility = 0;
        int groupGetVisibility = 0;
        // Read Observables and values
        if ((dirtyFlags & 63L) != 0) {
            // The outer mask 63 covers bits 0x1 to 0x20, so any pending change enters. Mask 49
            // selects the root-visibility work.
            if ((dirtyFlags & 49L) != 0) {
                {
                    updateLiveDataRegistration(0, null);

                    bannerModelGetValueBoolean = ViewDataBinding.safeUnbox((Boolean) null);
                    if ((dirtyFlags & 49L) != 0) {
                        dirtyFlags |= bannerModelGetValueBoolean ? 128L : 64L;
                    }

                    // True maps to 8 (GONE) and false to 0 (VISIBLE). Example: safeUnbox of a null
                    // Boolean gives false, so rootLayoutVisibility is 0.
                    rootLayoutVisibility = bannerModelGetValueBoolean ? 0x8 : 0x0;
                }
            }

            if ((dirtyFlags & 54L) != 0) {
                {
                    updateLiveDataRegistration(1, null);
                    updateLiveDataRegistration(2, null);
                }
            }

            if ((dirtyFlags & 56L) != 0) {
                {
                    updateLiveDataRegistration(3, null);

                    boolean bannerModelGetValueBoolean2 = ViewDataBinding.safeUnbox((Boolean) null);
                    if ((dirtyFlags & 56L) != 0) {
                        dirtyFlags |= bannerModelGetValueBoolean2 ? 512L : 256L;
                    }

                    // This is the opposite mapping to the root: true shows the group (0) and false
                    // hides it (8). The null here unboxes to false, which gives 8.
                    groupGetVisibility = bannerModelGetValueBoolean2 ? 0x0 : 0x8;
                }
            }
        }
        // Mask 54 reruns the banner bind when slot 1, slot 2, the model or a full refresh is
        // pending.
        if ((dirtyFlags & 54L) != 0) {
            BannerViews.bindBanner(this.pageBanner, bannerModel, null, 0, null);
        }
        if ((dirtyFlags & 52L) != 0) {
            BannerViews.bindCircleAndTriangle(this.pageImage, this.pageDivider, this.pageBanner, bannerModel);
        }
        if ((dirtyFlags & 56L) != 0) {
            // Read pageGroup.setVisibility(groupGetVisibility)
            this.pageGroup.setVisibility(groupGetVisibility);
        }
        if ((dirtyFlags & 49L) != 0) {
            // The same Boolean that drives the root's visibility is passed to this helper before
            // the visibility is applied.
            BannerViews.clearSetModifyObj(this.rootLayout, bannerModelGetValueBoolean);
            // Read rootLayout.setVisibility(rootLayoutVisibility)
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }
}
