/*
 * Binds a selector panel with a title, subtitle, close icon and RecyclerView. mapBindings collects
 * six views, and the private constructor passes all of them, including the root at slot 0, to
 * ProductSelectorBinding in that class's parameter order. There are no variables, so invalidateAll
 * sets a single dirty bit that executeBindings clears without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public class ProductSelectorBinding2 extends ProductSelectorBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // product_selector_close goes to slot 3 and is cast to AppCompatImageView, so a slot whose
        // cast does not match the layout's view type fails with a ClassCastException at
        // construction.
        sViewsWithIds.put(R.id.product_selector_body, 1);
        sViewsWithIds.put(R.id.product_selector_title, 2);
        sViewsWithIds.put(R.id.product_selector_close, 3);
        sViewsWithIds.put(R.id.product_selector_subtitle, 4);
        sViewsWithIds.put(R.id.rv_product_selector, 5);
    }

    public ProductSelectorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductSelectorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        // Only selectorContainer's tag is cleared before setRootTag binds the root view to this
        // object.
        this.selectorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll in the constructor replaces the all-ones start with 0x1, so a pass is pending
     * right after construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clearing under the lock pairs with invalidateAll and hasPendingBindings, which read and
     * write the same field under this monitor.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
