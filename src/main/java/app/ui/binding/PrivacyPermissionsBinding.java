/*
 * Keeps the privacy permissions card in step with a PrivacySettingsViewModel. setViewModel stores
 * the model and flags it, and each LiveData change reported through onFieldChange sets one dirty
 * bit. executeBindings later reads the model and writes only to the views whose bits are set. Slot
 * 0 holds the contact methods text, slot 1 the permissions model, slot 2 the combined state and
 * slot 3 the phone calls text, on bits 0x1, 0x2, 0x4 and 0x8; 0x10 marks a new view model and 0x20
 * a full invalidation. Clicks on the footer text come back through onItemClick and toggle the view
 * model's expanded state.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorrania.mva10.framework.privacysettings.models.InfoSection;
import com.lorrania.mva10.framework.privacysettings.models.PermissionProfile;
import com.lorrania.mva10.framework.privacysettings.models.PrivacySettingsPermissionsModel;
import java.util.List;
import app.contactpermission.ui.ContactMethodsBinder;
import app.contactpermission.ui.PhoneCallsBinder;
import app.listeners.ClickListener;
import app.privacy.PrivacySettingsViewModel;
import resources.BindingIds;
import resources.ViewIds;
import kotlin.jvm.functions.Function1;

public class PrivacyPermissionsBinding extends RecyclerCardBinding2 implements ClickListener.ClickCallback {
    /**
     * No included layouts; every view is found through the tags and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the array filled by mapBindings; the three entries fill
     * indexes 8, 9 and 10, which the constructor casts to the divider and the two cards.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits shared by the setters and the binding pass, so every read and write is
     * synchronized on this binding.
     */
    private long mDirtyFlags;
    /**
     * One listener instance for the footer text; it forwards clicks to onItemClick with id 1,
     * which that method does not read.
     */
    private final View.OnClickListener mClickCallback;

    static {
        sIncludes = null;
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(ViewIds.permissions_divider, 8);
        sViewsWithIds2.put(ViewIds.permissions_info_card, 9);
        sViewsWithIds2.put(ViewIds.permissions_profile_card, 10);
    }

    public PrivacyPermissionsBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once and returns 11 entries in the order the private
        // constructor casts them; index 0 is the root scroll container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, PrivacyPermissionsBinding.sIncludes, PrivacyPermissionsBinding.sViewsWithIds));
    }

    private PrivacyPermissionsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 4 passed here is the number of observable slots, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, view, 4, (CardView) array[9], (RecyclerView) array[5], (AppCompatTextView) array[4], (Button) array[7], (AppCompatTextView) array[2], (NestedScrollView) array[0], (View) array[8], (TextView) array[1], (AppCompatTextView) array[3], (CardView) array[10], (RecyclerView) array[6]);
        // All bits stay set only until invalidateAll below replaces them with the single bit 0x20.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate each view, so these views keep no binding
        // tags after setup.
        this.listRecycler.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollContainer.setTag(null);
        this.emptyText.setTag(null);
        this.footerText.setTag(null);
        this.secondList.setTag(null);
        // Lets the root view be mapped back to this binding.
        this.setRootTag(view);
        this.mClickCallback = new ClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the footer click
        // listener.
        this.invalidateAll();
    }

    /**
     * Handler for slot 2, the combined-state LiveData; only a whole-value change (BindingIds.all)
     * marks bit 0x4, and any other field id is reported as unhandled.
     */
    private boolean onChangeViewModelSection(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Handler for slot 1, the permissions model LiveData; marks bit 0x2 on a whole-value change.
     */
    private boolean onChangeViewModelStatus(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Handler for slot 3, the phone calls text LiveData; marks bit 0x8.
     */
    private boolean onChangeViewModelAlerts(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Handler for slot 0, the contact methods text LiveData; marks bit 0x1.
     */
    private boolean onChangeViewModelTitle(final LiveData liveData, final int n) {
        if (n != BindingIds.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; 0x20 alone is enough because every mask
            // tested in executeBindings contains it.
            this.mDirtyFlags = 32L;
        }
        // Schedules executeBindings instead of running it at once.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observable slot given to updateLiveDataRegistration, and n2 is the changed
        // field id; each handler only sets the bit of its slot.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeViewModelAlerts((LiveData) o, n2);
            }
            case 2: {
                return this.onChangeViewModelSection((LiveData) o, n2);
            }
            case 1: {
                return this.onChangeViewModelStatus((LiveData) o, n2);
            }
            case 0: {
                return this.onChangeViewModelTitle((LiveData) o, n2);
            }
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // A null view model turns the click into a no-op.
        final PrivacySettingsViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.toggleExpanded();
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not applied.
        if (BindingIds.viewModel == n) {
            this.setViewModel((PrivacySettingsViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final PrivacySettingsViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x10 appears in every mask below, so a new model makes executeBindings re-read
            // every getter and re-register all four LiveData slots against it.
            this.mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks registered on this binding that the viewModel property changed.
        this.notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PrivacySettingsViewModel mViewModel = this.mViewModel;
        boolean enabled = false;
        Spanned phoneCallsText = null;
        List advancedPermissions;
        String sectionTitle;
        Function1 contactMethodsListener;
        String contactMethodsText;
        Function1 phoneCallsListener;
        List singlePermissions;
        String profileTitle;
        // Each bit of the dirty flags marks one observed field or variable that changed.
        if ((0x3FL & mDirtyFlags) != 0L) {
            // Runs for a permissions model change (0x2), a new view model or a full pass; each
            // value falls back to null when the view model, its LiveData or the model value is
            // null.
            if ((mDirtyFlags & 0x32L) != 0L) {
                LiveData permissionsModel;
                if (mViewModel != null) {
                    contactMethodsListener = mViewModel.getContactMethodsListener();
                    phoneCallsListener = mViewModel.getPhoneCallsListener();
                    permissionsModel = mViewModel.getPermissionsModel();
                }
                else {
                    contactMethodsListener = null;
                    permissionsModel = null;
                    phoneCallsListener = null;
                }
                // Re-registers slot 1 on the current LiveData; passing null drops the old
                // observer, so a cleared view model stops sending updates.
                this.updateLiveDataRegistration(1, permissionsModel);
                PrivacySettingsPermissionsModel privacySettingsPermissionsModel;
                if (permissionsModel != null) {
                    privacySettingsPermissionsModel = (PrivacySettingsPermissionsModel) permissionsModel.getValue();
                }
                else {
                    privacySettingsPermissionsModel = null;
                }
                PermissionProfile basicPermission;
                List infoSections;
                if (privacySettingsPermissionsModel != null) {
                    advancedPermissions = privacySettingsPermissionsModel.getAdvancedPermissions();
                    singlePermissions = privacySettingsPermissionsModel.getSinglePermissions();
                    basicPermission = privacySettingsPermissionsModel.getBasicPermission();
                    infoSections = privacySettingsPermissionsModel.getInfoSection();
                }
                else {
                    infoSections = null;
                    advancedPermissions = null;
                    singlePermissions = null;
                    basicPermission = null;
                }
                // Null when the model has no basic permission.
                profileTitle = basicPermission != null ? basicPermission.getTitle() : null;
                InfoSection infoSection;
                if (infoSections != null && !infoSections.isEmpty()) {
                    // Only the first info section supplies the text; an empty list leaves it null.
                    infoSection = (InfoSection) infoSections.get(0);
                }
                else {
                    infoSection = null;
                }
                sectionTitle = infoSection != null ? infoSection.getTitle() : null;
            }
            else {
                contactMethodsListener = null;
                sectionTitle = null;
                advancedPermissions = null;
                phoneCallsListener = null;
                singlePermissions = null;
                profileTitle = null;
            }
            // Slot 0: the contact methods text is refreshed on bit 0x1, a new model or a full
            // pass.
            if ((mDirtyFlags & 0x31L) != 0L) {
                LiveData liveData2;
                if (mViewModel != null) {
                    liveData2 = mViewModel.getContactMethodsText();
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    contactMethodsText = (String) liveData2.getValue();
                }
                else {
                    contactMethodsText = null;
                }
            }
            else {
                contactMethodsText = null;
            }
            // Slot 2: the combined state decides whether the action button is enabled.
            if ((mDirtyFlags & 0x34L) != 0L) {
                LiveData liveData3;
                if (mViewModel != null) {
                    liveData3 = mViewModel.getCombinedState();
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(2, liveData3);
                // safeUnbox turns a missing value into false, so the button stays disabled until
                // the LiveData holds true.
                enabled = ViewDataBinding.safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
            }
            // Slot 3: phoneCallsText keeps its initial null when the view model or its LiveData is
            // absent.
            if ((mDirtyFlags & 0x38L) != 0L) {
                LiveData liveData4;
                if (mViewModel != null) {
                    liveData4 = mViewModel.getPhoneCallsText();
                }
                else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    phoneCallsText = (Spanned) liveData4.getValue();
                }
            }
        }
        else {
            singlePermissions = null;
            phoneCallsListener = null;
            profileTitle = null;
            contactMethodsListener = null;
            phoneCallsText = null;
            contactMethodsText = null;
            sectionTitle = null;
            advancedPermissions = null;
        }
        // Worked case: if only the combined state changed, the flags are 0x4, and 0x4 & 0x32 is 0,
        // so both lists and both titles are left as they are and only the 0x34 block updates the
        // button.
        if ((mDirtyFlags & 0x32L) != 0L) {
            // Each list is handed to its binder together with the item click handler taken from
            // the same view model read.
            ContactMethodsBinder.setContactMethods(this.listRecycler, singlePermissions, contactMethodsListener);
            TextViewBindingAdapter.setText(this.titleText, profileTitle);
            TextViewBindingAdapter.setText(this.emptyText, sectionTitle);
            PhoneCallsBinder.setPhoneCalls(this.secondList, advancedPermissions, phoneCallsListener);
        }
        if ((mDirtyFlags & 0x34L) != 0L) {
            this.actionButton.setEnabled(enabled);
        }
        if ((mDirtyFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, phoneCallsText);
        }
        // The listener is attached only on a full pass (0x20), because the same instance serves
        // for the life of the binding.
        if ((mDirtyFlags & 0x20L) != 0L) {
            this.footerText.setOnClickListener(this.mClickCallback);
        }
        if ((mDirtyFlags & 0x31L) != 0L) {
            // footerText shows the contact methods text and also acts as the expand toggle.
            TextViewBindingAdapter.setText(this.footerText, contactMethodsText);
        }
    }
}
