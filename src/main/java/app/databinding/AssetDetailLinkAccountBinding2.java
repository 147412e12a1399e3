/*
 * Binds the asset-detail link-account card, which has no variables or expressions. The constructor
 * has the library map seven view slots (the root plus six ids), passes them to the superclass and
 * marks the binding dirty. executeBindings only clears that mark. The dirty word is read and
 * written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class AssetDetailLinkAccountBinding2 extends AssetDetailLinkAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are not listed in slot order. Each value is the index the constructor reads: the
        // anchor layout is slot 4 and goes first to the superclass, while the root is slot 0.
        sViewsWithIds.put(R.id.cv_asset_detail, 1);
        sViewsWithIds.put(R.id.divider_asset_detail_link_account, 3);
        sViewsWithIds.put(R.id.cl_asset_detail_link_account_anchor, 4);
        sViewsWithIds.put(R.id.iv_asset_detail_link_account_arrow, 6);
        sViewsWithIds.put(R.id.tv_asset_detail_link_account_number, 2);
        sViewsWithIds.put(R.id.tv_company_asset_link_account_details, 5);
    }

    public AssetDetailLinkAccountBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssetDetailLinkAccountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so each cast index must match the id
        // table above rather than run in sequence.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the mapping tag on the root. setRootTag then links this binding to the root view
        // for later lookup.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so binding only resets the flag under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
