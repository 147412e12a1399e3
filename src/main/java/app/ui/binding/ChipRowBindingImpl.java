/*
 * Binds a chip row whose first icon and text are set during each binding pass, with pending work
 * tracked as bits in dirtyFlags. Construction maps the layout's views, clears their tags, then
 * calls invalidateAll so the first pass runs. setPresenter and invalidateAll add bits and request
 * a rebind, and executeBindings consumes them under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.ItemPresenter;
import resources.Indexes;
import resources.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.widgets.BindingAdapters;

/**
 * Binds an icon-and-text chip row. Bit 1 is set by setPresenter, and bit 2 by a full rebind.
 */
public class ChipRowBindingImpl extends IconTextBinding5 {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set. invalidateAll() in the constructor then replaces it with 2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Puts the end icon, found by its view id, into slot 3 of the four-slot array that
        // mapBindings returns, which the private constructor casts to its first icon argument.
        viewsWithIds.put(ViewIds.chipIconEnd, 3);
    }

    public ChipRowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    private ChipRowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // fieldCount 0 means this binding observes no fields, and onFieldChange answers false to
        // any call.
        super(dataBindingComponent, view, 0, (AppCompatImageView) views[3], (AppCompatImageView) views[1], (TextView) views[2]);
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        // mapBindings has already located these views, so their tags are cleared once mapping is
        // done.
        linearLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1 from setPresenter alone.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object obj, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (Indexes.presenter != variableId) {
            return false;
        }
        android.support.v4.media.session.b_2.a(obj);
        setPresenter(null);
        return true;
    }

    @Override
    public void setPresenter(ItemPresenter itemPresenter) {
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a bit set while the bindings below
            // run survives for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers both bits, so either a presenter change or a full rebind runs the two
        // bindings. For example, flags 2 after construction gives 2 & 3 = 2 and binds the icon and
        // text.
        if ((flags & 3) != 0) {
            BindingAdapters.bindImageResource(this.firstIcon, 0);
            TextViewBindingAdapter.setText(this.text, null);
        }
    }
}
