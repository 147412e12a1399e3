/*
 * Binds an action card row to an ActionCardViewModel held in the inherited choiceItem field. The
 * row has an icon, a title, "get" and "open" buttons and a divider. setItem registers the model as
 * observed slot 0, so its property changes return through onFieldChange and onChangeViewModel as
 * dirty bits. setItem, invalidateAll and those callbacks each request a rebind. executeBindings
 * then takes and clears the flags under the object lock and updates only the views whose bits are
 * set, so one property change touches one button rather than the whole card.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics2.ViewUtils;
import app.brireno.ActionCardViewModel;
import app.localization.TextBindings;
import resources.Indexes;

public class ActionCardBinding2 extends ChoiceListItemBinding {

    /**
     * With no included layouts and no ID-only views, mapBindings returns exactly the six tagged
     * views at indices 0-5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept across rebinds, so one listener object serves both buttons and is only re-pointed at
     * the current view model.
     */
    private ActionCardBinding2.ActionClickListener mActionListener;
    /**
     * Starts at -1 so hasPendingBindings reports work even before the constructor's invalidateAll
     * narrows it to the first-bind bit.
     */
    private long mDirtyFlags = -1L;
    private final Button mButtonGet;
    private final Button mButtonOpen;
    private final LinearLayout mRootView;
    private final TextView mTitle;
    private final View mDivider;
    private final ImageView mIcon;


    /**
     * Forwards clicks from either button to the view model's onActionClick; withViewModel must
     * give it a model before a click arrives.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private ActionCardViewModel mViewModel;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.mViewModel.onActionClick(view);
        }

        /**
         * Returns null for a null model, so the caller installs a null click listener and the
         * buttons stop forwarding clicks.
         */
        public ActionCardBinding2.ActionClickListener withViewModel(ActionCardViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    public ActionCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which setItem fills with the view model at local field id
        // 0.
        super(bindingComponent, root, 1);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mButtonGet = (Button) bindings[3];
        this.mButtonGet.setTag(null);
        this.mButtonOpen = (Button) bindings[4];
        this.mButtonOpen.setTag(null);
        this.mDivider = (View) bindings[5];
        this.mDivider.setTag(null);
        setRootTag(root);
        // Sets the first-bind bit, so the next executeBindings pushes every value plus the fixed
        // button labels.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 (0x10) alone matches every view block in
            // executeBindings and earlier bits add nothing.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is ever registered, so any other slot is ignored and no
        // rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ActionCardViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ActionCardViewModel viewModel, int fieldId) {
        // Each known property id sets its own bit: all gives 1, get-visible 2, enabled 4 and
        // open-visible 8. An unknown id returns false, so that change causes no rebind.
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == Indexes.getActionVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == Indexes.actionEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != Indexes.openActionVisible) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable belongs to this layout; returning false tells the caller the
        // id is not handled here.
        if (Indexes.viewModel != variableId) {
            return false;
        }
        setItem((ActionCardViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.ChoiceListItemBinding
    public void setItem(ActionCardViewModel viewModel) {
        // Registering before storing moves observation from any previous model to the new one, or
        // drops it when the model is null.
        updateRegistration(0, viewModel);
        this.choiceItem = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    // Bit 0 marks the whole view model, bits 1-3 its single properties and 0x10 the first bind.
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The choiceItem field is set by setItem and may be null; every read below checks for
        // that.
        ActionCardViewModel viewModel = this.choiceItem;
        int openVisibility = 0;
        ActionCardBinding2.ActionClickListener actionListener;
        int dividerVisibility;
        boolean isActionEnabled;
        String title;
        String iconUrl;
        int getVisibility;
        // Example: an enabled-only change leaves the flags at 4. Then 0x11 & 4 is zero, so the
        // card-wide block is skipped, and only the 0x15 check matches, ending in a single
        // setEnabled call.
        if ((0x1fL & dirtyFlags) != 0L) {
            long itemFlags = dirtyFlags & 0x11L;
            if (itemFlags != 0L) {
                boolean dividerHidden;
                if (viewModel != null) {
                    ActionCardBinding2.ActionClickListener onClickListenerImpl = this.mActionListener;
                    if (onClickListenerImpl == null) {
                        onClickListenerImpl = new ActionCardBinding2.ActionClickListener();
                        this.mActionListener = onClickListenerImpl;
                    }
                    // The same listener instance is reused; only its model reference changes
                    // between items.
                    actionListener = onClickListenerImpl.withViewModel(viewModel);
                    dividerHidden = viewModel.isDividerHidden();
                    title = viewModel.getTitle();
                    iconUrl = viewModel.getIconUrl();
                } else {
                    dividerHidden = false;
                    actionListener = null;
                    title = null;
                    iconUrl = null;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= dividerHidden ? 1024L : 512L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so a hidden divider is removed from the
                // layout rather than left as blank space.
                dividerVisibility = dividerHidden ? 8 : 0;
            } else {
                dividerVisibility = 0;
                actionListener = null;
                title = null;
                iconUrl = null;
            }
            // Reads the enabled state when the whole model, the enabled property or the first bind
            // is dirty. With a null model the open button ends up disabled.
            isActionEnabled = (dirtyFlags & 0x15L) != 0L && viewModel != null ? viewModel.isActionEnabled() : false;
            long getFlags = dirtyFlags & 0x13L;
            if (getFlags != 0L) {
                boolean getActionVisible;
                if (viewModel != null) {
                    getActionVisible = viewModel.isGetActionVisible();
                } else {
                    getActionVisible = false;
                }
                if (getFlags != 0L) {
                    dirtyFlags |= getActionVisible ? 256L : 128L;
                }
                // A null model counts as not visible, so when this block runs without a model the
                // get button becomes GONE.
                if (!getActionVisible) {
                    getVisibility = 8;
                } else {
                    getVisibility = 0;
                }
            } else {
                getVisibility = 0;
            }
            long openFlags = dirtyFlags & 0x19L;
            if (openFlags != 0L) {
                boolean openActionVisible;
                if (viewModel != null) {
                    openActionVisible = viewModel.isOpenActionVisible();
                } else {
                    openActionVisible = false;
                }
                if (openFlags != 0L) {
                    dirtyFlags |= openActionVisible ? 64L : 32L;
                }
                // openVisibility starts at 0 (VISIBLE), so it only needs changing here, to GONE.
                if (!openActionVisible) {
                    openVisibility = 8;
                }
            }
        } else {
            // Defaults for a pass where no bit is set; none of the view blocks below run then.
            getVisibility = 0;
            dividerVisibility = 0;
            isActionEnabled = false;
            openVisibility = 0;
            iconUrl = null;
            title = null;
            actionListener = null;
        }
        // The icon, title, both click listeners and the divider depend only on the whole model, so
        // they update on bit 0 or on the first bind.
        if ((0x11L & dirtyFlags) != 0L) {
            ViewUtils.loadImage(this.mIcon, null, iconUrl, null);
            TextBindings.setLocalizedText(this.mTitle, title, null);
            this.mButtonGet.setOnClickListener(actionListener);
            this.mButtonOpen.setOnClickListener(actionListener);
            this.mDivider.setVisibility(dividerVisibility);
        }
        if ((0x13L & dirtyFlags) != 0L) {
            this.mButtonGet.setVisibility(getVisibility);
        }
        // The button labels are fixed localization keys, set on the first bind and not on later
        // model changes.
        if ((0x10L & dirtyFlags) != 0L) {
            TextBindings.setLocalizedText(this.mButtonGet, "dashboard_app_get_action_label", null);
            TextBindings.setLocalizedText(this.mButtonOpen, "dashboard_app_open_action_label", null);
        }
        if ((0x15L & dirtyFlags) != 0L) {
            this.mButtonOpen.setEnabled(isActionEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.mButtonOpen.setVisibility(openVisibility);
        }
    }
}
