/*
 * Shows a PermissionProfile on a card. Its title and subtitle go to two text views, and its image
 * name goes to an image view through ViewUtils.setImageByName. Setting the profile sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings rewrites all three views when
 * either bit is set. The enabled and visible flags are only stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;
import resources.Indexes;
import resources.ViewIds;

public class PermissionProfileBinding2 extends PermissionProfileBinding {

    private long mDirtyFlags = -1L;
	
	public PermissionProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the card at 0 and four child views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PermissionProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to locate the card.
        this.mCard.setTag(null);
		titleView.setTag(null);
		iconView.setTag(null);
		statusView.setTag(null);
        setRootTag(root);
        // set values -> executeBindings
        invalidateAll();
	}
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot 4 is located by its view ID rather than through a binding tag.
	 */
	private static final SparseIntArray sViewsWithIds;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.profileDetailText, 4);
	}
	
    private final androidx.cardview.widget.CardView mCard;

	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags == 0) return false;
        }
        return true;
	}
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
	}
	
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed. Changes inside a profile object reach the views only through
        // another setPermissionProfile or invalidateAll.
        return false;
	}

	
	@Override
	public boolean setVariable(int variableId , Object variable){
        boolean valueSet = true;
        if (Indexes.permissionProfile == variableId) {
            // A value that is not a PermissionProfile makes this cast throw ClassCastException.
            setPermissionProfile((PermissionProfile) variable);
        }else {
            valueSet = false;
        }
        return valueSet;
	}

	@Override
	public void setPermissionProfile(PermissionProfile PermissionProfile) {
        // The new profile is only referenced, not watched, so edits made to it later show after
        // the next rebind.
        this.permissionProfile = PermissionProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.permissionProfile);
        super.requestRebind();
	}

	@Override
	public void setEnabledFlag(Boolean EnabledFlag) {
        // Only stores the value. No dirty bit is set, and executeBindings does not read it.
        this.enabledFlag = EnabledFlag;
	}

	@Override
	public void setVisibleFlag(Boolean VisibleFlag) {
        // Stored in the same way as the enabled flag, with no rebind requested.
        this.visibleFlag = VisibleFlag;
	}
	
	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set during binding waits
            // for the next pass.
            mDirtyFlags = 0;
        }
        String bindingAdapterAttrTextStr = null;
        String bindingAdapterAttrTextStr2 = null;
        String FullAppUseCase = null;
        PermissionProfile permissionProfile = this.permissionProfile;
        // With a null profile all three values stay null and are applied as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(permissionProfile!=null){
                bindingAdapterAttrTextStr2=permissionProfile.getTitle();
                FullAppUseCase=permissionProfile.getSubtitle();
                bindingAdapterAttrTextStr=permissionProfile.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, bindingAdapterAttrTextStr2);
            // The image is given by name, not by resource id; the lookup happens inside
            // setImageByName.
            analytics2.ViewUtils.setImageByName(this.iconView, bindingAdapterAttrTextStr);
            TextViewBindingAdapter.setText(this.statusView, FullAppUseCase);
		}
	}
}
