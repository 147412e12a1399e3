package presenter;

import android.net.Uri;

import java.util.function.Consumer;

import app.access.AccessPresenter;
import app.navigation.Command;
import contract.StartupView;
import it.vodafone.myVodafoneBusiness.data.api.ApiCallback;
import app.navigation.UrlCommandParser;

/**
 * The activity's handle on the app's start. The start itself is AccessPresenter's: this hands
 * each step on to it, and opens pages through the view.
 */
public class StartupPresenter {
    private static final StartupPresenter instance = new StartupPresenter();

    private StartupView view;

    public static StartupPresenter getInstance() {
        return instance;
    }

    private AccessPresenter access() {
        return AccessPresenter.getInstance();
    }

    public void attachView(StartupView view) {
        this.view = view;
        access().attachView(view);
    }

    public void detachView() {
        view = null;
        access().detachView();
    }

    /** Starts the open flow: splash, configuration, then login or home. */
    public void doOpenApp(String url) {
        access().doOpenApp(url);
    }

    /** Goes on after the rollout popup as after a configuration with no popup. */
    public void continueStartup() {
        access().launchDeviceSync();
    }

    public void restart() {
        access().clearCacheAndOpenApp();
    }

    public void startLogin(String user, String password, int accessType) {
        access().login(user, password, accessType);
    }

    /** A new token is had by logging in again. */
    public void retrieveToken() {
        access().showLoginIBM(null);
    }

    public void openSessionExpiredPage(String url) {
        access().showLoginIBM(url);
    }

    public void showSessionError(String message) {
        access().showInvalidSessionError(message);
    }

    /** The session refresh (request 25) has ended: the session flow starts. */
    public void onRefreshApiCompleted() {
        access().startSessionFlow();
    }

    public void startBiometricLogin() {
        access().showBiometricSplashAfterAppReopen();
    }

    public void loginByToken(Consumer<Boolean> result) {
        if (view instanceof ApiCallback) {
            ((ApiCallback) view).doLoginByTokenOnApiErrorCalls(result);
        }
    }

    /** Opens a page of the site in the app, in the frame that overlayType names. */
    public void openPage(String url, String title, int overlayType, boolean internal) {
        open(Uri.parse("myvfitbiz://view/hybrid").buildUpon()
                .appendQueryParameter("pageURL", url)
                .appendQueryParameter("title", title)
                .appendQueryParameter("overlayType", String.valueOf(overlayType))
                .appendQueryParameter("internal", String.valueOf(internal))
                .build());
    }

    /** Opens a page outside the app, in the browser. */
    public void openExternalPage(String url, String title, int overlayType, boolean internal, boolean external) {
        open(Uri.parse("myvfitbiz://browser").buildUpon()
                .appendQueryParameter("pageURL", url)
                .appendQueryParameter("title", title)
                .build());
    }

    private void open(Uri uri) {
        Command command = UrlCommandParser.resolveFragment(uri);
        if (view != null && command != null) {
            view.executeCommand(command);
        }
    }
}
