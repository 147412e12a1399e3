/*
 * Binds a PermissionsViewModel item to a scrollable layout with a list, an image, a title, a
 * subtitle, an action text and a settings button. Setters and LiveData change callbacks OR bits
 * into mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears
 * those bits, re-reads only the LiveData groups whose bits are set, and pushes the values into the
 * views. Clicks from three ClickListener instances come back through onItemClick, which uses the
 * source id to pick the view-model action.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.PermissionsViewModel;
import app.benefits.PrivacyBindings;
import app.localization.TextBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import resources.Indexes;

public class AppointmentDetailsBinding extends ListItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray viewIdMap = null;

    /**
     * Pending-work bit set, guarded by this: 1 = toggle-label source changed, 2 = pending-result
     * source changed, 4 = status-message source changed, 8 = item replaced, 16 = full rebind.
     */
    private long mDirtyFlags = -1L;

    private final NestedScrollView scrollContainer;
    private final AppCompatButton settingsButton;

    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener settingsClickListener;

    public AppointmentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns the 7 tagged views in tag order, so no include
        // table or id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includeBindings, viewIdMap));
    }

    private AppointmentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] inp) {
        // The 3 is the count of observable local fields (ids 0 to 2), which must match the
        // branches in onFieldChange; the inp indexes pick each view by its tag position.
        super(bindingComponent, root, 3, (RecyclerView) inp[5], (AppCompatTextView) inp[3], (AppCompatImageView) inp[1], (AppCompatTextView) inp[4], (AppCompatTextView) inp[2]);
        this.list.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        this.scrollContainer = (NestedScrollView) inp[0];
        this.scrollContainer.setTag(null);
        this.settingsButton = (AppCompatButton) inp[6];
        this.settingsButton.setTag(null);
        this.action.setTag(null);
        setRootTag(root);
        // The ids given here come back as sourceId in onItemClick: 1 is wired to the image, 2 to
        // the subtitle and 3 to the settings button.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        this.settingsClickListener = new ClickListener(this, 3);
        // Sets the full-rebind bit so the first executeBindings also attaches listeners and the
        // localized settings label.
        invalidateAll();
    }

    /**
     * Only Indexes.all counts as a change; returning true lets the framework schedule a rebind,
     * and any other field id is ignored.
     */
    private boolean onPrivacyTextChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPermissionsChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the registration made in executeBindings for getToggleLabel, so a change
     * here re-runs the subtitle group.
     */
    private boolean onTitleChanged(LiveData source, int fieldId) {
        if (fieldId == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            // Assigns instead of ORing: 16 alone suffices because every group mask in
            // executeBindings (25, 26, 28) contains 16, e.g. 16 & 25 = 16.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 toggle label, 1 pending result,
        // 2 status message; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onPermissionsChanged((LiveData) object, fieldId);
            }
            return onPrivacyTextChanged((LiveData) object, fieldId);
        }
        return onTitleChanged((LiveData) object, fieldId);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // A click that arrives before setItem, or after the item is cleared, finds a null item and
        // does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    PermissionsViewModel permissionsViewModel = this.item;
                    if (permissionsViewModel != null) {
                        permissionsViewModel.postConsentEvent();
                    }
                }
            } else {
                PermissionsViewModel permissionsViewModel = this.item;
                if (permissionsViewModel != null) {
                    permissionsViewModel.toggleEnabled();
                }
            }
        } else {
            PermissionsViewModel permissionsViewModel = this.item;
            if (permissionsViewModel != null) {
                permissionsViewModel.onDetailsClick(callbackArg_0);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (Indexes.viewModel == variableId) {
            setItem((PermissionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(PermissionsViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new item re-reads all three LiveData
            // sources.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so that a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String toggleLabel;
        Spanned statusMessage;
        PermissionsViewModel permissionsViewModel = this.item;
        // 31 covers all five bits; with none set, the three values stay null.
        long j = dirtyFlags & 31L;
        if (j != 0) {
            // 25 = 16|8|1. updateLiveDataRegistration moves the observer on local field 0 to the
            // new LiveData, or drops it when that is null.
            if ((dirtyFlags & 25L) != 0) {
                LiveData liveData = null;
                if (permissionsViewModel != null) {
                    liveData = permissionsViewModel.getToggleLabel();
                }
                updateLiveDataRegistration(0, liveData);

                if (liveData != null) {
                    toggleLabel = (String) liveData.getValue();
                } else {
                    toggleLabel = null;
                }
            } else {
                toggleLabel = null;
            }
            // 26 = 16|8|2, the pending-result group on local field 1.
            if ((dirtyFlags & 26L) != 0) {
                LiveData liveData = null;
                if (permissionsViewModel != null) {
                    liveData = permissionsViewModel.getPendingResult();
                }
                updateLiveDataRegistration(1, liveData);

                if (liveData != null) {
                    android.support.v4.media.session.b_2.a(liveData.getValue());
                }
            }
            // 28 = 16|8|4; the status message goes into the title view.
            if ((dirtyFlags & 28L) != 0) {
                LiveData liveData2 = null;
                if (permissionsViewModel != null) {
                    liveData2 = permissionsViewModel.getStatusMessage();
                }
                updateLiveDataRegistration(2, liveData2);

                if (liveData2 != null) {
                    statusMessage = (Spanned) liveData2.getValue();
                } else {
                    statusMessage = null;
                }
            } else {
                statusMessage = null;
            }
        } else {
            statusMessage = null;
            toggleLabel = null;
        }
        // Whenever the pending-result group is dirty, the list and action text are bound with
        // null.
        if ((dirtyFlags & 26L) != 0) {
            PrivacyBindings.bindBenefits(this.list, null);
            TextViewBindingAdapter.setText(this.action, null);
        }
        if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.title, statusMessage);
        }
        // Runs only on a full rebind: listeners and the localized settings label are set once
        // rather than on every data change.
        if ((dirtyFlags & 16L) != 0) {
            this.image.setOnClickListener(this.primaryClickListener);
            this.subtitle.setOnClickListener(this.secondaryClickListener);
            this.settingsButton.setOnClickListener(this.settingsClickListener);
            TextBindings.setLocalizedText(this.settingsButton, "privacy_permissions_set_settings", null);
        }
        // The subtitle shows the toggle label read in the 25 group.
        if ((25L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, toggleLabel);
        }
    }

}
