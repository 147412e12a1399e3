/*
 * Binds a discovery slide layout that holds one included call-to-action layout and has no
 * variables of its own. Static tables fix the view count and which slot each view id or the
 * include fills. The constructor hands the mapped views to the parent, registers the include as a
 * contained binding and schedules a first rebind. One dirty bitmask uses bit 1 for "the include
 * reported a change" and bit 2 for "full invalidation", and each rebind only clears that mask and
 * forwards execution to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.vodafone.myVodafoneBusiness.R;

public class HomeChildDiscoverySlideBinding extends HomeChildDiscoverySlideSlimBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Eight slots: 0 and 1 are the two constraint layouts, 2 is the included layout placed
        // inside the view in slot 1, and 3 to 7 are the views found by the ids below.
        ViewDataBinding.IncludedLayouts iInclude = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = iInclude;
        iInclude.setIncludes(1, new String[]{"item_home_child_discovery_slide_cta"}, new int[]{2}, new int[]{R.layout.item_home_child_discovery_slide_cta});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guidelineEndItemTitle, 3);
        sViewsWithIds.put(R.id.bg_slide_gradient, 4);
        sViewsWithIds.put(R.id.iv_discovery_slide_bg, 5);
        sViewsWithIds.put(R.id.tv_discovery_slide_title, 6);
        sViewsWithIds.put(R.id.image_side_slim, 7);
    }

    public HomeChildDiscoverySlideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeChildDiscoverySlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; field 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[0], (ItemRowBinding) bindings[2], (Guideline) bindings[3], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6]);
        this.layoutSlide.setTag(null);
        // Registering the include as a contained binding lets its changes reach onFieldChange with
        // local id 0.
        setContainedBinding(this.includeDiscovery);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so flushing this binding also
        // flushes the child.
        if (this.includeDiscovery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so bit 2 replaces a pending bit 1 that a full
            // rebind already covers.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so the rebind below has work to pass down to it.
        this.includeDiscovery.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedCtaViewModel((ItemRowBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeDiscovery.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    private boolean onChangeIncludedCtaViewModel(ItemRowBinding includedCtaViewModel, int fieldId) {
        // Only field 0, a whole-object change of the include, marks this binding dirty; any other
        // field id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No expression reads the flags, so clearing them is the only local work; the include
            // then runs its own pending bindings.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includeDiscovery);
    }
}
