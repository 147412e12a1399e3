/*
 * Binds a recipient list screen in which a shimmer placeholder, a list and a divider switch
 * visibility, alongside a text input found by id. Three LiveData local fields map to bits 1, 2 and
 * 4, bit 8 marks a new state and 16 a full rebind. executeBindings turns the unboxed Booleans into
 * View visibility values and applies them to the list, the divider and the shimmer layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.topup.BaseRecipientViewModel;
import resources.Indexes;
import resources.ViewIds;
import topup.bindings.TopUpBindingAdapters;

public class ShimmerLoadingBinding2 extends InputBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The input layout and edit text have no binding tags and are found by view id at indexes
        // 4 and 5.
        viewIdMap.put(ViewIds.inputLayout, 4);
        viewIdMap.put(ViewIds.inputEditText, 5);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoadingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeBindings, viewIdMap));
    }

    private ShimmerLoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] inp) {
        // 3 observable local fields, ids 0 to 2, matching onFieldChange.
        super(bindingComponent, root, 3, (RecyclerView) inp[2], (View) inp[1], (TextInputEditText) inp[5], (TextInputLayout) inp[4]);
        this.list.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) inp[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) inp[3];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 sets bit 1, tested by the contacts group mask 25.
     */
    private boolean onTitleChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 sets bit 4, tested by the shimmer group mask 28.
     */
    private boolean onSubtitleChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 2, tested by the list and divider group mask 26.
     */
    private boolean onLoadingChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 sits in every group mask (25, 26, 28), so each group runs on a full rebind.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onSubtitleChanged((LiveData) object, fieldId);
            }
            return onLoadingChanged((LiveData) object, fieldId);
        }
        return onTitleChanged((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (Indexes.viewModel == variableId) {
            setState((BaseRecipientViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(BaseRecipientViewModel state) {
        synchronized (this) {
            // Bit 8 is also in all three group masks.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibility;
        int visibility2;
        // 31 covers bits 1 to 16; if none is set both visibilities stay 0.
        long j = dirtyFlags & 31L;
        if (j != 0) {
            // 25 = 16|8|1.
            long j2 = dirtyFlags & 25L;
            if (j2 != 0) {
                updateLiveDataRegistration(0, null);
            }
            long j3 = dirtyFlags & 26L;
            if (j3 != 0) {
                updateLiveDataRegistration(1, null);

                // safeUnbox turns a null Boolean into false, so here the group always gives 8.
                boolean loading = ViewDataBinding.safeUnbox((Boolean) null);
                if (j3 != 0) {
                    // 256 and 128 are added only to this local copy, which no later mask tests.
                    dirtyFlags |= loading ? 256L : 128L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                visibility = loading ? 0 : 8;
            } else {
                visibility = 0;
            }
            // 28 = 16|8|4, the shimmer group.
            long j4 = dirtyFlags & 28L;
            if (j4 != 0) {
                updateLiveDataRegistration(2, null);

                boolean showShimmer = ViewDataBinding.safeUnbox((Boolean) null);
                if (j4 != 0) {
                    dirtyFlags |= showShimmer ? 64L : 32L;
                }
                visibility2 = showShimmer ? 0 : 8;
            } else {
                visibility2 = 0;
            }
        } else {
            visibility = 0;
            visibility2 = 0;
        }
        // The list and divider share one visibility value from the 26 group.
        if ((dirtyFlags & 26L) != 0) {
            this.list.setVisibility(visibility);
            this.divider.setVisibility(visibility);
        }
        if ((dirtyFlags & 25L) != 0) {
            // Reset whenever the 25 group is dirty.
            TopUpBindingAdapters.bindContacts(this.list, null, null);
        }
        if ((dirtyFlags & 28L) != 0) {
            this.shimmerLayout.setVisibility(visibility2);
        }
    }

}
