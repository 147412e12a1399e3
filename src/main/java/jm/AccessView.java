package jm;

import java.util.function.Consumer;

import app.navigation.PopupAction;
import it.vodafone.myVodafoneBusiness.data.api.entity.SessionPopup;
import qn.AccessContract;

/**
 * The screen that AccessPresenter drives through the app's start: splash, popups, login and home.
 */
public interface AccessView {
    void prepareOpenApp();

    void showSplash(AccessContract contract);

    void closeSplash();

    void showFirstLaunch();

    void showSessionPopup(SessionPopup popup, int type);

    void showPopup(PopupAction action);

    void showOverlay(Consumer action);

    void showProgress();

    void hideProgress();

    void showNotAuthorized();

    void showLoginIbm(String pageUrl);

    void continueLoginIbm(String url);

    void showBiometricSplash();

    void showAnonymousHome();

    void showHome();

    void completeStartup();
}
