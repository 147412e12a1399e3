/*
 * Wraps a layout whose root ConstraintLayout holds a scroll view containing a WebView, a bottom
 * spacer, an error frame and a loading frame, and hands those views to WebPageBinding. It binds no
 * variables or expressions. The constructor maps six slots and requests a first pass, and
 * executeBindings only clears the dirty bit.
 */
package app.databinding;

import android.view.View;

import it.vodafone.myVodafoneBusiness.R;

public class PrivacyBinding extends WebPageBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Slot 0 is the root, so the five ids take slots 1 to 5 and six slots are mapped.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.privacy_scrollView, 1);
        viewsWithIds.put(R.id.privacy_web_view, 2);
        viewsWithIds.put(R.id.bottom_space, 3);
        viewsWithIds.put(R.id.privacy_error_layout, 4);
        viewsWithIds.put(R.id.loading_layout, 5);
    }

    private long dirtyFlags = -1L;
    /**
     * WebPageBinding has no field for the root, so the root is held here, taken from slot 0.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private PrivacyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so each cast names its own slot: spacer 3,
        // loading 5, error 4, scroll view 1, web view 2.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so the pass only resets the bit that invalidateAll set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
