/*
 * Binds the products dashboard screen to a RefreshViewModel. The screen has greeting, header,
 * badge, status and last-updated texts, a tab strip with a pager, an action button and a refresh
 * avatar. Most values come from LiveData objects that executeBindings registers into ten
 * observable slots. A value change reaches onFieldChange, which sets the bit for that slot, and
 * the next pass re-reads only that LiveData and updates its views. setViewModel and invalidateAll
 * set higher bits that every mask includes, so they re-read all sources and re-register every
 * slot. Two ClickListener callbacks are built with ids 1 and 2, which are the source ids
 * onItemClick switches on to call into the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;
import com.lorrania.mva10.framework.products.widgets.SwipeDisabledCustomViewPager;

import java.util.ArrayList;

import app.listeners.ClickListener;
import app.melrivel.RefreshViewModel;
import app.melrivel.TabStyleUtils;
import app.localization.TextBindings;
import app.dashboard4.RelativeTimeBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import resources.Indexes;
import resources.ViewIds;

public class ProductsScreenBinding extends DashboardBinding2 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are located only by view ID, at indices 10-13 after the ten tagged views. They
     * are passed to the superclass, but nothing is bound to them here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.appBarLayout, 10);
        sViewsWithIds.put(ViewIds.collapsingToolbar, 11);
        sViewsWithIds.put(ViewIds.guideline, 12);
        sViewsWithIds.put(ViewIds.headerView, 13);
    }
    /**
     * Both callbacks are built once in the constructor and reused across rebinds.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ProductsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the tagged views at indices 0-9 and the ID-only views at 10-13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProductsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares ten observable slots, matching the localFieldId values 0-9 handled in
        // onFieldChange.
        super(bindingComponent, root, 10, (TextView) bindings[2], (TextView) bindings[6], (Guideline) bindings[12], (TextView) bindings[5], (ImageView) bindings[3], (View) bindings[13], (TabLayout) bindings[8], (CollapsingToolbarLayout) bindings[11], (Button) bindings[1], (RelativeTimeTextView) bindings[7], (AppBarLayout) bindings[10], (CoordinatorLayout) bindings[0], (TextView) bindings[4], (SwipeDisabledCustomViewPager) bindings[9]);
        this.textGreeting.setTag(null);
        this.textSubtitle.setTag(null);
        this.textBadge.setTag(null);
        this.imageAvatar.setTag(null);
        this.tabLayout.setTag(null);
        this.buttonAction.setTag(null);
        this.textLastUpdated.setTag(null);
        this.coordinator.setTag(null);
        this.textHeader.setTag(null);
        this.pagerProducts.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callbacks exist when the first executeBindings
        // installs them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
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
            // 0x800 is the first-bind bit; every mask below includes it, so it alone triggers a
            // full pass.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case hands off to a handler that accepts only Indexes.all and sets bit 1 <<
        // localFieldId. For example, a change in slot 3 sets 8, and the next pass refreshes only
        // the badge visibility. Any unknown slot or field id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                if (!onChangeObservable0((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 1:
                if (!onChangeObservable1((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 2:
                if (!onChangeLiveData2((LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 3:
                if (!onChangeObservable3((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 4:
                if (!onChangeObservable4((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 5:
                if (!onChangeObservable5((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 6:
                if (!onChangeObservable6((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 7:
                if (!onChangeObservable7((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 8:
                if (!onChangeObservable8((androidx.lifecycle.LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 9:
                if (!onChangeLiveData9((LiveData) object, fieldId)) {
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 0 is the pending-action LiveData registered in executeBindings; its bit makes the next
     * pass re-read it and update the action button visibility.
     */
    private boolean onChangeObservable0(androidx.lifecycle.LiveData mediatorLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 is the greeting LiveData; bit 2 refreshes the greeting text.
     */
    private boolean onChangeObservable1(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLiveData2(LiveData liveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 is the has-items LiveData; bit 8 refreshes the badge visibility.
     */
    private boolean onChangeObservable3(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 holds the status text shown in the last-updated view.
     */
    private boolean onChangeObservable4(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 holds the loading flag that enables avatar clicks and the refresh setting on the
     * last-updated view.
     */
    private boolean onChangeObservable5(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 holds the loading-finished flag that drives the visibility of the avatar and the
     * last-updated view.
     */
    private boolean onChangeObservable6(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 holds the header text.
     */
    private boolean onChangeObservable7(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8 holds the last refresh timestamp passed to the relative-time view.
     */
    private boolean onChangeObservable8(androidx.lifecycle.LiveData mutableLiveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLiveData9(LiveData liveData, int fieldId) {
        if (fieldId != Indexes.all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override // app.listeners.ClickListener.ClickCallback
    public final void onItemClick(int sourceView, View view) {
        if (sourceView != 1) {
            if (sourceView == 2) {
                RefreshViewModel val = this.mViewModel;
                if (val != null) {
                    val.refreshAll();
                }
            }
        } else {
            RefreshViewModel val2 = this.mViewModel;
            if (val2 != null) {
                val2.getChargesRequestTabSnapshot();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable belongs to this layout; other ids return false.
        if (Indexes.viewModel == variableId) {
            setViewModel((RefreshViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(RefreshViewModel viewModel) {
        // Stored in the inherited mViewModel field and flagged with 0x400, which every mask
        // includes. The next pass therefore reads every getter and moves all LiveData
        // registrations to the new model's objects.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    // Bits 0-9 mark the observed LiveData fields, 0x400 the view model and 0x800 the first bind.
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RefreshViewModel viewModel = this.mViewModel;
        LiveData pendingAction = null;
        boolean refreshEnabled;
        Long timestamp;
        String greetingText;
        int badgeVisibility;
        String headerText;
        int tabIndex;
        TabLayout.OnTabSelectedListener tabListener;
        String statusText;
        ArrayList tabs;
        int actionVisibility;
        int tabsVisibility;
        int refreshVisibility;
        // 0xfff covers bits 0-11. When none is set, all values keep the defaults from the else
        // branch and no view block below runs.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // The tab list, index, listener and multi-tab flag come from plain getters rather than
            // LiveData, so they refresh only on a view model change or the first bind.
            long tabsFlags = dirtyFlags & 0xc00L;
            if (tabsFlags != 0L) {
                boolean isMultiTab;
                if (viewModel != null) {
                    tabs = viewModel.getTabsList();
                    tabIndex = viewModel.getCurrentTabIndex();
                    tabListener = viewModel.getTabListener();
                    isMultiTab = viewModel.isMultiTabContent();
                } else {
                    tabIndex = 0;
                    isMultiTab = false;
                    tabs = null;
                    tabListener = null;
                }
                if (tabsFlags != 0L) {
                    dirtyFlags |= isMultiTab ? 524288L : 262144L;
                }
                // Multi-tab content shows the tab strip (0, VISIBLE); single-tab content removes
                // it (8, GONE).
                tabsVisibility = isMultiTab ? 0 : 8;
            } else {
                tabsVisibility = 0;
                tabIndex = 0;
                tabs = null;
                tabListener = null;
            }
            // Mask 0xe04 covers slot 2, slot 9, the view model and the first bind. Slots 2 and 9
            // are registered with null here, which detaches any observer they held.
            if ((dirtyFlags & 0xe04L) != 0L) {
                if (viewModel != null) {
                    viewModel.getChargesRequestTabSnapshot();
                }
                if ((dirtyFlags & 0xc04L) != 0L) {
                    updateLiveDataRegistration(2, null);
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    updateLiveDataRegistration(9, null);
                }
            }
            long actionFlags = dirtyFlags & 0xc01L;
            if (actionFlags != 0L) {
                if (viewModel != null) {
                    pendingAction = viewModel.getPendingAction();
                }
                // Registration comes before the read, so a later change to this LiveData sets bit
                // 0; a null LiveData empties the slot.
                updateLiveDataRegistration(0, pendingAction);
                // safeUnbox turns a missing LiveData or a null value into false. Example: a null
                // value gives false, which makes actionVisibility 8 and hides the button until the
                // value becomes true.
                boolean actionVisible = safeUnbox(pendingAction != null ? (Boolean) pendingAction.getValue() : null);
                if (actionFlags != 0L) {
                    dirtyFlags |= actionVisible ? 32768L : 16384L;
                }
                if (!actionVisible) {
                    actionVisibility = 8;
                } else {
                    actionVisibility = 0;
                }
            } else {
                actionVisibility = 0;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData greeting;
                if (viewModel != null) {
                    greeting = viewModel.getGreetingText();
                } else {
                    greeting = null;
                }
                // greetingText stays null if the LiveData or its value is null, and setText then
                // clears the greeting.
                updateLiveDataRegistration(1, greeting);
                if (greeting != null) {
                    greetingText = (String) greeting.getValue();
                } else {
                    greetingText = null;
                }
            } else {
                greetingText = null;
            }
            long badgeFlags = dirtyFlags & 0xc08L;
            if (badgeFlags != 0L) {
                LiveData hasItems;
                if (viewModel != null) {
                    hasItems = viewModel.getHasItems();
                } else {
                    hasItems = null;
                }
                updateLiveDataRegistration(3, hasItems);
                boolean hasItemsValue = safeUnbox(hasItems != null ? (Boolean) hasItems.getValue() : null);
                if (badgeFlags != 0L) {
                    dirtyFlags |= hasItemsValue ? 131072L : 65536L;
                }
                if (!hasItemsValue) {
                    badgeVisibility = 8;
                } else {
                    badgeVisibility = 0;
                }
            } else {
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData status;
                if (viewModel != null) {
                    status = viewModel.getStatusText();
                } else {
                    status = null;
                }
                updateLiveDataRegistration(4, status);
                if (status != null) {
                    statusText = (String) status.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData refreshEnabledData;
                if (viewModel != null) {
                    refreshEnabledData = viewModel.getLoading();
                } else {
                    refreshEnabledData = null;
                }
                updateLiveDataRegistration(5, refreshEnabledData);
                // The loading value becomes the clickable flag for the avatar and the refresh
                // setting on the last-updated view; null counts as false.
                refreshEnabled = safeUnbox(refreshEnabledData != null ? (Boolean) refreshEnabledData.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            long refreshFlags = dirtyFlags & 0xc40L;
            if (refreshFlags != 0L) {
                LiveData loadingFinished;
                if (viewModel != null) {
                    loadingFinished = viewModel.getLoadingFinished();
                } else {
                    loadingFinished = null;
                }
                updateLiveDataRegistration(6, loadingFinished);
                boolean loadingFinishedValue = safeUnbox(loadingFinished != null ? (Boolean) loadingFinished.getValue() : null);
                if (refreshFlags != 0L) {
                    dirtyFlags |= loadingFinishedValue ? 8192L : 4096L;
                }
                // The avatar and last-updated view are shown (0) only once loading-finished is
                // true, and are GONE (8) otherwise.
                refreshVisibility = loadingFinishedValue ? 0 : 8;
            } else {
                refreshVisibility = 0;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData header;
                if (viewModel != null) {
                    header = viewModel.getHeaderText();
                } else {
                    header = null;
                }
                updateLiveDataRegistration(7, header);
                if (header != null) {
                    headerText = (String) header.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            // Mask 0xd00 is slot 8 (0x100) plus the view model and first-bind bits.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData timestampData;
                if (viewModel != null) {
                    timestampData = viewModel.getLastRefreshTimestamp();
                } else {
                    timestampData = null;
                }
                updateLiveDataRegistration(8, timestampData);
                if (timestampData != null) {
                    timestamp = (Long) timestampData.getValue();
                } else {
                    timestamp = null;
                }
            } else {
                timestamp = null;
            }
        } else {
            timestamp = null;
            refreshVisibility = 0;
            badgeVisibility = 0;
            tabsVisibility = 0;
            tabIndex = 0;
            actionVisibility = 0;
            tabs = null;
            refreshEnabled = false;
            statusText = null;
            greetingText = null;
            tabListener = null;
            headerText = null;
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(this.textGreeting, greetingText);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            // The subtitle and badge texts are set to null whenever their masks match, so this
            // binding never gives these views text.
            TextViewBindingAdapter.setText(this.textSubtitle, null);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(this.textBadge, null);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.textBadge.setVisibility(badgeVisibility);
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            this.imageAvatar.setVisibility(refreshVisibility);
            this.textLastUpdated.setVisibility(refreshVisibility);
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            // setOnClick installs mCallback2 and makes the avatar clickable only while
            // refreshEnabled is true.
            ViewBindingAdapter.setOnClick(this.imageAvatar, this.mCallback2, refreshEnabled);
            this.textLastUpdated.setEnableRefresh(refreshEnabled);
        }
        // Tab visibility, the tab listener, the action button text and style, and the pager setup
        // all come from plain getters, so they share the 0xc00 mask.
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.tabLayout.setVisibility(tabsVisibility);
            app.widgets.BindingAdapters.addTabSelectionListener(this.tabLayout, tabListener);
            TextViewBindingAdapter.setText(this.buttonAction, null);
            TabStyleUtils.setButtonStyle(this.buttonAction, null);
            TabStyleUtils.setupTabs(this.pagerProducts, this.tabLayout, tabs, tabIndex);
        }
        // Runs on the first bind only: the action button listener and the localized last-updated
        // label are set once.
        if ((0x800L & dirtyFlags) != 0L) {
            this.buttonAction.setOnClickListener(this.mCallback1);
            TextBindings.setLocalizedText(this.textLastUpdated, "my_products_updatedlabel_justupdated", null);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.buttonAction.setVisibility(actionVisibility);
        }
        // On a pass with the first-bind bit, the localized label, then the status text, then the
        // reference time are applied to the same view in that order, each call acting after the
        // previous one.
        if ((0xc10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textLastUpdated, statusText);
        }
        // A null timestamp is passed through when the LiveData or its value is null.
        if ((0xd00L & dirtyFlags) != 0L) {
            RelativeTimeBinder.bindReferenceTime(this.textLastUpdated, timestamp);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.textHeader, headerText);
        }
    }
}
