/*
 * View binding for a discovery slide that embeds one included layout as a child binding and has no
 * variables of its own. The constructor maps nine views, wires the included layout's binding in as
 * a contained child and schedules a first bind. Lifecycle owner, invalidation and pending-binding
 * checks are forwarded to that child, and the slide's own executeBindings only clears its flags
 * and then runs the child's bindings.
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

public class DiscoverySlideBinding extends HomeDiscoverySlideBigBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at index 1 and its binding lands at index 2; the size 9
        // matches the count passed to mapBindings.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"item_home_child_discovery_slide_cta"}, new int[] {2}, new int[] {R.layout.item_home_child_discovery_slide_cta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineEndItemTitle, 3);
        sViewsWithIds.put(R.id.bg_slide_gradient, 4);
        sViewsWithIds.put(R.id.iv_discovery_slide_bg, 5);
        sViewsWithIds.put(R.id.tv_discovery_slide_title, 6);
        sViewsWithIds.put(R.id.tv_discovery_slide_subtitle, 7);
        sViewsWithIds.put(R.id.side_image_big, 8);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;
    public DiscoverySlideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DiscoverySlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ItemRowBinding) bindings[2]
            , (Guideline) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        this.contentLayout.setTag(null);
        // Marks childView as contained, so its rebinds run as part of this binding's pass instead
        // of being scheduled on their own.
        setContainedBinding(childView);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData used inside the included layout observe the same
        // lifecycle as this slide.
        super.setLifecycleOwner(lifecycleOwner);


        childView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-bit; 0x1 is kept for changes the child reports in slot 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind reach the included layout.
        childView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the slide, since this binding's
        // executeBindings is what runs it.
        if (childView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCtaItem((ItemRowBinding) object, fieldId);
        }
        return false;
    }


    /**
     * Only fieldId 0 marks the child slot dirty and asks for a rebind.
     */
    private boolean onChangeCtaItem(ItemRowBinding CtaItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The slide has no expressions of its own, so clearing the flags and running the child's
        // pending bindings is the whole pass.
        executeBindingsOn(childView);

    }
}
