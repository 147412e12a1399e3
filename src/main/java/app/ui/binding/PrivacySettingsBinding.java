/*
 * Binds the privacy settings screen to a PrivacySettingsViewModel and hosts an included
 * PermissionProfileBinding for the essential item. Four LiveData values from the model, in slots 0
 * to 3, feed the include's profile, the toggle label text, the toggle button's enabled state and
 * the info text. The profile list and its toggle callback are read straight from the model into
 * the recycler adapter. Changes to any LiveData or to the include set a dirty bit through
 * onFieldChange. executeBindings refreshes what those bits cover, pushes the profile into the
 * include, then runs the include's pending bindings.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import app.privacy.tracking.AppTrackingAdapterBinder;
import app.privacy.tracking.PrivacySettingsViewModel;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;

public class PrivacySettingsBinding extends RecyclerCardBinding implements ClickListener.ClickCallback {
    /**
     * Ten slots, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    // bits 0-3: observed live data, bit 4: included profile item, bit 5: viewModel, bit 6: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout containerLayout;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;

    static {
        // The container at slot 1 includes the essential tracking item layout, whose binding lands
        // in slot 6 and becomes profileItem.
        sIncludes.setIncludes(1, new String[]{"item_third_party_app_tracking_essential"}, new int[]{6}, new int[]{LayoutIds.item_third_party_app_tracking_essential});
        sViewsWithIds = new SparseIntArray();
        // The scroll view, card and frame are found by id at slots 7, 8 and 9.
        sViewsWithIds.put(ViewIds.privacyScroll, 7);
        sViewsWithIds.put(ViewIds.privacyCard, 8);
        sViewsWithIds.put(ViewIds.privacyFrame, 9);
    }

    public PrivacySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrivacySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 declares observable slots 0 to 4: four LiveData values plus the included binding.
        super(bindingComponent, root, 5, (FrameLayout) bindings[9], (RecyclerView) bindings[4], (AppCompatButton) bindings[5], (CardView) bindings[8], (PermissionProfileBinding) bindings[6], (TextView) bindings[3], (NestedScrollView) bindings[7], (TextView) bindings[2]);
        this.recyclerView.setTag(null);
        this.toggleButton.setTag(null);
        // Marks this binding as the include's container, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.profileItem);
        this.toggleLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the positions onItemClick branches on.
        this.cancelClickListener = new ClickListener(this, 2);
        this.confirmClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeIncludeBinding(PermissionProfileBinding includeBinding, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 16 is in none of the masks in executeBindings; it only makes a pass run, and
            // every pass ends by executing the include's bindings.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeEnabledLiveData(LiveData changedLiveData, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 drives the button's enabled state (mask 100).
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeProfileLiveData(LiveData changedLiveData, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0 drives the profile given to the include (mask 97).
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSpannedLiveData(LiveData changedLiveData, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 3 drives the info text (mask 104).
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSubtitleLiveData(LiveData changedLiveData, int fieldId) {
        if (fieldId != Indexes._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 drives the toggle label text (mask 98).
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock and the include is asked afterwards, so pending
            // work in either one counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // Invalidating the include too means a full rebind also redraws the essential item; bit 64
        // is in every mask below.
        this.profileItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; slot 4 is
        // the included binding.
        switch (localFieldId) {
            case 0:
                return onChangeProfileLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeSubtitleLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeEnabledLiveData((LiveData) object, fieldId);
            case 3:
                return onChangeSpannedLiveData((LiveData) object, fieldId);
            case 4:
                return onChangeIncludeBinding((PermissionProfileBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        this.profileItem.setLifecycleOwner(lifecycleOwner);
    }

    // 1 = toggle label, 2 = toggle button
    @Override
    public final void onItemClick(int position, View object) {
        // Toggle label taps call toggleSectionExpanded and toggle button taps call
        // requestNavigation; without a model, nothing happens.
        if (position != 1) {
            if (position == 2) {
                PrivacySettingsViewModel privacySettingsViewModel = this.viewModel;
                if (privacySettingsViewModel != null) {
                    privacySettingsViewModel.requestNavigation();
                }
            }
        } else {
            PrivacySettingsViewModel privacySettingsViewModel2 = this.viewModel;
            if (privacySettingsViewModel2 != null) {
                privacySettingsViewModel2.toggleSectionExpanded();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (Indexes.viewModel != variableId) {
            return false;
        }
        setViewModel((PrivacySettingsViewModel) variable);
        return true;
    }

    public void setViewModel(PrivacySettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in masks 96, 97, 98, 100 and 104, so a new model re-reads and re-registers
            // all four LiveData values plus the list and callback.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrivacySettingsViewModel viewModel = this.viewModel;
        PermissionProfile permissionProfile;
        List profiles;
        Spanned title;
        String subtitle;
        boolean buttonEnabled;
        Function1 itemCallback;
        // 111 covers bits 0 to 3, 5 and 6; bit 4, for the include, is left out because nothing
        // here reads from it.
        if ((111 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                // A null model registers null in slot 0, dropping any earlier observation, and
                // sends a null profile to the include.
                LiveData data = viewModel != null ? viewModel.getPermissionsEnabled() : null;
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    permissionProfile = (PermissionProfile) data.getValue();
                } else {
                    permissionProfile = null;
                }
            } else {
                permissionProfile = null;
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData data2 = viewModel != null ? viewModel.getToggleLabel() : null;
                updateLiveDataRegistration(1, data2);
                if (data2 != null) {
                    subtitle = (String) data2.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // The list and callback are plain model values, not LiveData, so only a new model or a
            // full rebind refreshes them.
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                profiles = viewModel.getPermissionProfiles();
                itemCallback = viewModel.getOnToggle();
            } else {
                profiles = null;
                itemCallback = null;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData resource = viewModel != null ? viewModel.getPermissionToggled() : null;
                updateLiveDataRegistration(2, resource);
                // A null model or unset value unboxes to false and disables the button.
                buttonEnabled = ViewDataBinding.safeUnbox(resource != null ? (Boolean) resource.getValue() : null);
            } else {
                buttonEnabled = false;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData data3 = viewModel != null ? viewModel.getInfoText() : null;
                updateLiveDataRegistration(3, data3);
                if (data3 != null) {
                    // The info text is a Spanned, so its styling spans carry into the TextView.
                    title = (Spanned) data3.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            itemCallback = null;
            permissionProfile = null;
            buttonEnabled = false;
            profiles = null;
            subtitle = null;
            title = null;
        }
        if ((96 & dirtyFlags) != 0) {
            // Rebinds the adapter only on a new model or a full rebind (mask 96).
            AppTrackingAdapterBinder.bindAdapter(this.recyclerView, profiles, itemCallback);
        }
        if ((dirtyFlags & 100) != 0) {
            this.toggleButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 64) != 0) {
            // Listeners are attached on full rebinds only; they read this.viewModel at tap time,
            // so a later model change needs no reattachment.
            this.toggleButton.setOnClickListener(this.cancelClickListener);
            this.toggleLabel.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 97) != 0) {
            // The profile is set before executeBindingsOn below, so the include shows it in this
            // same pass.
            this.profileItem.setPermissionProfile(permissionProfile);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.toggleLabel, subtitle);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.infoText, title);
        }
        // Runs the include's pending bindings at the end of every pass, including passes started
        // only by bit 16.
        ViewDataBinding.executeBindingsOn(this.profileItem);
    }
}
