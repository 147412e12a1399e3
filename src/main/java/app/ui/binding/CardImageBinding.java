/*
 * Binds a card holding one image, refreshing it through WidgetBindings.setImageWithOptions when
 * the content model is set or the binding is invalidated. setContentModel only raises bit 1 in
 * mDirtyFlags, notifies the property change and requests a rebind. executeBindings copies and
 * clears the bits under the object lock, then does the view work. No observable fields are
 * registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.upgradeplans.Subscription;
import app.widgets.WidgetBindings;
import resources.Indexes;

public class CardImageBinding extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView imageView;
    private final CardView cardView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CardImageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps 2 tagged views: index 0 is the root CardView and index 1 the image.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CardImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observed-field slots, so there is nothing for onFieldChange to track and it returns
        // false.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        this.cardView = ((CardView) objArr[0]);
        this.cardView.setTag((Object) null);
        this.imageView = ((AppCompatImageView) objArr[1]);
        this.imageView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a bind is still pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial bind; bit 1 marks a content-model change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object p0, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.contentModel != variableId) {
            return false;
        }
        // Throws ClassCastException if the value is not a Subscription; null passes the cast.
        this.setContentModel((Subscription) variable);
        return true;
    }

    @Override
    public void setContentModel(Subscription model) {
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of contentModel are notified before the rebind request.
        this.notifyPropertyChanged(Indexes.contentModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 = 2|1: either an initial bind or a new content model reloads the image; with j =
        // 0 nothing happens.
        if ((j & 3) != 0) {
            WidgetBindings.setImageWithOptions(this.imageView, null, null, null, null);
        }
    }
}
