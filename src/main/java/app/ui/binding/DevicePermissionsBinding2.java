/*
 * Binds a device-permissions screen to its view model, with a bitmask of pending changes deciding
 * what executeBindings refreshes. Setting the view model sets bit 2, a change in the view model's
 * permission-state LiveData sets bit 1, and invalidateAll sets bit 4; each path requests a rebind.
 * executeBindings reads and clears the mask under the lock, then updates the localized texts, the
 * link's click handler and the permissions list according to which bits were set. The click
 * handler is one reused listener that forwards clicks to the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.RecyclerBinder;
import app.localization.TextBindings;
import com.lorrania.mva10.framework.settings.ui.UnderlinedTextCustomView;
import com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsViewModel;
import resources.Indexes;
import resources.ViewIds;

import java.util.List;

public class DevicePermissionsBinding2 extends DevicePermissionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two views without binding tags are found by id and placed at slots 4 and 5 of the
        // array built by mapBindings; slots 0 to 3 hold the root layout and the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.permissionsScrollView, 4);
        sViewsWithIds.put(ViewIds.permissionsCardView, 5);
    }

    private PermissionsClickListener settingsClickListener;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public DevicePermissionsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DevicePermissionsBinding2(DataBindingComponent bindingComponent, View root,
            Object[] arrayOfInt) {
        super(bindingComponent, root, 1, (TextView) arrayOfInt[2],
                (UnderlinedTextCustomView) arrayOfInt[3], (NestedScrollView) arrayOfInt[4],
                (RecyclerView) arrayOfInt[1], (CardView) arrayOfInt[5]);
        dirtyFlags = -1L;
        descriptionText.setTag(null);
        learnMoreLink.setTag(null);
        permissionsList.setTag(null);
        rootLayout = ((LinearLayout) arrayOfInt[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones mask with 4, which still reaches every branch of
        // executeBindings because the listener and list checks test masks 6 and 7, which include
        // bit 4.
        invalidateAll();
    }

    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData liveData, int fieldId) {
        // Only the catch-all field id marks the list dirty; any other id returns false and leaves
        // the mask unchanged.
        if (fieldId == Indexes._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the permission-state LiveData registered in executeBindings, the only
        // observed field here.
        if (localFieldId == 0) {
            return this.onChangeViewModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (Indexes.viewModel == variableId) {
            setViewModel((DevicePermissionsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(DevicePermissionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the mask in one locked step means changes arriving during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DevicePermissionsViewModel viewModel = this.viewModel;
        LiveData permissionStates;
        List permissionItems;
        PermissionsClickListener clickListener;
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                permissionStates = viewModel.getPermissionStates();
            } else {
                permissionStates = null;
            }

            // Registering under slot 0 replaces any earlier observation, so after a new view model
            // is set, updates from the old LiveData stop arriving; with null, nothing is observed.
            updateLiveDataRegistration(0, permissionStates);
            if (permissionStates != null) {
                permissionItems = (List) permissionStates.getValue();
            } else {
                permissionItems = null;
            }

            // Example: a LiveData update alone gives mask 1, so the list is rebound below but this
            // branch and the link listener update are both skipped.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                PermissionsClickListener settingsClickListener = this.settingsClickListener;
                if (settingsClickListener == null) {
                    settingsClickListener = new PermissionsClickListener();
                    this.settingsClickListener = settingsClickListener;
                }

                clickListener = settingsClickListener.withViewModel(viewModel);
            } else {
                clickListener = null;
            }
        } else {
            clickListener = null;
            permissionItems = null;
        }

        // Bit 4 is set only by invalidateAll, so the texts load on the first pass and on full
        // invalidation, never on a LiveData change alone.
        if ((4L & dirtyFlags) != 0L) {
            TextBindings.setLocalizedText(descriptionText, "permissions_footer_text", (String[]) null);
            TextBindings.setLocalizedText(learnMoreLink, "permissions_settings_hypertext",
                    (String[]) null);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // With no view model, clickListener is null at this point, which removes the link's
            // handler.
            learnMoreLink.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // A null list is passed when there is no view model or the LiveData holds no value
            // yet.
            RecyclerBinder.bindList(permissionsList, permissionItems);
        }

    }

    public static class PermissionsClickListener implements View.OnClickListener {

        private DevicePermissionsViewModel viewModel;

        /**
         * Returning null for a null view model lets the caller clear the handler instead of
         * installing one that would fail on click.
         */
        public PermissionsClickListener withViewModel(DevicePermissionsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.openAppSettings(view);
        }
    }
}
