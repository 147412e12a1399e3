/*
 * Binds an info row with an icon, three localized texts and a clickable action area.
 * setPlanSummary sets bit 1 and invalidateAll sets bit 2. executeBindings attaches the action
 * listener on bit 2 and, on either bit, passes four local values to the icon and text adapters.
 * Those locals are never assigned from the item, so each such pass passes null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.consent.ui.ConsentItem;
import listeners.ClickListener;
import app.localization.TextBindings;
import resources.Indexes;

public class ItemDetailBinding extends InfoRowBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ConstraintLayout actionLayout;
    @Nullable
    private final View.OnClickListener actionClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots 4, 5, 2 and 1 hold the icon and the three text views; slot 0 is the root and slot
        // 3 the action area.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        actionLayout = (ConstraintLayout) bindings[3];
        actionLayout.setTag(null);
        iconView.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        detailText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass can attach it to actionLayout.
        actionClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Bits of mDirtyFlags: 1 plan summary set, 2 full rebind.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String planSummaryType = null;
        String planSummaryCategory = null;
        String planSummarySubscription = null;
        String planSummarySegment = null;
        long dirtyFlagsAndThree = dirtyFlags & 3L;
        // Only a full rebind attaches the listener.
        if ((dirtyFlags & 2L) != 0)
            actionLayout.setOnClickListener(actionClickListener);
        // 3 = 1|2, so either a new summary or a full rebind rewrites the icon and texts.
        if (dirtyFlagsAndThree != 0) {
            ViewUtils.setImageByName(iconView, planSummaryType);
            TextBindings.setLocalizedText(titleText, planSummaryCategory, null);
            TextBindings.setLocalizedText(valueText, planSummarySubscription, null);
            TextBindings.setLocalizedText(detailText, planSummarySegment, null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id; a value that is not a ConsentItem fails at the cast.
        if (Indexes.viewModel == variableId) setPlanSummary((ConsentItem) variable);
        else variableSet = false;

        return variableSet;
    }

    public void setPlanSummary(@Nullable ConsentItem planSummary) {
        // The item is not stored; bit 1 only reruns the icon and text block.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

}
