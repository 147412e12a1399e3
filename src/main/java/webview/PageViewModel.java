/*
 * Combines toolbar visibility and navigation state into canGoBack. A MediatorLiveData watches
 * both, and a change to either recomputes canGoBackNow from both current values, so the result is
 * true only when the toolbar value is TRUE and the state is 1. Action requests are integers on
 * actionEvents: 1 is back and 2 is reload, the codes WebViewNavigator.navigate maps to goBack and
 * reload, and 3 is close. A title lock lets setTitle override later setTitleIfUnlocked calls.
 */
package webview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.FoundationEventsKt;
import app.ext.LiveDataExtKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page-scoped ViewModel holding the title, navigation state, progress and
 * toolbar visibility, action events and the derived "can go back" flag.
 */
public final class PageViewModel extends ViewModel {

    private final MutableLiveData navigationState = new MutableLiveData();

    private final MutableLiveData title = new MutableLiveData();

    private final LiveData canGoBack;

    private final MutableLiveData pendingEvent = new MutableLiveData();

    private final MutableLiveData actionEvents = new MutableLiveData();
    private final MutableLiveData progressVisible = new MutableLiveData();
    private final MutableLiveData toolbarVisible = new MutableLiveData();
    private boolean titleLocked;

    /**
     * Defaults are set before the sources are attached: toolbar TRUE and state 0, so canGoBack
     * starts out false.
     */
    public PageViewModel() {
        this.navigationState.setValue(0);
        this.toolbarVisible.setValue(Boolean.TRUE);
        this.progressVisible.setValue(Boolean.FALSE);
        this.actionEvents.setValue(0);
        final MediatorLiveData mediator = new MediatorLiveData();
        // Both callbacks ignore the value they receive and recompute from both fields, so the
        // order of updates does not matter.
        mediator.addSource(
                getToolbarVisible(),
                visible -> publishCanNavigate(mediator, this, (Boolean) visible)
        );
        mediator.addSource(
                getNavigationState(),
                state -> publishCanNavigateFromState(mediator, this, (Integer) state)
        );
        this.canGoBack = LiveDataExtKt.distinctLiveData(mediator);
        HashMap params = new HashMap();
        // Logs a page_view event with no parameters each time a view model is created.
        FoundationEventsKt.logFoundationEvent("page_view", params);
    }

    private static final void publishCanNavigate(
            MediatorLiveData $this_apply,
            PageViewModel this$0,
            Boolean visible
    ) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this_apply.setValue(this$0.canGoBackNow());
    }

    private static final void publishCanNavigateFromState(
            MediatorLiveData $this_apply,
            PageViewModel this$0,
            Integer state
    ) {
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        $this_apply.setValue(this$0.canGoBackNow());
    }

    /**
     * Example: toolbar TRUE and state 1 give true; hiding the toolbar gives false whatever the
     * state, and a null state also gives false.
     */
    private final boolean canGoBackNow() {
        if (Intrinsics.areEqual(this.toolbarVisible.getValue(), Boolean.TRUE)) {
            Integer state = (Integer) this.navigationState.getValue();
            if (state != null) {
                return state.intValue() == 1;
            }
            return false;
        }
        return false;
    }

    public final MutableLiveData getNavigationState() {
        return this.navigationState;
    }

    public final MutableLiveData getTitle() {
        return this.title;
    }

    public final LiveData getCanGoBack() {
        return this.canGoBack;
    }

    public final MutableLiveData getPendingEvent() {
        return this.pendingEvent;
    }

    public final void requestBack() {
        this.actionEvents.setValue(1);
    }

    public final void requestClose() {
        this.actionEvents.setValue(Integer.valueOf(3));
    }

    /**
     * Ignored once setTitle has run, so a title set through setTitle is not replaced through this
     * method.
     */
    public final void setTitleIfUnlocked(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (!this.titleLocked) {
            this.title.setValue(title);
        }
    }

    public final void requestReload() {
        this.actionEvents.setValue(Integer.valueOf(2));
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title.setValue(title);
        // The lock is never cleared in this class, so it holds for the rest of the view model's
        // life.
        this.titleLocked = true;
    }

    /**
     * Changing this value makes the mediator recompute canGoBack.
     */
    public final void setToolbarVisible(boolean visible) {
        this.toolbarVisible.setValue(visible);
    }

    public final MutableLiveData getProgressVisible() {
        return this.progressVisible;
    }

    public final MutableLiveData getToolbarVisible() {
        return this.toolbarVisible;
    }

    public final MutableLiveData getActionEvents() {
        return this.actionEvents;
    }
}
