/*
 * Binds one permission profile row: the profile supplies an image URL and a title, one Boolean
 * sets divider visibility and another picks the enabled or disabled icon. Each of the three
 * setters stores its value, ORs its own dirty bit and requests a rebind. executeBindings
 * recomputes only the views whose bit, or the full-rebind bit 8, is set. Indexes.visibleFlag
 * reaches the visibleFlag field and bit 0 through setEnabledFlag. Indexes.enabledFlag reaches the
 * enabledFlag field and bit 2 through setVisibleFlag.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import analytics2.ViewUtils;
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;
import resources.DrawableLoader;
import resources.DrawableIds;
import resources.Indexes;
import resources.ViewIds;

public class PermissionProfileItemBinding extends PermissionProfileBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: visibleFlag, bit 1: permissionProfile, bit 2: enabledFlag, bit 3: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 5 is the bottom line view, found by id; the others come from tags.
        sViewsWithIds.put(ViewIds.bottomLine, 5);
    }

    public PermissionProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PermissionProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots; every input arrives through a setter.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[4], (View) bindings[5], (TextView) bindings[2], (ImageView) bindings[3]);
        this.imageView.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 9, 10 and 12, so it refreshes the divider, image, title and icon
            // together.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch calls the setter whose field and dirty bit pair with that id, as written in
        // the setters below.
        if (Indexes.visibleFlag == variableId) {
            setEnabledFlag((Boolean) variable);
        } else if (Indexes.permissionProfile == variableId) {
            setPermissionProfile((PermissionProfile) variable);
        } else if (Indexes.enabledFlag != variableId) {
            return false;
        } else {
            setVisibleFlag((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setPermissionProfile(PermissionProfile permissionProfile) {
        this.permissionProfile = permissionProfile;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(Indexes.permissionProfile);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        // Writes visibleFlag and notifies Indexes.visibleFlag; this value drives the divider
        // through mask 9.
        this.visibleFlag = enabledFlag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        // Writes enabledFlag and notifies Indexes.enabledFlag; this value drives the icon choice
        // through mask 12.
        this.enabledFlag = visibleFlag;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(Indexes.enabledFlag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean visibleFlag = this.visibleFlag;
        PermissionProfile permissionProfile = this.permissionProfile;
        Boolean enabledFlag = this.enabledFlag;
        int imageVisibility = 0;
        int dividerVisibility = 0;
        Drawable iconDrawable = null;
        String imageUrl = null;
        String title = null;
        if ((dirtyFlags & 9) != 0) {
            // A null flag unboxes to false, so the divider is hidden unless the flag is true.
            boolean visible = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= visible ? 512 : 256;
            }
            // 4 = INVISIBLE
            dividerVisibility = visible ? 0 : 4;
        }
        if ((dirtyFlags & 10) != 0) {
            // A null profile leaves both URL and title null, so the image goes GONE and the title
            // is cleared.
            if (permissionProfile != null) {
                imageUrl = permissionProfile.getImage();
                title = permissionProfile.getTitle();
            }
            boolean loadImage = imageUrl != null;
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= loadImage ? 32 : 16;
            }
            // 8 = GONE
            if (!loadImage) {
                imageVisibility = 8;
            }
        }
        if ((dirtyFlags & 12) != 0) {
            boolean enabled = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= enabled ? 128 : 64;
            }
            // True picks iconEnabled; false or null picks iconDisabled. The drawable is loaded
            // with the icon view's context.
            iconDrawable = DrawableLoader.getDrawable(this.iconView.getContext(), enabled ? DrawableIds.iconEnabled : DrawableIds.iconDisabled);
        }
        if ((10 & dirtyFlags) != 0) {
            this.imageView.setVisibility(imageVisibility);
            // loadImage is called even with a null URL after the view is hidden; image and title
            // share mask 10 because both come from the profile.
            ViewUtils.loadImage(this.imageView, null, imageUrl, null);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((9 & dirtyFlags) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
    }
}
