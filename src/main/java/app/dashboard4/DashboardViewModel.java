/*
 * Android view model that turns a DashboardHost's widget state into LiveData for the dashboard
 * screen. The host comes from configLazy and is started in the constructor. Each widget it emits
 * goes through onDashboardLoaded into dashboardResult, then on to resultStatus (its LoadState) and
 * to contentVisible. Refreshes come from a repeating RxJava timer, a retry callback and an
 * item-click callback, and all of them go through refreshDashboard, which raises the loading flag
 * and invokes the widget's action. The app-bar offset is mirrored into a shared MediatorLiveData,
 * and onCleared detaches that source.
 */
package app.dashboard4;

import app.ui.animation.BackgroundStyle;

import app.behavior.appbar.AppBarPullBehavior;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard.DashboardCard;
import app.dashboard.DashboardHost;
import app.dashboard.DashboardRegistry;
import app.dashboard.DashboardSession;
import app.dashboard.DashboardWidget;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

import app.status.DataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.viewmodel2.EventViewModel;
import app.viewmodel2.OneTimeEvent;

import resources.DrawableIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics2.LoadingFlag;

import xf.PlaceholderState;

import result.LoadState;
import result.SectionModel;

public final class DashboardViewModel extends EventViewModel {
    /**
     * Computed once in the constructor from the host being enabled and not loading; later host
     * changes do not update it.
     */
    private final boolean autoRefresh;
    /**
     * Shared LiveData from DashboardRegistry, not created by this view model.
     */
    private final MutableLiveData dashboardState;
    private final MediatorLiveData contentVisible;
    private final MediatorLiveData errorMessage;
    private final MediatorLiveData gradient;
    private final MediatorLiveData themeColor;
    /**
     * Holds the latest published widget, or a PlaceholderState while a widget is loading or has no
     * content.
     */
    private final MediatorLiveData dashboardResult;
    private final MediatorLiveData resultStatus;
    private final MutableLiveData scrollAlpha;
    private final MediatorLiveData emptyStateVisible;
    private final MediatorLiveData refreshing;
    /**
     * Shared MediatorLiveData from DashboardRegistry; it can be null, so every use checks for null
     * first.
     */
    private final MediatorLiveData scrollOffset;
    private final Lazy configLazy;
    private final MutableLiveData pendingAction;
    private final MutableLiveData navigationEvent;
    /**
     * Starts true, so the screen counts as loading until a non-loading widget arrives.
     */
    private final LoadingFlag loadingState;
    private final MediatorLiveData itemsLiveData;
    private final LoadingFlag itemsState;
    private final MutableLiveData filterState;
    private final long refreshIntervalMs;
    private final MutableLiveData headerState;
    private final DashboardBindingData bindingData;
    private final Lazy sessionLazy;
    private final AppBarPullBehavior scrollController;
    private final Lazy timerLazy;
    private final MutableLiveData visibleState;
    private final Lazy maxColumnsLazy;
    /**
     * Null until a load succeeds in starting the timer; the null check in onDashboardLoaded stops
     * later loads from starting a second one.
     */
    private Disposable refreshTimer;
    /**
     * Reports whether the header is fully shown, meaning scrollAlpha is exactly 1.
     */
    private Function0 rowVisibleCheck;

    public DashboardViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.dashboardState = DashboardRegistry.INSTANCE.getDashboardLiveData();
        this.contentVisible = new MediatorLiveData();
        this.errorMessage = new MediatorLiveData();
        MediatorLiveData gradientData = new MediatorLiveData();
        gradientData.setValue(BackgroundStyle.GREY_GRADIENT);
        this.gradient = gradientData;
        MediatorLiveData themeData = new MediatorLiveData();
        themeData.setValue(Integer.valueOf(DrawableIds.defaultBackground));
        this.themeColor = themeData;
        this.dashboardResult = new MediatorLiveData();
        this.resultStatus = new MediatorLiveData();
        MutableLiveData alphaData = new MutableLiveData();
        alphaData.setValue(Float.valueOf(1.0f));
        this.scrollAlpha = alphaData;
        MediatorLiveData emptyData = new MediatorLiveData();
        // The empty state starts shown and changes only when headerState delivers an unhandled
        // event.
        emptyData.setValue(Boolean.TRUE);
        this.emptyStateVisible = emptyData;
        MediatorLiveData refreshingData = new MediatorLiveData();
        refreshingData.setValue(Boolean.FALSE);
        this.refreshing = refreshingData;
        this.scrollOffset = DashboardRegistry.INSTANCE.getLifecycleOwner();
        // configLazy must be assigned before the getConfig calls below, which create the host on
        // first use.
        this.configLazy = LazyKt.lazy(EmptyStateProvider.INSTANCE);
        this.pendingAction = new MutableLiveData();
        this.navigationEvent = new MutableLiveData();
        this.loadingState = new LoadingFlag(new MutableLiveData(Boolean.TRUE));
        this.itemsLiveData = new MediatorLiveData();
        this.itemsState = new LoadingFlag(this.itemsLiveData);
        this.filterState = new MutableLiveData();
        this.refreshIntervalMs = 5000L;
        this.headerState = new MutableLiveData(new OneTimeEvent(Boolean.FALSE));
        this.sessionLazy = LazyKt.lazy(SessionResetAction.INSTANCE);
        this.scrollController = AppBarPullBehavior.Companion.getInstance();
        this.timerLazy = LazyKt.lazy(new DataSourceFactory());
        this.autoRefresh = getConfig().isEnabled() && !getConfig().isLoading();
        this.visibleState = new MutableLiveData(Boolean.FALSE);
        this.maxColumnsLazy = LazyKt.lazy(new DashboardColumnCountProvider(application));
        // Must come after loadingState, itemsState and autoRefresh are assigned, because the
        // values passed here are captured at this point.
        this.bindingData = new DashboardBindingData(createRetryAction(), createItemClick(), this.loadingState, this.itemsState, this.autoRefresh);
        // Every widget state from the host passes through onDashboardLoaded before any other
        // LiveData sees it.
        this.dashboardResult.addSource(getConfig().getStateLiveData(), given -> onDashboardLoaded(this, (DashboardWidget) given));
        MediatorLiveData lifecycleOwner = this.scrollOffset;
        if (lifecycleOwner != null) {
            // The offset source is removed before it is added, because MediatorLiveData.addSource
            // throws when the same source is already attached with a different observer.
            lifecycleOwner.removeSource(this.scrollController.getOffsetData());
        }
        MediatorLiveData lifecycleOwner2 = this.scrollOffset;
        if (lifecycleOwner2 != null) {
            lifecycleOwner2.addSource(this.scrollController.getOffsetData(), given -> applyScale(this, (Float) given));
        }
        // Chain: dashboardResult feeds resultStatus, which feeds contentVisible.
        this.resultStatus.addSource(this.dashboardResult, given -> updateResultStatus(this, (DashboardWidget) given));
        this.contentVisible.addSource(this.resultStatus, given -> updateContentVisibility(this, (LoadState) given));
        ensureSession();
        // The second call finds timerLazy already initialized, so DataSourceFactory runs only
        // once.
        ensureSession();
        // Turns off the app-bar pull behaviour for this screen.
        this.scrollController.setEnabled(false);
        // The host is started only after dashboardResult has attached its state LiveData as a
        // source.
        getConfig().start();
        setFilter(null);
        this.emptyStateVisible.addSource(this.headerState, given -> updateEmptyState(this, (OneTimeEvent) given));
        // Compares the boxed alpha with 1.0f; a null alpha gives false.
        this.rowVisibleCheck = new Function0() {
            public final Boolean invoke() {
                return Boolean.valueOf(Intrinsics.areEqual((Float) DashboardViewModel.this.getScrollAlpha().getValue(), 1.0f));
            }
        };
    }

    private static final void onDashboardLoaded(DashboardViewModel dashboardViewModel, DashboardWidget dashboardWidget) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // A widget with no headers and no items becomes a placeholder unless it reports ERROR, and
        // it returns before the loading flag or the timer are touched.
        if (dashboardWidget.getHeaders().isEmpty() && dashboardWidget.getItems().isEmpty() && dashboardWidget.getTracker() != LoadState.ERROR) {
            dashboardViewModel.dashboardResult.setValue(new PlaceholderState());
            return;
        }
        // Only a non-loading widget is published and clears the loading flag; a LOADING one is
        // swapped for a placeholder, and the loading flag stays as it was.
        if (dashboardWidget.getTracker() != LoadState.LOADING) {
            dashboardViewModel.dashboardResult.setValue(dashboardWidget);
            dashboardViewModel.loadingState.getState().setValue(Boolean.FALSE);
        }
        else {
            dashboardViewModel.dashboardResult.setValue(new PlaceholderState());
        }
        // A timer start is tried after each load until one succeeds.
        if (dashboardViewModel.refreshTimer == null) {
            dashboardViewModel.startRefreshTimer();
        }
    }

    /**
     * Copies each app-bar offset into the shared scrollOffset LiveData.
     */
    private static final void applyScale(DashboardViewModel dashboardViewModel, Float f) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        dashboardViewModel.scrollOffset.setValue(f);
    }

    private static final void updateResultStatus(DashboardViewModel dashboardViewModel, DashboardWidget dashboardWidget) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        dashboardViewModel.resultStatus.setValue(dashboardWidget.getTracker());
    }

    private static final void updateContentVisibility(DashboardViewModel dashboardViewModel, LoadState loadState) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        boolean z = true;
        // Content is visible for LOADING and DONE, and hidden for any other state, including ERROR
        // and null.
        if (!(loadState == LoadState.LOADING || loadState == LoadState.DONE)) {
            z = false;
        }
        dashboardViewModel.contentVisible.setValue(Boolean.valueOf(z));
    }

    private static final void updateEmptyState(DashboardViewModel dashboardViewModel, OneTimeEvent oneTimeEvent) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        // An event that yields null content leaves emptyStateVisible unchanged; a true header flag
        // hides the empty state.
        Boolean bool = (Boolean) oneTimeEvent.getContentIfNotHandled();
        if (bool != null) {
            dashboardViewModel.emptyStateVisible.setValue(Boolean.valueOf(!bool.booleanValue()));
        }
    }

    /**
     * Static accessor used by the inner DataSourceFactory.
     */
    public static final DashboardHost configOf(DashboardViewModel viewModel) {
        return viewModel.getConfig();
    }

    /**
     * Static entry point used by RetryAction and ItemClickHandler.
     */
    public static final void requestRefresh(DashboardViewModel viewModel) {
        viewModel.refreshDashboard();
    }

    private final void startRefreshTimer() {
        DashboardWidget widget = (DashboardWidget) this.dashboardResult.getValue();
        if (widget != null) {
            long rowCount = widget.getRowCount();
            // Nothing starts if there is no widget, if it is not expanded or if rowCount is 0 or
            // less; refreshTimer then stays null and the next load tries again.
            if (widget.isExpanded() && rowCount > 0) {
                // timer(...).repeat() fires rowCount seconds after each resubscription, so a
                // rowCount of 30 refreshes every 30 seconds; ticks arrive on the main thread,
                // where LiveData setValue must run.
                this.refreshTimer = Observable.timer(rowCount, TimeUnit.SECONDS).repeat().observeOn(AndroidSchedulers.mainThread()).subscribe(given -> onRefreshTick(this, (Long) given));
            }
        }
    }

    private static final void onRefreshTick(DashboardViewModel dashboardViewModel, Long l) {
        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
        dashboardViewModel.refreshDashboard();
    }

    private final DashboardHost getConfig() {
        return (DashboardHost) this.configLazy.getValue();
    }

    private final DataSource ensureSession() {
        this.timerLazy.getValue();
        return null;
    }

    private final void refreshDashboard() {
        // Loading is set first so ItemClickHandler ignores taps until a non-loading widget
        // arrives; with no widget or no action, it stays true.
        this.loadingState.getState().setValue(Boolean.TRUE);
        DashboardWidget widget = (DashboardWidget) this.dashboardResult.getValue();
        if (widget != null) {
            kotlin.jvm.functions.Function1 action = widget.getActions();
            if (action != null) {
                action.invoke(new Object() {
                });
            }
        }
    }

    private final void setFilter(SectionModel sectionModel) {
        this.filterState.setValue(sectionModel);
    }

    public final MutableLiveData<Float> getScrollAlpha() {
        return this.scrollAlpha;
    }

    public final MediatorLiveData<BackgroundStyle> getGradient() {
        return this.gradient;
    }

    public final DashboardSession getSession() {
        return (DashboardSession) this.sessionLazy.getValue();
    }

    public final MutableLiveData getPendingAction() {
        return this.pendingAction;
    }

    /**
     * The pair holds null first and the navigation LiveData second.
     */
    public final Pair getPaging() {
        ensureSession();
        MutableLiveData navigation = this.navigationEvent;
        return new Pair(null, navigation);
    }

    public final DashboardBindingData getBindingData() {
        return this.bindingData;
    }

    public final MediatorLiveData getDashboardResult() {
        return this.dashboardResult;
    }

    public final MediatorLiveData getResultStatus() {
        return this.resultStatus;
    }

    public final AppBarPullBehavior getScrollController() {
        return this.scrollController;
    }

    public final MediatorLiveData getThemeColor() {
        return this.themeColor;
    }

    public final MutableLiveData getDashboardState() {
        return this.dashboardState;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getHeaderState() {
        return this.headerState;
    }

    public final Function0<Boolean> getRowVisibleCheck() {
        return this.rowVisibleCheck;
    }

    public final MediatorLiveData getContentVisible() {
        return this.contentVisible;
    }

    public final MutableLiveData getFilterState() {
        return this.filterState;
    }

    public final MediatorLiveData<Boolean> getRefreshing() {
        return this.refreshing;
    }

    public final LoadingFlag getLoadingState() {
        return this.loadingState;
    }

    public final boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    public final LiveData getVisibleState() {
        return this.visibleState;
    }

    public final MediatorLiveData<Boolean> getEmptyStateVisible() {
        return this.emptyStateVisible;
    }

    public final void onViewAttached(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ensureSession();
    }

    public final void onScroll(int verticalOffset, int scrollRange) {
        float abs = (float) Math.abs(verticalOffset);
        float f = (float) scrollRange;
        // Alpha is 1 − |offset| / range: an offset of −150 with a range of 300 gives 0.5; a range
        // of 0 gives NaN or −Infinity from float division rather than an exception.
        this.scrollAlpha.setValue(1 - (abs / f));
    }

    public final Function2 createItemClick() {
        return new ItemClickHandler();
    }

    public final Function0 createRetryAction() {
        return new RetryAction();
    }

    /**
     * Does nothing unless autoRefresh was true at construction.
     */
    public final void onAutoRefreshEnabled() {
        if (this.autoRefresh) {
            this.visibleState.setValue(Boolean.TRUE);
            refreshDashboard();
        }
    }

    public final void onViewClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DashboardWidget widget = (DashboardWidget) this.dashboardResult.getValue();
        // Refreshes only when the widget reports false for this view; a null answer does not match
        // FALSE, so it does not refresh.
        if (widget != null && Intrinsics.areEqual(widget.isEnabledFor(view), Boolean.FALSE)) {
            refreshDashboard();
        }
    }

    public final void resetScroll() {
        // While the source is attached, this 0 also reaches scrollOffset through applyScale.
        this.scrollController.getOffsetData().setValue(Float.valueOf(0.0f));
    }

    @Override
    protected void onCleared() {
        // Detaches the offset source so the shared registry LiveData stops calling into this view
        // model.
        MediatorLiveData lifecycleOwner = this.scrollOffset;
        if (lifecycleOwner != null) {
            lifecycleOwner.removeSource(this.scrollController.getOffsetData());
        }
        super.onCleared();
    }

    /**
     * Retry callback placed in bindingData; each call requests a refresh.
     */
    final class RetryAction extends Lambda implements Function0 {
        RetryAction() {
            super(0);
        }

        public final void retry() {
            DashboardViewModel.requestRefresh(DashboardViewModel.this);
        }

        @Override
        public Object invoke() {
            retry();
            return Unit.INSTANCE;
        }
    }

    final class ItemClickHandler extends Lambda implements Function2 {
        ItemClickHandler() {
            super(2);
        }

        public final void invoke(View view, int index) {
            Intrinsics.checkNotNullParameter(view, "view");
            DashboardWidget widget = (DashboardWidget) DashboardViewModel.this.getDashboardResult().getValue();
            if (widget != null) {
                DashboardViewModel dashboardViewModel = DashboardViewModel.this;
                DashboardCard dashboardCard = (DashboardCard) CollectionsKt.getOrNull(widget.getHeaders(), index);
                // Refreshes when the tapped header card is missing (getOrNull gives null for an
                // index beyond the headers) or does not report clickable, but only while no load
                // is in progress.
                if ((dashboardCard == null || !Intrinsics.areEqual(dashboardCard.isClickable(view), Boolean.TRUE)) && !Intrinsics.areEqual(dashboardViewModel.getLoadingState().getState().getValue(), Boolean.TRUE)) {
                    DashboardViewModel.requestRefresh(dashboardViewModel);
                }
            }
        }

        @Override
        public Object invoke(Object view, Object index) {
            // Bridge from the untyped Function2 call: the index arrives boxed as a Number and is
            // unboxed here.
            invoke((View) view, ((Number) index).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Initializer for timerLazy; it asks the host to create a data source on first access.
     */
    final class DataSourceFactory extends Lambda<DataSource> implements Function0<DataSource> {
        DataSourceFactory() {
            super(0);
        }

        @Override
        public final DataSource invoke() {
            DashboardViewModel.configOf(DashboardViewModel.this).createDataSource();
            return null;
        }
    }
}
