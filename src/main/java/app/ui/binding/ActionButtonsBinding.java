/*
 * Binds a five-view row (a linear root, an icon, two text views and a button) and keeps it in a
 * reset state. Every rebind clears the icon and all three texts, and only a full invalidation
 * attaches the shared click listener to the button. Setters and invalidateAll record pending work
 * as bits in mDirtyFlags under the instance lock and then request a rebind. executeBindings takes
 * and clears those bits in one locked step and runs only the branches they select. Bit 0x1 marks a
 * new item and bit 0x2 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.address.AbstractFormViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import resources.Indexes;

public class ActionButtonsBinding extends ModelBaseBinding implements ClickListener.ClickCallback {

    // Includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs for views that have them.
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Fields.
    @Nullable
    private final android.view.View.OnClickListener mClickListener;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    // View fields.
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final AppCompatImageView mIcon;
    @NonNull
    private final TextView mTitleText;
    @NonNull
    private final TextView mSubtitleText;
    @NonNull
    private final Button mActionButton;

    public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The private constructor casts positions 0 to 4 of the mapped array, so the layout must
        // supply these view types in this order or a ClassCastException follows.
        this(bindingComponent,  root, mapBindings(bindingComponent, root, 5,
                sIncludes,  sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIcon = (AppCompatImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mActionButton = (Button) bindings[4];
        this.mActionButton.setTag(null);
        setRootTag(root);
        // Listeners.
        mClickListener = new ClickListener(this, 1);
        // Invalidate.
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel index is accepted and any other id returns false; a value of another
        // type fails at the cast.
        if (Indexes.viewModel == variableId) {
            setItem((AbstractFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@NonNull AbstractFormViewModel item) {
        synchronized(this) {
            // The item itself is not kept; the bit only makes the next pass reset the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int value, @Nullable View view) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during the
            // rebind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setItem alone the flags are 0x1, so this branch resets the icon and texts
        // while the 0x2 branch below is skipped and the button keeps its listener.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setImageResource(this.mIcon, 0);
            TextViewBindingAdapter.setText(this.mTitleText, null);
            TextViewBindingAdapter.setText(this.mSubtitleText, null);
            TextViewBindingAdapter.setText(this.mActionButton, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mActionButton.setOnClickListener(mClickListener);
        }
    }
}
