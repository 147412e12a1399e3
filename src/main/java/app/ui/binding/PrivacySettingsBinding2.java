/*
 * Binds a settings view model and a view factory onto a privacy settings screen: the model's
 * title, item list and settings type, plus a view that the factory supplies for the frame. Each
 * setter records which input changed as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views that
 * depend on the changed inputs. The settings type decides which of the two containers is shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.privacysettings.PrivacySettingsType;

import java.util.ArrayList;

import app.consent.ui.PrivacySettingsBinder;
import app.consent.ui.SettingsViewModel;
import app.consent.ui.ViewFactory;
import resources.Indexes;

public class PrivacySettingsBinding2 extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits guarded by this: 0x1 settings changed, 0x2 model changed, 0x4 everything
     * invalidated; invalidateAll in the constructor resets it to 0x4.
     */
    private long mDirtyFlags;
    private final LinearLayout mDefaultContainer;
    private ViewFactory mSettings;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PrivacySettingsBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings gathers the layout's five bound views into an array indexed as the private
        // constructor casts them: 0 scroll view, 1 default container, 2 title, 3 recycler, 4
        // frame.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, PrivacySettingsBinding2.sIncludes, PrivacySettingsBinding2.sViewsWithIds));
    }

    private PrivacySettingsBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (FrameLayout)array[4], (TextView)array[2], (NestedScrollView)array[0], (RecyclerView)array[3]);
        this.mDirtyFlags = -1L;
        // Clearing each view's tag removes the marker that mapBindings used to locate it.
        this.frameLayout.setTag(null);
        (this.mDefaultContainer = (LinearLayout)array[1]).setTag(null);
        this.titleView.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first executeBindings fills every view.
        this.invalidateAll();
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
            // 0x4 falls inside both masks used by executeBindings, 0x6 and 0x5, so one pass
            // refreshes the model-driven views and the factory view alike.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (Indexes.settings == variableId) {
            android.support.v4.media.session.b_2.a(variable);
            this.setSettings((ViewFactory)variable);
            return true;
        }
        if (Indexes.model == variableId) {
            this.setModel((SettingsViewModel)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(final SettingsViewModel model) {
        // Bit 0x2 makes the next executeBindings reread the title, items and type from this model.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    public void setSettings(final ViewFactory settings) {
        // Bit 0x1 makes the next pass ask PrivacySettingsBinder to refill the frame from this
        // factory.
        this.mSettings = settings;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(Indexes.settings);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets
            // fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SettingsViewModel model = this.model;
        String title = null;
        int defaultVisibility = 0;
        int customVisibility = 0;
        String modelTitle = null;
        PrivacySettingsType settingsType = null;
        ArrayList items = null;
        if ((0x6L & dirtyFlags) != 0x0L) {
            // A null model leaves title, items and type null; a null type matches neither enum
            // value, so both containers end up GONE.
            if (model != null) {
                modelTitle = model.getTitle();
                items = model.getItems();
                settingsType = model.getSettingsType();
            }
            final int isDefault = (settingsType == PrivacySettingsType.DEFAULT_TYPE) ? 1 : 0;
            final int isCustom = (settingsType == PrivacySettingsType.CUSTOM_TYPE) ? 1 : 0;
            if ((dirtyFlags & 0x6L) != 0x0L) {
                long defaultFlag;
                if (isDefault != 0) {
                    defaultFlag = 16L;
                }
                else {
                    defaultFlag = 8L;
                }
                dirtyFlags |= defaultFlag;
            }
            if ((dirtyFlags & 0x6L) != 0x0L) {
                long customFlag;
                if (isCustom != 0) {
                    customFlag = 64L;
                }
                else {
                    customFlag = 32L;
                }
                dirtyFlags |= customFlag;
            }
            // Visibility uses the View constants 0 for VISIBLE and 8 for GONE. For example,
            // CUSTOM_TYPE gives isDefault 0 and isCustom 1, so the default container gets 8 and
            // the frame gets 0.
            if (isDefault != 0) {
                defaultVisibility = 0;
            }
            else {
                defaultVisibility = 8;
            }
            if (isCustom == 0) {
                customVisibility = 8;
            }
            else {
                customVisibility = 0;
            }
            title = modelTitle;
        }
        // Runs when the model changed or everything was invalidated.
        if ((0x6L & dirtyFlags) != 0x0L) {
            this.frameLayout.setVisibility(customVisibility);
            this.mDefaultContainer.setVisibility(defaultVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            PrivacySettingsBinder.updatePrivacySettingsList(this.recyclerView, items);
        }
        // Mask 0x5 fires on a settings change or invalidateAll, so a change to the model alone
        // leaves the factory-made view in place.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            PrivacySettingsBinder.setViewFromFactory(this.frameLayout, this.mSettings);
        }
    }
}
