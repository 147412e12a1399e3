/*
 * Binds a row of icons and a title text, setting the first icon's image and the title text in each
 * binding pass, driven by a two-bit dirty mask. The constructor maps five view slots, clears their
 * tags and calls invalidateAll. setViewModel and invalidateAll add bits and request a rebind, and
 * executeBindings reads and clears them under the same lock.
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

public class ImageRowBindingImpl extends IconTitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set. invalidateAll() in the constructor then replaces it with 2, the full-rebind
     * bit.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.rowIconMiddle, 3);
        // The middle and end icons are found by view id and go into slots 3 and 4 of the five-slot
        // array. The constructor passes slot 4 as its first icon argument and slot 3 as its third.
        viewsWithIds.put(ViewIds.rowIconEnd, 4);
    }

    public ImageRowBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    private ImageRowBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) views[4], (AppCompatImageView) views[1], (AppCompatImageView) views[3], (TextView) views[2]);
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        // mapBindings has already found these views, so their tags are cleared once mapping is
        // done.
        linearLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Any other variable id returns false and changes nothing.
        if (Indexes.presenter == variableId) {
            android.support.v4.media.session.b_2.a(obj);
            setViewModel(null);
            return true;
        }
        return false;
    }

    public void setViewModel(ItemPresenter itemPresenter) {
        synchronized (this) {
            // Bit 1 is ORed onto whatever bits are already pending, so calling this again before a
            // pass changes nothing more.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a bit set during the bindings
            // below is kept for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a setViewModel call after the first pass leaves flags 1, and 1 & 3 = 1 runs
        // both bindings. With flags 0, nothing is bound.
        if ((flags & 3) != 0) {
            BindingAdapters.bindImageResource(this.firstIcon, 0);
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }
}
