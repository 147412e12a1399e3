/*
 * Base fragment that forwards subtitle, loading and toolbar state into LiveData objects supplied
 * by its host through the setters. It posts that state again each time it becomes visible inside
 * an OverlayDialogFragment parent. The same visibility points, on resume while not hidden or on
 * unhide, also send the stored screen name to analytics. Posting is skipped while a LiveData is
 * unset, so the host must call the setters before the state can reach the UI. onStart hands
 * subclasses the current menu entry through onUserReady, and onStop hides the soft keyboard.
 */
package fragments;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.core.DebuggerGuard;
import app.core.KeyboardHelper;
import app.model.MenuModel;
import app.navigation.Command;
import app.ui.ErrorDisplay;

import analytics.AnalyticsTracker;

import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import log.Logger2;

import ui.overlay.OverlayDialogFragment;

public class BaseFragment extends Fragment {

    private MutableLiveData subtitleLiveData;
    private MutableLiveData loadingLiveData;
    private MutableLiveData toolbarLiveData;
    private Command toolbarData;
    private String screenName;
    private String errorMessage;
    private String pageTitle;
    private Boolean visibilityFlag = null;
    /**
     * Set once, when the instance is constructed, in epoch milliseconds.
     */
    private long creationTime = System.currentTimeMillis();

    public void logShow() {
        Logger2.info("BaseFragment onShow %s", getClass().getSimpleName());

    }

    /**
     * Subclasses override this to post false to the loading LiveData when the fragment is shown in
     * an overlay.
     */
    protected boolean isLoadingEnabled() {
        return true;
    }


    public Command getToolbarData() {
        return toolbarData;
    }

    public void setLoadingLiveData(MutableLiveData loadingLiveData) {
        this.loadingLiveData = loadingLiveData;
    }

    public void setSubtitleLiveData(MutableLiveData subtitle) {
        this.subtitleLiveData = subtitle;
    }

    /**
     * Stores the toolbar command for later re-posts and also posts it at once if the LiveData is
     * already set.
     */
    public void setToolbarData(Command data) {
        this.toolbarData = data;

        postToolbarData(data);
    }

    public void setToolbarLiveData(MutableLiveData data) {
        this.toolbarLiveData = data;
    }

    /**
     * Tracks the screen immediately, and again on every later show.
     */
    public void setScreenName(String screen) {
        this.screenName = screen;
        trackScreen(screen);
    }

    private void trackScreen(String screen) {
        AnalyticsTracker.setCustomerIdValue(screen);
    }

    public Boolean getVisibilityFlag() {
        return visibilityFlag;
    }

    public void setVisibilityFlag(Boolean visibilityFlag) {
        this.visibilityFlag = visibilityFlag;
    }

    public long getCreationTime() {
        return creationTime;
    }

    /**
     * The message is stored even when empty; only non-empty text opens the error display.
     */
    public void setErrorMessage(String error) {
        this.errorMessage = error;
        if (!TextUtils.isEmpty(error)) {
            showErrorMessage(error);
        }
    }

    /**
     * Never returns null, so the subtitle posted on show is at least an empty string.
     */
    protected String getPageTitle() {
        return pageTitle != null ? pageTitle : "";
    }

    public void setPageTitle(String title) {
        this.pageTitle = title;
    }

    private void postLoading(boolean visible) {
        if (loadingLiveData != null) {
            // LiveData.setValue must run on the main thread, which holds for the fragment
            // lifecycle callbacks that call this.
            loadingLiveData.setValue(visible);
        }
    }

    /**
     * Hook with no default behavior; it receives MenuModel's current entry each time the fragment
     * starts.
     */
    protected void onUserReady(String id) {

    }

    public void postSubtitle(CharSequence subtitleText) {
        if (subtitleLiveData != null) {
            subtitleLiveData.setValue(subtitleText);
        }
    }

    public void postToolbarData(Command data) {
        if (toolbarLiveData != null) {
            toolbarLiveData.setValue(data);
        }
    }

    private void showErrorMessage(String message) {
        ErrorDisplay.show(UserModel.INSTANCE.getSessionId(), message, true, Boolean.FALSE, true);
    }

    /* Life cycle methods ======================================================================== */

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragParent = getParentFragment();

        // Only the change to shown refreshes state; hiding posts nothing.
        if (!hidden) {
            if (fragParent instanceof OverlayDialogFragment) {
                postSubtitle(getPageTitle());
                postLoading(isLoadingEnabled());
                postToolbarData(getToolbarData());
            }

            trackScreen(screenName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            DebuggerGuard.showDebuggerWarning(getActivity());
        }
        Fragment fragParent = getParentFragment();

        if (!isHidden()) {
            // Same refresh as in onHiddenChanged, for a fragment resumed while visible
            if (fragParent instanceof OverlayDialogFragment) {
                postSubtitle(getPageTitle());
                postLoading(isLoadingEnabled());
                postToolbarData(getToolbarData());
            }
            trackScreen(screenName);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        onUserReady(MenuModel.getInstance().getCurrentEntry());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            KeyboardHelper.hideKeyboard(getActivity());
        }
    }
}
