/*
 * Runs the app's access sequence as one shared presenter. doOpenApp resets state and then shows
 * one of three things: a root popup, the first-launch screen, or the splash together with a
 * configuration request. Request results come back as integer codes through onRequestEnd and
 * onRequestError. Configuration leads to device add or update and then push subscription, and code
 * 22 leads to the login flow with the URL saved by doOpenApp. The splash closes only in
 * endStartupFlow, once both sessionReady and startupAllowed are true, and while no view is
 * attached most steps do nothing.
 */
package app.access;

import android.net.Uri;
import android.text.TextUtils;

import app.navigation.PopupAction;

import app.action.ButtonDialogAction;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.ApiListener;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.SessionPopup;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginRequest;
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushUtils;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import qn.AccessContract;

import app.model.AccessModel;
import app.model.AccountManagementHolder;
import app.model.DeviceModel;
import app.model.FavoritesRepository;
import app.model.MenuModel;
import app.model.ModelRegistry;
import app.model.NavigationModel;
import app.model.NotificationStore;
import app.model.NotificationsStore;
import app.model.ResponseCaches;
import app.model.ScreenHeader;
import app.model.ToolbarState;

import app.extensions.CookieKt;
import app.extensions.UriKt;

import app.core.JwtUtils;

import analytics.AnalyticsTracker;

import dm.EventBus;

import jm.AccessView;

import logging.Logger;

import config.AppConfig;

public class AccessPresenter extends BasePresenter implements AccessContract, ApiListener {

  /**
   * Created on first use. resetInstance drops it, so the next getInstance starts with every flag
   * at its default.
   */
  private static AccessPresenter instance;
  /**
   * Startup gate set by startSessionFlow or prospectUser. endStartupFlow needs it together with
   * startupAllowed, and doOpenApp clears both.
   */
  private boolean sessionReady = false;
  /**
   * Startup gate set by onStartupTriggered or prospectUser.
   */
  private boolean startupAllowed = false;
  private boolean splashShown = false;
  private boolean showSplash = true;
  public boolean ignoreStartup = false;
  /**
   * URL given to doOpenApp and kept until doLoginIbmFlow passes it to the view. It is null when
   * the app reopens after an error, logout or cache clear.
   */
  private String pendingUrl;
  /**
   * Limits the root popup in doOpenApp to one showing per presenter instance.
   */
  private boolean rootPopupShown = false;
  /**
   * Stops showInvalidSessionError from stacking popups. Only pressing the first button of that
   * popup clears it.
   */
  private boolean invalidSessionShown = false;

  private AccessPresenter() {
  }

  public static AccessPresenter getInstance() {
    if (instance == null) {
      instance = new AccessPresenter();
    }
    return instance;
  }

  /**
   * Position 0 is the only button built in showInvalidSessionError. Pressing it lowers the guard
   * so a later invalid session can show the popup again, then restarts the sequence with no URL.
   */
  private void onInvalidSessionAction(ButtonDialogAction action, int buttonPosition) {
    if (buttonPosition == 0) {
      Logger.logFormatted("%s AccessPresenter - showInvalidSessionError() DO OPEN APP", "App Flow : ");
      invalidSessionShown = false;
      AccessModel.getInstance().setPopupShown(false);
      doOpenApp(null);
    }
  }

  /**
   * Listener for the popups built in onRequestError. For code 13 every button is ignored.
   * Otherwise position 0 (Retry, or the single login button for code 12) restarts the sequence
   * with no URL, and any other position (Close) only hides the progress indicator.
   */
  private void onPopupAction(int errorType, ButtonDialogAction action, int buttonPosition) {
    if (errorType != 13) {
      if (buttonPosition == 0) {
        Logger.logFormatted("%s AccessPresenter - onApiRequestError() DO OPEN APP", "App Flow : ");
        AccessModel.getInstance().setPopupShown(false);
        doOpenApp(null);
      } else {
        hideProgress();
      }
    }
  }

  private void onConfigurationCompleted() {
    Logger.logFormatted("%s AccessPresenter - onApiCompletedConfiguration()", "App Flow : ");
    // A popup type other than -1 means the configuration carried a session popup. Showing it ends
    // the chain here, so no device sync starts; with no view attached nothing happens at all.
    int type = AccessModel.getInstance().getPopupType();
    if (type != -1) {
      if (isViewAttached()) {
        EventBus.getStatusFlag().p(false);
        SessionPopup session = AccessModel.getInstance().getActivePopup();
        ((AccessView) getView()).showSessionPopup(session, type);
      }
    } else {
      launchDeviceSync();
    }
  }

  /**
   * Device add and device update both end in the same push subscription that launchDeviceSync
   * requests directly when nothing changed.
   */
  private void onDeviceAddCompleted() {
    Logger.logFormatted("%s AccessPresenter - onApiCompletedDeviceAdd()", "App Flow : ");
    ApiClient.subscribeIbmPush(this);
  }

  private void onDeviceUpdateCompleted() {
    Logger.logFormatted("%s AccessPresenter - onApiCompletedDeviceUpdate()", "App Flow : ");
    ApiClient.subscribeIbmPush(this);
  }

  /**
   * On code 12 success this only asks the view for the not-authorized screen.
   */
  private void onNotAuthorized() {
    if (isViewAttached()) {
      ((AccessView) getView()).showNotAuthorized();
    }
  }

  /**
   * Runs on code 13. It clears the same models and caches as clearCacheAndOpenApp, deletes the
   * device record, then restarts with no URL.
   */
  private void onLogoutCompleted() {
    ModelRegistry.INSTANCE.resetAll();
    ResponseCaches.getInstance().clearCaches();
    FavoritesRepository.INSTANCE.reset();
    NavigationModel.getInstance().replaceLast();
    OverlayModel.INSTANCE.reload();
    ApiClient.deleteUserDevice();
    Logger.logFormatted("%s AccessPresenter - onApiCompletedLogout() DO OPEN APP", "App Flow : ");
    AccessModel.getInstance().setPopupShown(false);
    doOpenApp(null);
  }

  /**
   * Runs on code 22. It stores access type 3 and continues to the login flow, which hands
   * pendingUrl to the view.
   */
  private void onMessageInboxCompleted() {
    Logger.logFormatted("%s AccessPresenter - onApiCompletedMessageInboxIbm(), we can start doLoginIbmFlow() ", "App Flow : ");
    AccessModel.getInstance().setAccessType(3);
    doLoginIbmFlow();
  }

  private void onSimNotificationReadCompleted() {
    Logger.log("API SimNotificationRead completed");
  }

  /**
   * Codes 12 and 13 get one button with the login caption. Any other code gets Retry at position 0
   * and Close at position 1, matching the positions onPopupAction checks. Both branches replace
   * the URI set in onRequestError with null and set the message directly.
   */
  private void configureErrorButtons(PopupAction popupAction, int errorType, String errorMessage) {
    // "Retry" and "Close" buttons, or a single login button for errors 12 and 13
    if (popupAction != null && popupAction instanceof ButtonDialogAction && (errorType != 12 && errorType != 13)) {
      ButtonDialogAction action = (ButtonDialogAction) popupAction;
      ArrayList<Button> buttons = new ArrayList<>();
      Button retry = new Button();
      retry.setCaption(BusinessApplication.getResourceString(R.string.retry));
      buttons.add(retry);
      Button close = new Button();
      close.setCaption(BusinessApplication.getResourceString(R.string.close));
      buttons.add(close);
      action.setUri(null);
      action.setMessage(errorMessage);
      action.setButtonList(buttons);
    } else if (errorType == 12 || errorType == 13) {
      ButtonDialogAction action = (ButtonDialogAction) popupAction;
      ArrayList<Button> buttons = new ArrayList<>();
      Button close = new Button();
      close.setCaption(BusinessApplication.getResourceString(R.string.login_dialog_positive_button_text));
      buttons.add(close);
      action.setUri(null);
      action.setMessage(errorMessage);
      action.setButtonList(buttons);
    }
  }

  /**
   * Popup shown once by doOpenApp. Its single Close button carries an app-scheme action instead of
   * a listener.
   */
  private SessionPopup buildRootingPopup() {
    Button button = new Button();
    button.setCaption(BusinessApplication.getResourceString(R.string.close));
    button.setAction("myvfitbiz://app");
    ArrayList<Button> buttons = new ArrayList<Button>();
    buttons.add(button);
    SessionPopup popup = new SessionPopup();
    popup.setTitle(BusinessApplication.getResourceString(R.string.popup_title_info));
    popup.setMessage(BusinessApplication.getResourceString(R.string.rooting_popup_description_info));
    popup.setButtons(buttons);
    return popup;
  }

  /**
   * Startup needs at least three bottom menu entries. With fewer, code 25 goes through
   * onRequestError, which shows a popup instead of calling onRequestEnd, so startSessionFlow is
   * not re-entered. A thrown error also returns false, but without a popup.
   */
  private boolean hasRequiredAccounts() {
    try {
      if (MenuModel.getInstance().getBottomEntries().size() < 3) { //almeno 3 pulsanti per far partire l'app
        onRequestError(25, BusinessApplication.getResourceString(R.string.api_error_generic_error), null);
        return false;
      }
      return true;
    } catch (Throwable tt) {
      return false;
    }
  }

  public static void resetInstance() {
    instance = null;
  }

  public void setIgnoreStartup(boolean show) {
    ignoreStartup = show;
  }

  public void setSplashShown(boolean show) {
    splashShown = show;
  }

  /**
   * Opens the biometric splash directly and marks the splash handled, without checking the two
   * startup gates.
   */
  public void showBiometricSplashAfterAppReopen() {
    if (isViewAttached()) {
      Logger.logFormatted("%s AccessPresenter - showBiometricSplashAfterAppReopen()", "App Flow : ");
      splashShown = true;
      ((AccessView) getView()).showBiometricSplash();
      ignoreStartup = false;
      showSplash = false;
    }
  }

  /**
   * Closes the splash and opens the login page. Before the page is shown, the pageURL query
   * parameter of the configured login page URL goes to the cookie filter.
   */
  public void showLoginIBM(String pageUrl) {
    Logger.logFormatted("%s AccessPresenter - showLoginIBM()", "App Flow : ");
    splashShown = true;
    EventBus.getLoginFlag().p(false);
    EventBus.getStatusFlag().p(false);
    ((AccessView) getView()).closeSplash();
    String pageUrlNoParams = UriKt.getQueryParamFromString(AppConfig.INSTANCE.getLoginPageUrl(), "pageURL");
    CookieKt.keepPrefixedCookies(false, pageUrlNoParams);
    ((AccessView) getView()).showLoginIbm(pageUrl);
  }

  /**
   * Runs on code 25 and opens the sessionReady gate only if the menu check passes. The toolbar is
   * shown only for a known user, while the hamburger is enabled in both cases.
   */
  public void startSessionFlow() {
    if (hasRequiredAccounts()) {
      sessionReady = true;
      if (!UserModel.INSTANCE.isUnknown()) {
        ToolbarState.getInstance().setVisible(true);
      }
      ToolbarState.getInstance().setHamburgerEnabled(true);
      endStartupFlow();
    }
  }

  public boolean isSplashShown() {
    return splashShown;
  }

  /**
   * Finishes only when both gates are open, whichever arrives second. Example: code 25 sets
   * sessionReady and returns here while startupAllowed is still false; later onStartupTriggered
   * sets it, and that call closes the splash. The method is synchronized because the two gates
   * reach it from separate callbacks.
   */
  public synchronized void endStartupFlow() {
    if (!isViewAttached()) {
      return;
    }
    if (sessionReady && startupAllowed) {
      splashShown = true;
      EventBus.getLoginFlag().p(false);
      EventBus.getStatusFlag().p(false);
      ((AccessView) getView()).closeSplash();

      // A stored id with an invalid session token leads to the biometric splash. A valid token, or
      // no stored id, goes straight to home and completes startup.
      if (AccessModel.getInstance().hasStoredId() && !JwtUtils.INSTANCE.isTokenValid(AccessModel.getInstance().getSessionToken())) {
        Logger.logFormatted("%s AccessPresenter - endStartupFlow() show BiometricSplash", "App Flow : ");
        ((AccessView) getView()).showBiometricSplash();
      } else {
        Logger.logFormatted("%s AccessPresenter - endStartupFlow() show Home", "App Flow : ");
        ((AccessView) getView()).showHome();
        ((AccessView) getView()).completeStartup();
      }
      ignoreStartup = false;
      showSplash = false;
    }
  }

  @Override
  public void onStartupTriggered() {
    startupAllowed = true;
    endStartupFlow();
  }

  @Override
  public void onRequestStart(int requestCode) {
  }

  @Override
  public void onRequestEnd(int requestCode) {
    // Maps success codes to the next step. Codes not listed here, such as 23 and 24, do nothing.
    switch (requestCode) {
      case -1:
        onConfigurationCompleted();
        break;
      case 22:
        onMessageInboxCompleted();
        break;
      case 0:
        onDeviceAddCompleted();
        break;
      case 1:
        onDeviceUpdateCompleted();
        break;
      case 25:
        startSessionFlow();
        break;
      case 12:
        onNotAuthorized();
        break;
      case 13:
        onLogoutCompleted();
        break;
      case 30:
        onSimNotificationReadCompleted();
        break;
    }
  }

  /**
   * Full local sign-out: clears user, notification, token, header, cookie and cached model state,
   * then restarts with no URL and with the splash flag cleared.
   */
  public void clearCacheAndOpenApp() {
    UserModel.INSTANCE.clear();
    NotificationStore.getInstance().reload();
    NotificationsStore.getInstance().clearResilienceCache();
    AccessPresenter.getInstance().setSplashShown(false);
    AccessPresenter.getInstance().setIgnoreStartup(true);

    AccessModel.getInstance().clearPrimaryToken();
    AccessModel.getInstance().setRefreshToken("");
    AccessModel.getInstance().setHeaders(new HashMap<>());
    ScreenHeader.INSTANCE.reset();
    AccountManagementHolder.INSTANCE.clear();
    CookieKt.keepPrefixedCookies(true, null);

    ModelRegistry.INSTANCE.resetAll();
    ResponseCaches.getInstance().clearCaches();
    FavoritesRepository.INSTANCE.reset();
    NavigationModel.getInstance().replaceLast();
    OverlayModel.INSTANCE.reload();
    Logger.logFormatted("%s AccessPresenter - clearCacheAndOpenApp DO OPEN APP", "App Flow : ");
    AccessModel.getInstance().setPopupShown(false);
    doOpenApp(null);
  }

  public void hideProgress() {
    if (isViewAttached()) {
      ((AccessView) getView()).hideProgress();
    }
  }

  /**
   * Picks one request. An invalid stored UDID adds the device, a changed device updates it, and
   * otherwise push subscription starts at once. Add and update completions also subscribe, so
   * every branch reaches the subscription.
   */
  public void launchDeviceSync() {
    if (!AccessModel.getInstance().isUdidValid()) {
      Logger.logFormatted("%s AccessPresenter - launch API addUserDevice", "App Flow : ");
      ApiClient.addUserDevice(this);
    } else if (DeviceModel.getInstance().isDeviceChanged()) {
      Logger.logFormatted("%s AccessPresenter - launch API updateUserDevice", "App Flow : ");
      ApiClient.updateUserDevice(this);
    } else {
      Logger.logFormatted("%s AccessPresenter - launch API downloadInbox ", "App Flow : ");
      ApiClient.subscribeIbmPush(this);
    }
  }

  public void openAnonymousApp() {
    if (isViewAttached()) {
      ((AccessView) getView()).showAnonymousHome();
    }
  }

  /**
   * Acts only when a first billing object exists and is mobile. It loads the inbox messages for
   * its MSISDN into NotificationStore and sets mode 1.
   */
  public void registerPushDevice() {
    ProfileResponse.BillingObject billingObject = UserModel.INSTANCE.getFirstBillingObject();
    if (billingObject != null && billingObject.isMobile()) {
      List messages = IbmPushUtils.getInboxMessages(billingObject.getMsisdn());
      NotificationStore.getInstance().setNotifications(messages);
      NotificationStore.getInstance().setMode(1);
    }
  }

  @Override
  public void onRequestError(int errorType, String errorMessage, String errorDescription) {
    if (isViewAttached()) {
      // Codes 1, 23, 24 and 30 are handled as completions. Code 1 still triggers push
      // subscription, 30 only logs, and 23 and 24 match no case in onRequestEnd. Every other code
      // shows a popup.
      switch (errorType) {
        case 1:
        case 23:
        case 24:
        case 30:
          onRequestEnd(errorType);
          break;
        default:
          AnalyticsTracker.trackPageMessage(errorMessage);
          EventBus.getStatusFlag().p(false);
          EventBus.getLoginFlag().p(false);
          // The lambda captures errorType so the button handler can single out code 13.
          // configureErrorButtons later replaces the URI built here with null.
          PopupAction popupAction = new ButtonDialogAction().setListener((action, buttonPosition) -> {
            onPopupAction(errorType, action, buttonPosition);
          }).setUri(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", "", errorMessage)));
          // block
          if (errorType == -1 || errorType == 10
              || errorType == 25 || errorType == 21 || errorType == 0) {
            ((ButtonDialogAction) popupAction).setType(VodafoneDialog.Type.BLOCKING);
          } else if (errorType == 13) {
            ((ButtonDialogAction) popupAction).setType(VodafoneDialog.Type.ERROR);
          }
          // Codes -1, 10, 25, 21 and 0 make the popup blocking, 13 makes it an error popup, and
          // the rest keep the default type. Example: code 25 from the menu check gives a blocking
          // popup with Retry and Close, and Retry reopens the app.
          configureErrorButtons(popupAction, errorType, errorMessage);
          ((AccessView) getView()).showPopup(popupAction);
      }
    }
  }

  /**
   * The overloads default isFromThirdParty and isEkyc to false.
   */
  public void login(String user, String password, int accessType) {
    login(user, password, accessType, false);
  }

  public void login(String user, String password, int accessType, boolean isFromThirdParty) {
    loginWithCredentials(user, password, accessType, isFromThirdParty, false);
  }

  /**
   * This presenter is the listener, so the outcome arrives through onRequestEnd or onRequestError.
   * Third-party and eKYC logins also set the login flag before the request goes out.
   */
  public void loginWithCredentials(String user, String password, int accessType, boolean isFromThirdParty, boolean isEkyc) {
    if (isViewAttached()) {
      ((AccessView) getView()).showProgress();
    }
    if (isFromThirdParty || isEkyc) {
      EventBus.getLoginFlag().m(true);
    }
    LoginRequest requestBody = new LoginRequest();
    requestBody.username = user;
    requestBody.password = password;
    // Every request asks for the token and sends an empty payload object.
    requestBody.generate_psg_token = true;
    requestBody.payload = new LoginRequest.Payload();
    ApiClient.login(requestBody, accessType, isFromThirdParty, this, isEkyc);
  }

  public void showOverlay(Consumer action) {
    ((AccessView) getView()).showOverlay(action);
  }

  /**
   * Passes the URL saved by doOpenApp to the view; with no view attached nothing happens.
   */
  public void doLoginIbmFlow() {
    if (isViewAttached()) {
      if (!AccessModel.getInstance().isSessionActive()) {
        TextUtils.isEmpty(AppConfig.INSTANCE.getSessionCookie());
      }
      Logger.logFormatted("%s AccessPresenter - doLoginIbmFlow(), continue doLoginIbmFlow ", "App Flow : ");
      ((AccessView) getView()).continueLoginIbm(pendingUrl);
    }
  }

  /**
   * Code 13 success runs onLogoutCompleted. A code 13 failure shows an error popup whose buttons
   * onPopupAction ignores.
   */
  public void resetSession() {
    ApiClient.logout(this);
    AnalyticsTracker.trackLogout();
    AnalyticsTracker.clearUserHash();
  }

  /**
   * With a stored id, both gates open at once and endStartupFlow picks the biometric splash or
   * home. Without one, the anonymous home is shown.
   */
  public void prospectUser() {
    if (AccessModel.getInstance().hasStoredId()) {
      Logger.logFormatted("%s AccessPresenter - prospectUser() LA BIOMETRIA E' ATTIVA PROCEDI CON IL FLUSSO CHE PORTO ALLA SPLASH BIOMETRICA", "App Flow : ");
      sessionReady = true;
      startupAllowed = true;
      endStartupFlow();
    } else {
      Logger.logFormatted("%s AccessPresenter - prospectUser() LA BIOMETRIA NOOOON e' ATTIVA PROCESI CON IL FLUSSO ANONIMO", "App Flow : ");
      openAnonymousApp();
    }
  }

  /** Opens the app at the end of the first launch: the terms are accepted, so the configuration is fetched. */
  public void doOpenApp2(String url) {
    // Records acceptance in the session before the normal reopen.
    AccessModel.getInstance().getSession().setTermsAndConditions620(true);
    doOpenApp(url);
  }

  /**
   * Restart point for every reopen path. It clears both gates and the splash flag, so
   * endStartupFlow waits until they are set again. User status, toolbar, navigation stack and
   * header are reset even when no view is attached.
   */
  public void doOpenApp(String url) {
    pendingUrl = url;
    sessionReady = false;
    startupAllowed = false;
    splashShown = false;
    UserModel.INSTANCE.setStatus(UserModel.Status.UNKNOWN);
    ToolbarState.getInstance().setVisible(false);
    ToolbarState.getInstance().setHamburgerEnabled(false);
    NavigationModel.getInstance().clearStack();
    ScreenHeader.INSTANCE.reset();
    if (isViewAttached()) {
      ((AccessView) getView()).prepareOpenApp();
      // When ensureAccessType returns true, the root popup shows once, transactions are blocked
      // and no configuration is fetched. After that first showing, later calls skip this branch.
      if (!rootPopupShown && AccessModel.getInstance().ensureAccessType()) {
        ((AccessView) getView()).showSessionPopup(buildRootingPopup(), 0);
        AccessModel.getInstance().setBlockedTransaction(true);
        rootPopupShown = true;
        return;
      }
      // isAvailable chooses between fetching the configuration, whose completion arrives as code
      // -1, and the first-launch screen.
      if (AccessModel.getInstance().isAvailable()) {
        Logger.logFormatted("%s AccessPresenter - doOpenApp() - User has seen Terms and Conditions\n"
            + "launch configuration API and show splash", "App Flow : ");
        ApiClient.fetchConfiguration(this);
        ((AccessView) getView()).showSplash(this);
      } else {
        Logger.logFormatted("%s AccessPresenter - doOpenApp() - Show first launch", "App Flow : ");
        ((AccessView) getView()).showFirstLaunch();
      }
    }
  }

  /**
   * Shows at most one blocking popup at a time, with a single Close button and the argument as its
   * message.
   */
  public void showInvalidSessionError(String ulrIbm) {
    Logger.logFormatted("%s AccessPresenter - showInvalidSessionError()", "App Flow : ");
    if (isViewAttached()) {
      if (!invalidSessionShown) {
        invalidSessionShown = true;
        Button button = new Button();
        button.setCaption(BusinessApplication.getResourceString(R.string.close));
        ArrayList<Button> buttons = new ArrayList<Button>();
        buttons.add(button);
        PopupAction invalidSessionAction = new ButtonDialogAction().setListener((action, buttonPosition) -> {
          onInvalidSessionAction(action, buttonPosition);
        }).setUri(null);
        ((ButtonDialogAction) invalidSessionAction).setType(VodafoneDialog.Type.BLOCKING);
        ((ButtonDialogAction) invalidSessionAction).setMessage(ulrIbm);
        ((ButtonDialogAction) invalidSessionAction).setButtonList(buttons);
        ((AccessView) getView()).showPopup(invalidSessionAction);
      }
    }
  }
}
