/*
 * Binds a row of two buttons and two labels inside a LinearLayout to localized text keys, using
 * the androidx data-binding dirty-flag cycle. Setters and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then updates
 * only the views whose bits were set. Bit 0x2 covers the button texts and click listeners, bit 0x1
 * the view-model, and either bit refreshes the two label texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;
import app.localization.TextBindings;
import viewmodel.BaseViewModel;
import resources.Indexes;

public class AddonActionsBinding extends ButtonsBinding implements ClickListener.ClickCallback {

    /**
     * Both stay null: the layout has no included sub-layouts and no views found by plain id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    private final LinearLayout mboundWidget0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public AddonActionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 tagged views into an array indexed by binding slot; the
        // private constructor then casts slots 0 to 4 to their typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddonActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields; none are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the binding tags once mapping is done leaves the views' tags free for other
        // use.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundWidget0 = (LinearLayout) bindings[0];
        this.mboundWidget0.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        setRootTag(root);
        // Each ClickListener reports its own source id to onItemClick: 2 for the left button, 1
        // for the right.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Marks the initial state dirty so the first executeBindings sets every text and listener.
        invalidateAll();
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true before invalidateAll assigns its
     * value.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 is the full-refresh bit, and the 0x3 masks in
                // executeBindings make it cover the labels too.
                dirtyFlags = 0x2L;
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
    public final void onItemClick(int sourceId, View v) {
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (Indexes.viewModel == variableId) {
            setAddonInfo((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Flags bit 0x1 and asks for a rebind; the label texts chosen for that bit come from fixed
     * keys in executeBindings.
     */
    public void setAddonInfo(@Nullable BaseViewModel AddonInfo) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Either 0x1 or 0x2 selects the real label keys; with neither, the keys stay null but are
        // not applied, because the same 0x3 test guards the label update.
        long addonInfoDirtyFlags = dirtyFlags & 0x3L;
        String confirmMessageKey;
        String moreDetailsKey;
        if (addonInfoDirtyFlags != 0) {
            if (addonInfoDirtyFlags != 0) {
                dirtyFlags |= 0x14L;
            }
            confirmMessageKey = "manage_addon_buy_confirm_message";
            moreDetailsKey = "manage_addon_buy_more_details";
        } else {
            confirmMessageKey = null;
            moreDetailsKey = null;
        }

        // Listeners and button texts do not depend on the view-model, so they are set only on a
        // full refresh.
        if ((0x2L & dirtyFlags) != 0) {
            leftButton.setOnClickListener(mCallback2);
            TextBindings.setLocalizedText(leftButton, "manage_addon_action_cancel", null);
            rightButton.setOnClickListener(mCallback1);
            TextBindings.setLocalizedText(rightButton, "manage_addon_action_confirm", null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindings.setLocalizedText(leftLabel, moreDetailsKey, null);
            TextBindings.setLocalizedText(rightLabel, confirmMessageKey, null);
        }
    }
}
