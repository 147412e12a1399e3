/*
 * Binds an ActionModel variable to a card holding a button, an icon and two text views, and tracks
 * pending work in a dirty-flag bitmask. setItem and invalidateAll set bits under the instance lock
 * and request a rebind. executeBindings later reads and clears those bits in one locked step and
 * updates the views for whichever bits were set. Bit 0x1 marks a model change and bit 0x2 a full
 * rebind. The click listener is attached only on a full rebind, while the texts and icon are
 * rewritten on either bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.widgets.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.Indexes;
import subscription2.ActionModel;

public class ActionCardBinding extends ActionCardBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the tagged views under root. Slot 0 is the card
        // itself, and slots 1 to 4 are passed to the base class in the order its constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionCardBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each bound view's layout tag is cleared once it has been found, so the view no longer
        // carries the marker mapBindings used to locate it.
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.label.setTag(null);
        this.labelIcon.setTag(null);
        this.labelSub.setTag(null);
        // Links this binding to root so the binding can be looked up from the view later.
        setRootTag(root0);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        // Runs after mCallback5 exists because the first full rebind attaches it. That listener
        // forwards clicks to onItemClick with source id 1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the model id is accepted. Any other id returns false so the caller knows this
            // binding has no such variable.
            if (Indexes.model == variableId) {
                setItem((ActionModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ActionModel Item) {
        synchronized(this) {
            // ORs in bit 0x1 instead of assigning, so a full-rebind bit already pending from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setItem arriving while the
            // views are being updated sets its bit again and schedules another pass, so the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 selects either a model change or a full rebind. For example, flags of 0x2 from
        // invalidateAll give 0x2 here, so both blocks below run.
        long itemDirtyFlags = 0x3L & dirtyFlags;
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback5);
        }
        if(itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.actionButton, null);
            TextViewBindingAdapter.setText(this.label, null);
            BindingAdapters.bindImageResource(this.labelIcon, 0);
            TextViewBindingAdapter.setText(this.labelSub, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
