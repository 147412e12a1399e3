/*
 * Binds a header row of an image and a text view to a label state variable. setVariable() and
 * setLabelState() raise bit 1, and invalidateAll() sets bit 2. executeBindings() clears the mask
 * and reads no variable: for either bit it only sets the leading image resource to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.ui.base.BaseHeader;
import resources.Indexes;
import resources.ViewIds;

public class ItemHeaderBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with the header root id fills slot 2 of the 3-entry array; slot 0 is the root
     * constraint layout and slot 1 the leading image.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.headerRoot, 2);
    }

    private final ConstraintLayout constraintRoot;
    /**
     * Starts with every bit set so hasPendingBindings() reports pending work at once; the constructor's invalidateAll() call
     * then narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    public ItemHeaderBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (AppCompatImageView) objects[1], (TextView) objects[2]);
        this.leadingImage.setTag(null);
        this.constraintRoot = (ConstraintLayout) objects[0];
        this.constraintRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and bit 1 marks a labelState change; executeBindings() tests both
            // through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than labelState returns false and leaves the mask unchanged.
        if (Indexes.labelState != variableId) {
            return false;
        }
        android.support.v4.media.session.b_2.a(variable);
        setLabelState(null);
        return true;
    }

    @Override
    public void setLabelState(BaseHeader labelState) {
        // Raises bit 1 under the lock; because mask 3 includes it, the next rebind resets the
        // image.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(Indexes.labelState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 is bit 1 from setLabelState() or bit 2 from invalidateAll(); either one reaches
        // the image write.
        if ((j & 3L) != 0L) {
            ViewUtils.setImageResource(this.leadingImage, 0);
        }
    }
}
