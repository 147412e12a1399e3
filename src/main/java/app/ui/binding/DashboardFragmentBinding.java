/*
 * Binds the dashboard fragment's layout to three variables (a DashboardViewModel, a
 * FragmentManager and a view LifecycleOwner) and drives three included layouts as child bindings:
 * the signed-in banner, the dashboard error view and the overlay. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits and pushes values into the views, and each
 * view step runs only when a bit in its mask is set. The model's LiveData sources are re-read and
 * re-registered by local field id on each relevant pass, and their changes come back through
 * onFieldChange. A pull on the SwipeRefreshLayout calls back into onRefresh, which forwards to the
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.behavior.appbar.AppBarPullBehavior;
import app.dashboard.DashboardWidget;
import app.dashboard4.DashboardBindingData;
import app.dashboard4.DashboardBinder;
import app.dashboard4.DashboardViewModel;
import app.dashboard4.LayoutBindings;
import app.dashboard4.PullViewBinder;
import app.listeners.RefreshListener;
import app.widgets.BindingAdapters;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;
import result.LoadState;

/**
 * Builds on CollapsingListBinding, whose fields hold the views, the included bindings and the
 * three variables. This class adds dirty tracking and the binding logic, and acts as the callback
 * for its own RefreshListener.
 */
public class DashboardFragmentBinding extends CollapsingListBinding implements RefreshListener.RefreshCallback {
    /**
     * Maps layout slots 1 and 2 to included layouts. Slot 1 receives the banner at index 11, and
     * slot 2 receives the error and overlay layouts at 12 and 13, matching the casts in the
     * private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag: the app bar at slot 14 and the
     * content layout at slot 15.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Kept between passes and re-pointed at the current model by withViewModel, so only one
     * listener object is ever allocated.
     */
    private OnClickListenerImpl clickListener;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;
    /**
     * Hosts the included signed-in banner, which INCLUDES assigns to slot 1.
     */
    private final LinearLayout containerLayout;
    /**
     * Created once in the constructor with id 1, and attached to the refresh layout only on a full
     * rebind (bit 0x4000).
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        // Included layouts and the views that are looked up without a binding tag
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(1, new String[] { "layout_signed_in_banner" }, new int[] { 11 }, new int[] { LayoutIds.layout_signed_in_banner });
        INCLUDES.setIncludes(2, new String[] { "layout_dashboard_error", "layout_eio_animation_overlay" }, new int[] { 12, 13 }, new int[] { LayoutIds.layout_dashboard_error, LayoutIds.layout_eio_animation_overlay });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.appBar, 14);
        VIEW_IDS.put(ViewIds.contentLayout, 15);
    }

    public DashboardFragmentBinding(final DataBindingComponent component, final View view) {
        // mapBindings walks the view tree into a 16-slot array laid out by INCLUDES and VIEW_IDS,
        // and the private constructor then casts each slot.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, DashboardFragmentBinding.INCLUDES, DashboardFragmentBinding.VIEW_IDS));
    }

    private DashboardFragmentBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // 11 is the count of observable local fields, ids 0 to 10, which onFieldChange dispatches
        // on.
        super(component, view, 11, (ConstraintLayout)array[15], (ImageView)array[4], (AppBarLayout)array[14], (CollapsingToolbarLayout)array[3], (FrameLayout)array[10], (FrameLayout)array[7], (CoordinatorLayout)array[2], (RecyclerView)array[9], (SwipeRefreshLayout)array[0], (IconGridBinding)array[13], (FrameLayout)array[8], (FrameLayout)array[5], (ScrollableDetailBinding)array[12], (LinearLayout)array[6], (IconTextBinding)array[11]);
        // Layout tags used to locate the views are cleared once the views are captured.
        super.headerImage.setTag((Object)null);
        super.collapsingToolbar.setTag((Object)null);
        super.contentFrame.setTag((Object)null);
        super.bottomFrame.setTag((Object)null);
        super.coordinator.setTag((Object)null);
        super.recyclerView.setTag((Object)null);
        super.refreshLayout.setTag((Object)null);
        // Registers the included binding as a child of this one, so it is rebound as part of this
        // binding.
        this.setContainedBinding(super.loadingState);
        super.overlayFrame.setTag((Object)null);
        super.footerFrame.setTag((Object)null);
        this.setContainedBinding(super.errorState);
        super.toolbarRow.setTag((Object)null);
        this.containerLayout = (LinearLayout)array[1];
        this.containerLayout.setTag((Object)null);
        this.setContainedBinding(super.emptyState);
        // Associates this binding with the root view so it can be retrieved from that view.
        this.setRootTag(view);
        // Routes pull-to-refresh back to onRefresh with id 1. It is attached during the full
        // rebind that invalidateAll schedules.
        this.refreshListener = new RefreshListener((RefreshListener.RefreshCallback)this, 1);
        // Sets bit 0x4000, so the first pass binds every view.
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (Indexes.all) counts; it sets bit 0x1, and the true result makes
     * the binding schedule a rebind. During that rebind the child runs through executeBindingsOn.
     * Other property ids return false and change nothing.
     */
    private boolean onChangeEioOverlayModel(final IconGridBinding baseBindingJ, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 6, the error layout's binding, which sets 0x40 in the same way.
     */
    private boolean onChangeDashboardErrorModel(final ScrollableDetailBinding scrollableDetailBinding, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2, the banner binding, which sets 0x4.
     */
    private boolean onChangeSignedInBannerModel(final IconTextBinding iconTextBinding, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5 holds the model's getPendingAction LiveData. Bit 0x20 reruns setPullProgress on the
     * list.
     */
    private boolean onChangeTitleLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 8 holds getDashboardResult. Bit 0x100 is part of the 0x7100 mask that rebinds the list
     * contents.
     */
    private boolean onChangeRefreshLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 10 holds getResultStatus. Bit 0x400 reapplies the toolbar scroll flags.
     */
    private boolean onChangeSpinnerLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 9 holds getThemeColor. Bit 0x200 rebinds the header image.
     */
    private boolean onChangeMessageLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4 holds getVisibleState. Bit 0x10 updates the refreshing indicator.
     */
    private boolean onChangeFlagLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1 holds getDashboardState. Bit 0x2 reruns setLayoutContent on the toolbar row.
     */
    private boolean onChangeCounterLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3 holds getContentVisible. Bit 0x8 updates the list's visibility.
     */
    private boolean onChangeStatusLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7 holds getFilterState. Bit 0x80 resets the loading state's item model.
     */
    private boolean onChangeVisibilityLiveData(final LiveData liveData, final int n) {
        if (n == Indexes.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (super.emptyState.hasPendingBindings()) {
            return true;
        }
        if (super.errorState.hasPendingBindings()) {
            return true;
        }
        if (super.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        super.emptyState.invalidateAll();
        super.errorState.invalidateAll();
        super.loadingState.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onChangeEioOverlayModel((IconGridBinding)o, n2);
            }
            case 1: {
                return this.onChangeCounterLiveData((LiveData)o, n2);
            }
            case 2: {
                return this.onChangeSignedInBannerModel((IconTextBinding)o, n2);
            }
            case 3: {
                return this.onChangeStatusLiveData((LiveData)o, n2);
            }
            case 4: {
                return this.onChangeFlagLiveData((LiveData)o, n2);
            }
            case 5: {
                return this.onChangeTitleLiveData((LiveData)o, n2);
            }
            case 6: {
                return this.onChangeDashboardErrorModel((ScrollableDetailBinding)o, n2);
            }
            case 7: {
                return this.onChangeVisibilityLiveData((LiveData)o, n2);
            }
            case 8: {
                return this.onChangeRefreshLiveData((LiveData)o, n2);
            }
            case 9: {
                return this.onChangeMessageLiveData((LiveData)o, n2);
            }
            case 10: {
                return this.onChangeSpinnerLiveData((LiveData)o, n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.emptyState.setLifecycleOwner(lifecycleOwner);
        super.errorState.setLifecycleOwner(lifecycleOwner);
        super.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int n, final Object o) {
        boolean b = true;
        if (Indexes.fragmentManager == n) {
            this.setFragmentManager((FragmentManager)o);
        }
        else if (Indexes.viewLifecycleOwner == n) {
            this.setViewLifecycleOwner((LifecycleOwner)o);
        }
        else {
            if (Indexes.model != n) {
                b = false;
                return b;
            }
            this.setListModel((DashboardViewModel)o);
        }
        return b;
    }

    @Override
    public final void onRefresh(final int n) {
        final DashboardViewModel listModel = super.listModel;
        if (listModel != null) {
            listModel.onAutoRefreshEnabled();
        }
    }

    @Override
    public void setViewLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Stores the variable handed to bindDashboardList (mask 0x7100), not the binding's own
        // LifecycleOwner.
        super.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        super.notifyPropertyChanged(Indexes.viewLifecycleOwner);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(final FragmentManager fragmentManager) {
        // Bit 0x800 feeds the 0x4800 mask (emptyState) and the 0x6800 mask (bindEioMessage).
        super.fragmentManager = fragmentManager;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        super.notifyPropertyChanged(Indexes.fragmentManager);
        super.requestRebind();
    }

    @Override
    public void setListModel(final DashboardViewModel listModel) {
        // Bit 0x2000 is in every mask except 0x4000 and 0x4800. A new model therefore has all of
        // its LiveData re-read and re-registered, and nearly every view rebound.
        super.listModel = listModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        super.notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FragmentManager fragmentManager = super.fragmentManager;
        final LifecycleOwner lifecycleOwner = super.lifecycleOwner;
        final DashboardViewModel listModel = super.listModel;
        // n covers model, fragment manager or full rebind, and gates getPaging. n2 covers model,
        // lifecycle owner, dashboard result or full rebind, and gates the list data.
        final long n = mDirtyFlags & 0x6800L;
        final long n2 = mDirtyFlags & 0x7100L;
        boolean b3 = false;
        boolean b4;
        OnClickListenerImpl clickListener;
        DashboardBindingData adapter;
        DashboardWidget list;
        int n6;
        Integer e2;
        kotlin.Pair paging;
        AppBarPullBehavior scrollController;
        LoadState e;
        float n3;
        // 0x7FBA covers every bit except the included-binding bits 0x1, 0x4 and 0x40. When only
        // those are set, no model value is read, and no view step below runs either, since each
        // mask needs one of the other bits.
        if ((0x7FBAL & mDirtyFlags) != 0x0L) {
            // With a null model this branch leaves refresh disabled, the footer click listener
            // cleared and no scroll controller.
            if ((mDirtyFlags & 0x6000L) != 0x0L && listModel != null) {
                b4 = listModel.isAutoRefresh();
                OnClickListenerImpl clickListener2 = this.clickListener;
                if (clickListener2 == null) {
                    clickListener2 = new OnClickListenerImpl();
                    this.clickListener = clickListener2;
                }
                // Returns the cached listener now pointing at listModel. It is not null here
                // because listModel is non-null.
                clickListener = clickListener2.withViewModel(listModel);
                scrollController = listModel.getScrollController();
                listModel.getSession();
            }
            else {
                b4 = false;
                clickListener = null;
                scrollController = null;
            }
            if (n2 != 0L) {
                LiveData dashboard;
                if (listModel != null) {
                    adapter = listModel.getBindingData();
                    dashboard = listModel.getDashboardResult();
                }
                else {
                    adapter = null;
                    dashboard = null;
                }
                // Re-registers field 8 against the current model's LiveData. A null argument drops
                // the previous observation, so swapping models stops updates from the old one.
                this.updateLiveDataRegistration(8, dashboard);
                if (dashboard != null) {
                    // Null until the LiveData holds a value, in which case the list is bound with
                    // null.
                    list = (DashboardWidget)dashboard.getValue();
                }
                else {
                    list = null;
                }
            }
            else {
                adapter = null;
                list = null;
            }
            if (n != 0L && listModel != null) {
                paging = listModel.getPaging();
            }
            else {
                paging = null;
            }
            if ((mDirtyFlags & 0x6002L) != 0x0L) {
                LiveData dashboardState = null;
                if (listModel != null) {
                    dashboardState = listModel.getDashboardState();
                }
                // Keeps changes of this LiveData routed to bit 0x2.
                this.updateLiveDataRegistration(1, dashboardState);
                if (dashboardState != null) {
                    android.support.v4.media.session.b_2.a(dashboardState.getValue());
                }
            }
            final long n7 = mDirtyFlags & 0x6008L;
            if (n7 != 0x0L) {
                LiveData contentVisible = null;
                if (listModel != null) {
                    contentVisible = listModel.getContentVisible();
                }
                this.updateLiveDataRegistration(3, contentVisible);
                Boolean value = null;
                if (contentVisible != null) {
                    value = (Boolean)contentVisible.getValue();
                }
                boolean b2;
                // A null value counts as false. For example, null gives b2 false and n6 8
                // (View.GONE), while true gives 0 (View.VISIBLE).
                if (value != null) {
                    b2 = value;
                }
                else {
                    b2 = false;
                }
                if (n7 != 0x0L) {
                    long n8;
                    if (b2) {
                        n8 = 65536L;
                    }
                    else {
                        n8 = 32768L;
                    }
                    mDirtyFlags |= n8;
                }
                n6 = (b2 ? 0 : 8);
            }
            else {
                n6 = 0;
            }
            if ((mDirtyFlags & 0x6010L) != 0x0L) {
                LiveData visibleState = null;
                if (listModel != null) {
                    visibleState = listModel.getVisibleState();
                }
                this.updateLiveDataRegistration(4, visibleState);
                Boolean value2 = null;
                if (visibleState != null) {
                    value2 = (Boolean)visibleState.getValue();
                }
                // safeUnbox maps null to false, so an unset state stops the refresh spinner.
                b3 = ViewDataBinding.safeUnbox(value2);
            }
            if ((mDirtyFlags & 0x6020L) != 0x0L) {
                LiveData pendingAction = null;
                if (listModel != null) {
                    pendingAction = listModel.getPendingAction();
                }
                this.updateLiveDataRegistration(5, pendingAction);
                Float value3 = null;
                if (pendingAction != null) {
                    value3 = (Float)pendingAction.getValue();
                }
                // A null Float unboxes to 0.0f, so pull progress resets to zero.
                n3 = ViewDataBinding.safeUnbox(value3);
            }
            else {
                n3 = 0.0f;
            }
            if ((mDirtyFlags & 0x6080L) != 0x0L) {
                LiveData filterState = null;
                if (listModel != null) {
                    filterState = listModel.getFilterState();
                }
                this.updateLiveDataRegistration(7, filterState);
                if (filterState != null) {
                    android.support.v4.media.session.b_2.a(filterState.getValue());
                }
            }
            if ((mDirtyFlags & 0x6200L) != 0x0L) {
                LiveData themeColor = null;
                if (listModel != null) {
                    themeColor = listModel.getThemeColor();
                }
                this.updateLiveDataRegistration(9, themeColor);
                if (themeColor != null) {
                    // May be null, and bindImageResource receives it as is.
                    e2 = (Integer)themeColor.getValue();
                }
                else {
                    e2 = null;
                }
            }
            else {
                e2 = null;
            }
            if ((mDirtyFlags & 0x6400L) != 0x0L) {
                LiveData resultStatus = null;
                if (listModel != null) {
                    resultStatus = listModel.getResultStatus();
                }
                this.updateLiveDataRegistration(10, resultStatus);
                if (resultStatus != null) {
                    // Passed to setToolbarScrollFlags unchanged, including null.
                    e = (LoadState)resultStatus.getValue();
                }
                else {
                    e = null;
                }
            }
            else {
                e = null;
            }
        }
        else {
            b3 = false;
            n6 = 0;
            b4 = false;
            n3 = 0.0f;
            scrollController = null;
            clickListener = null;
            e = null;
            adapter = null;
            list = null;
            e2 = null;
            paging = null;
        }
        if ((mDirtyFlags & 0x6200L) != 0x0L) {
            // Runs on a theme colour change, a new model or a full rebind.
            BindingAdapters.bindImageResource(super.headerImage, e2);
        }
        if ((mDirtyFlags & 0x6400L) != 0x0L) {
            PullViewBinder.setToolbarScrollFlags(super.collapsingToolbar, e);
        }
        // Runs on a model change or full rebind. It anchors the content and bottom frames, hooks
        // the scroll controller into the list and overlay, and sets refresh enablement and footer
        // clicks from the model, all null or false without a model.
        if ((mDirtyFlags & 0x6000L) != 0x0L) {
            LayoutBindings.anchorToList(super.contentFrame, null, super.recyclerView);
            LayoutBindings.anchorToToolbar(super.bottomFrame, null, super.collapsingToolbar, null);
            PullViewBinder.attachPullDownBehavior(super.recyclerView, scrollController);
            super.refreshLayout.setEnabled(b4);
            PullViewBinder.attachPullUpBehavior(super.overlayFrame, scrollController);
            super.footerFrame.setOnClickListener(clickListener);
            // The error layout's item is the whole model, possibly null.
            super.errorState.setItem(listModel);
        }
        if ((mDirtyFlags & 0x6008L) != 0x0L) {
            super.recyclerView.setVisibility(n6);
        }
        if ((mDirtyFlags & 0x6020L) != 0x0L) {
            PullViewBinder.setPullProgress(super.recyclerView, n3);
        }
        if ((mDirtyFlags & 0x7100L) != 0x0L) {
            // Rebound when the model, the lifecycle owner or the dashboard result changes, so a
            // new result value reaches the RecyclerView together with the refresh layout.
            DashboardBinder.bindDashboardList(super.recyclerView, list, lifecycleOwner, adapter, super.refreshLayout);
        }
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            // Only on a full rebind, because the listener instance never changes.
            super.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((mDirtyFlags & 0x6010L) != 0x0L) {
            super.refreshLayout.setRefreshing(b3);
        }
        if ((mDirtyFlags & 0x4800L) != 0x0L) {
            // Follows the fragment manager variable (0x800), independent of the model.
            super.emptyState.setFragmentManager(fragmentManager);
        }
        if ((mDirtyFlags & 0x6800L) != 0x0L) {
            // When this runs with a model set, the 0x7FBA block has fetched paging. A fragment
            // manager change alone therefore still binds with the model's current paging.
            DashboardBinder.bindEioMessage(super.footerFrame, paging, fragmentManager);
        }
        if ((mDirtyFlags & 0x6002L) != 0x0L) {
            // Runs on dashboard state changes, a new model or a full rebind, always with null
            // content.
            LayoutBindings.setLayoutContent(super.toolbarRow, null);
        }
        if ((mDirtyFlags & 0x6080L) != 0x0L) {
            super.loadingState.setItemModel(null);
        }
        // Children run last, after this pass has set their variables, so those values reach their
        // views in the same pass.
        ViewDataBinding.executeBindingsOn(super.emptyState);
        ViewDataBinding.executeBindingsOn(super.errorState);
        ViewDataBinding.executeBindingsOn(super.loadingState);
    }

    /**
     * Kept across passes; holds the current model and forwards footer clicks to it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private DashboardViewModel viewModel;

        /**
         * Returns null for a null model, so setOnClickListener clears the listener instead of
         * installing one with no model.
         */
        public OnClickListenerImpl withViewModel(final DashboardViewModel viewModel) {
            this.viewModel = viewModel;
            OnClickListenerImpl onClickListenerImpl;
            if (viewModel == null) {
                onClickListenerImpl = null;
            }
            else {
                onClickListenerImpl = this;
            }
            return onClickListenerImpl;
        }

        @Override
        public void onClick(final View view) {
            // Installed only through withViewModel with a non-null model, so viewModel is set
            // whenever a click arrives.
            this.viewModel.onViewAttached(view);
        }
    }
}
