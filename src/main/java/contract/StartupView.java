package contract;

import android.net.Uri;

import java.util.function.Consumer;

import app.navigation.Command;
import app.navigation.PopupAction;
import it.vodafone.myVodafoneBusiness.data.api.entity.SessionPopup;
import jm.AccessView;
import app.navigation.UrlCommandParser;
import qn.AccessContract;
import splashmodel.SplashConfig;

/**
 * The activity as the startup presenter sees it. It is also the AccessView that AccessPresenter
 * drives: each of those calls is answered by the activity's own step of the same meaning.
 */
public interface StartupView extends AccessView {
    void showSplash(SplashConfig config);

    void hideSplash();

    void showRolloutPopup(SessionPopup popup, int type);

    void showAccess();

    void doLoginIbmFlow(String value);

    void doAnonymousAccessFlow();

    void onApiCompletedLogin();

    void doEndStartupFlow();

    void continueStartupFlow();

    void scheduleStartupCommand();

    void executeCommand(Command command);

    void openBiometricPage(String value);

    void resumeFingerprintFlow();

    void cancelFingerprintFlow();

    void closeApp();

    void showLoading();

    void hideLoading();

    @Override
    default void prepareOpenApp() {
    }

    @Override
    default void showSplash(AccessContract contract) {
        showSplash(new SplashConfig(contract));
    }

    /** The splash is gone at once, so the screen that follows it does not find it among the shown fragments. */
    @Override
    default void closeSplash() {
        hideSplash();
        ((androidx.fragment.app.FragmentActivity) this).getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    default void showFirstLaunch() {
        ((androidx.fragment.app.FragmentActivity) this).getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true).replace(it.vodafone.myVodafoneBusiness.R.id.overlay_content_frame,
                        new app.onboarding.FirstLaunchFragment(), app.model.NavigationModel.FIRST_LAUNCH_TAG)
                .commit();
    }

    @Override
    default void showSessionPopup(SessionPopup popup, int type) {
        showRolloutPopup(popup, type);
    }

    @Override
    default void showPopup(PopupAction action) {
        executeCommand((Command) action);
    }

    @Override
    default void showOverlay(Consumer action) {
        ((it.vodafone.myVodafoneBusiness.data.api.ApiCallback) this).doLoginByTokenOnApiErrorCalls(action);
    }

    @Override
    default void showProgress() {
        showLoading();
    }

    @Override
    default void hideProgress() {
        hideLoading();
    }

    /** AccessPresenter calls this when the login request has ended (its request 12): the user is logged in. */
    @Override
    default void showNotAuthorized() {
        onApiCompletedLogin();
    }

    @Override
    default void showLoginIbm(String pageUrl) {
        executeCommand(UrlCommandParser.resolveFragment(Uri.parse("myvfitbiz://view/native/login")));
    }

    @Override
    default void continueLoginIbm(String url) {
        doLoginIbmFlow(url);
    }

    @Override
    default void showAnonymousHome() {
        doAnonymousAccessFlow();
    }

    @Override
    default void completeStartup() {
        doEndStartupFlow();
    }
}
