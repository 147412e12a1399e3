/*
 * Binds a ValidationBinder to a row made of one text view, one image view and their
 * ConstraintLayout. Setting the model registers it as observed field 0 and sets dirty bit 0x1. A
 * change event from the model that carries the all-properties id sets the same bit, and
 * invalidateAll sets bit 0x2. Either bit leads executeBindings to copy the model's icon, text and
 * text colour onto the views in a single pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import app.password.ValidationBinder;
import resources.Indexes;

public class ActionItemBinding2 extends ValidationRuleBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 2, the
     * full-refresh bit. Every read and write of this field takes this binding's lock.
     */
    private long mDirtyFlags = -1L;
	
	public ActionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of views in the layout, held at indices 0 to 2 of bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Index 0 is the one setModel registers and
        // onFieldChange routes.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
		// Clears the tags that mapBindings used to find these views.
		textView.setTag(null);
		imageView.setTag(null);
		rootLayout.setTag(null);
        setRootTag(root);
        // set values -> executeBindings
        invalidateAll();
	}
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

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
        switch(localFieldId) {
            case 0 :
                return onItemChanged((ValidationBinder) object, fieldId);
        }
        return false;
	}

	
	private boolean onItemChanged(ValidationBinder item2, int idx) {
		// Only the all-properties id counts. A change to a single named property returns false and
		// leaves the views as they are.
		if (idx==Indexes._all) {
			synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId , Object variable){
        boolean valueSet = true;
        if (Indexes.model == variableId) {
            setModel((ValidationBinder) variable);
        }else {
            valueSet = false;
        }
        return valueSet;
	}

	@Override
	public void setModel(ValidationBinder Model) {
		// Registers the new model as observable field 0, so its later change events reach
		// onFieldChange.
		updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A bit that is set while the views
            // are being updated therefore survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int action_itemTextColor = 0;
        String bindingAdapterAttrTextStr = null;
        ValidationBinder model = this.model;
        android.graphics.drawable.Drawable action_itemIcon = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the text becomes null, the colour 0 (fully transparent as an ARGB
            // int) and the drawable null.
            if(model!=null){
                action_itemIcon=model.getIcon();
                bindingAdapterAttrTextStr=model.getText();
                action_itemTextColor=model.getTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, bindingAdapterAttrTextStr);
			this.textView.setTextColor(action_itemTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, action_itemIcon);
		}
	}
}
