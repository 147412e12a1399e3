/*
 * Binds two buttons to the titles of a PairModel and gives each its click listener. setPairModel
 * stores the model and sets bit 1, and invalidateAll sets bit 2. executeBindings reads the titles
 * when either bit is set, attaches the listeners only on bit 2, and writes both texts on either
 * bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import topup.bindings.PairModel;
import listeners.ClickListener;
import resources.Indexes;

public class DualButtonLayoutBinding extends ButtonPairBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final View.OnClickListener secondButtonClickListener;
    @NonNull
    private final View.OnClickListener firstButtonClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public DualButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DualButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        setRootTag(root);
        // Listeners are built before invalidateAll so the first pass, which runs on bit 2, has
        // them to attach.
        secondButtonClickListener = new ClickListener(this, 2);
        firstButtonClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits of mDirtyFlags: 1 model changed, 2 full rebind; the constructor's invalidateAll
        // replaces the initial all-ones value with 2.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PairModel pairModel = mPairModel;
        String pairModelButtonTitleOneString = null;
        String pairModelButtonTitleTwoString = null;
        long dirtyFlagsAndOne = dirtyFlags & 3L;
        // With no model both titles stay null, so the texts below are cleared.
        if (dirtyFlagsAndOne != 0L && pairModel != null) {
            pairModelButtonTitleOneString = pairModel.getButtonTitleOne();
            pairModelButtonTitleTwoString = pairModel.getButtonTitleTwo();
        }
        // Listeners are attached only on a full rebind; a model change alone keeps the ones
        // already set.
        if ((dirtyFlags & 2L) != 0) {
            firstButton.setOnClickListener(firstButtonClickListener);
            secondButton.setOnClickListener(secondButtonClickListener);
        }
        // Either bit sets both button texts to the model's titles, or to null without a model.
        if (dirtyFlagsAndOne != 0L) {
            TextViewBindingAdapter.setText(firstButton, pairModelButtonTitleOneString);
            TextViewBindingAdapter.setText(secondButton, pairModelButtonTitleTwoString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside mask 3, so a full rebind also rewrites both titles.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable is registered (field count 0), so no change arrives here.
        return false;
    }

    @Override
    public final void onItemClick(int position, @Nullable View view) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than model.
        if (Indexes.model == variableId) setPairModel((PairModel) variable);
        else variableSet = false;

        return variableSet;
    }

    @Override
    public void setPairModel(@Nullable PairModel pairModel) {
        // Example: setPairModel with a model leaves dirtyFlags = 1; 1 & 3 is nonzero, so both
        // titles are fetched and set, and 1 & 2 is 0, so the listeners are left alone.
        this.mPairModel = pairModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

}
