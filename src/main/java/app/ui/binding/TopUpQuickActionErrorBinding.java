/*
 * Binds the top-up quick-action error row: a localized button text on the title, a localized
 * message on the caption, and a click listener on the title. Bit 0x1 marks a model set and bit 0x2
 * a full invalidation. executeBindings tests only 0x2, so the texts and listener are applied on
 * construction or invalidateAll, and a model change alone does not touch the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.topup.BaseSetupViewModel;
import resources.Indexes;
import resources.ViewIds;

public class TopUpQuickActionErrorBinding extends IconTextBinding3 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no binding expression; it fills slot 3 of the mapped array.
        sViewsWithIds.put(ViewIds.quickActionErrorIcon, 3);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener clickCallback;
    /**
     * Dirty bits guarded by synchronized(this): 0x1 is model set, 0x2 is full invalidation; the
     * initial -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public TopUpQuickActionErrorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 4 views into slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopUpQuickActionErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, slot 2 becomes the title, slot 3 the icon and slot 1 the caption in the
        // superclass.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The id 1 given here is the callbackId passed to onItemClick when the title is clicked.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x2, the one executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows the
        // variable belongs elsewhere.
        if (Indexes.viewModel == variableId) {
            setIconState((BaseSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconState(BaseSetupViewModel IconState) {
        // Sets only bit 0x1 and requests a rebind; because executeBindings tests 0x2 alone, the
        // resulting pass changes no views.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x2, so this block runs; after only
        // setIconState they are 0x1, and 0x1 & 0x2 = 0, so it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.clickCallback);
            TextBindings.setLocalizedText(this.titleText,
                    "top_up_quick_action_error_button", null);
            TextBindings.setLocalizedText(this.captionText,
                    "top_up_quick_action_error_message", null);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
    }
}
