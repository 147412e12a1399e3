/*
 * Binds a card with a title, a subtitle and an icon inside a constraint root from three variables.
 * Primary text goes to the title, secondary text to the subtitle, and the click listener is set on
 * the subtitle. Each setter stores its value in the inherited field, sets its own dirty bit under
 * the lock (0x1 secondary, 0x2 click, 0x4 primary), notifies observers and requests a rebind.
 * invalidateAll sets 0x8, which every branch of executeBindings also accepts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.Indexes;
import resources.ViewIds;

public class CardBinding extends TextActionBinding {

    // Includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs for views that have them.
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Fields.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3, the icon, is looked up by view id; the constructor hands bindings[3] to the
        // superclass as the image.
        sViewsWithIds.put(ViewIds.cardIcon, 3);
    }

    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent,  root, mapBindings(bindingComponent, root, 4,
                sIncludes,  sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots 0 to 3 go to the superclass as root, icon, title and subtitle, and the cast order
        // must match that constructor's parameters.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value whose type does not fit the chosen id fails at its cast; an unknown id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (Indexes.secondaryText == variableId) {
            setSecondaryText((String) variable);
        } else if (Indexes.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else if (Indexes.primaryText == variableId) {
            setPrimaryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryText(@NonNull String primaryText) {
        this.primaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(Indexes.primaryText);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.clickListener = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.onClick);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@NonNull String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.secondaryText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter writes its field before its
        // bit, so any value missed here is applied on the pass its bit schedules.
        String secondaryText = this.secondaryText;
        View.OnClickListener clickListener = this.clickListener;
        String primaryText = this.primaryText;
        // 0xc is primary (0x4) or full (0x8). After setPrimaryText alone the flags are 0x4, so
        // only the title is rewritten and both subtitle branches are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, primaryText);
        }
        // 0xa pairs the click bit with full invalidation, so the listener, including a null one,
        // is reattached only when it changed or everything is redrawn.
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setOnClickListener(clickListener);
        }
        // 0x9 is secondary (0x1) or full (0x8), so the subtitle text and its click listener update
        // independently.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, secondaryText);
        }
    }
}
