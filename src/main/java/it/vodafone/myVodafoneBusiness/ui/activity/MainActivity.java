/*
 * Hosts the app's main screen and acts as the view for the startup and fingerprint presenters,
 * turning their calls into navigation commands, dialogs and fragment changes. onCreate builds the
 * view models and binding, attaches both presenters, starts the open-app flow, registers with
 * three observable managers and subscribes handlers to view-model results and shared events;
 * onDestroy undoes the attachments and registrations. Network results arrive as Resource success
 * or error and are routed either back into the view model or into retries such as token retrieval.
 * The loading view's visibility, the popupOpen flag and the per-fragment bridge listener map are
 * the state shared across these handlers.
 */
package it.vodafone.myVodafoneBusiness.ui.activity;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.auth.session.AuthSession;
import app.biometric.BiometricAuthenticator;
import app.biometric2.BiometricAuthentication;
import app.biometric2.BiometricPromptHelper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import command.AccessCommand;
import command.BiometricSetupCommand;
import command.EndStartupCommand;
import command.HybridOverlayCommand;
import command.PopupCommand;
import command.ReloadCommand;
import app.action.RemoveTopOverlayCommand;
import command.StartupCommand;
import app.action.TutorialCommand;

import app.model.AccessModel;
import app.model.FingerprintModel;
import config.AppConfig;

import contract.StartupView;

import app.databinding.MainContentBinding;

import deeplink.DeepLinkHandler;

import app.di.AppComponent;
import app.di.AppServiceLocator;
import app.di.FragmentComponent;

import events.BridgePropagationListener;
import events.LiveEventManager;

import extensions.UriExtensions;

import fingerprint.FingerprintPresenter;
import fingerprint.FingerprintView;

import app.menu.viewmodel.BottomMenuViewModel;

import ui.home.HomeFragment;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.core.biometric.BiometricPurpose;
import it.vodafone.myVodafoneBusiness.data.api.ApiCallback;
import it.vodafone.myVodafoneBusiness.data.api.Resource;
import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.JsBridgeData;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.SessionPopup;
import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayAnchorResponse;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.function.Consumer;

import kotlin.Triple;
import kotlin.Unit;

import logging.AppLog;

import app.auth.session.SessionCredentials;

import manager.FingerprintEventManager;
import manager.MenuManager;
import manager.NavigationManager;
import manager.NetPerformManager;
import manager.SessionManager;
import manager.ToolbarManager;

import app.navigation.Command;
import app.navigation.UrlCommandParser;

import app.api.exceptions.ApiResponseException;

import presenter.StartupPresenter;

import push.PushTokenManager;

import splash.SplashFragment;

import splashmodel.SplashConfig;

import storage.AppStorage;

import utils.ForegroundTracker;
import app.core.AnchorManager;
import app.core.PermissionUtils;
import app.core.JwtUtils;
import utils.UrlUtils;

import app.main.MainViewModel;
import app.main.BaseMonitor;
import app.menu.viewmodel.BottomMenuViewModelFactory;

import webview.FileChooserHandler;

import ixnebex.IxneBexContext;
import ixnebex.StateListener;
import ixnebex.NoOpStateListener;

/**
 * The class has four roles. NetPerformManager, ToolbarManager and FingerprintEventManager notify
 * it through update. The presenters call it as a StartupView and a FingerprintView. ApiCallback
 * start, completion and error calls drive the loading indicator.
 */
public class MainActivity extends AppCompatActivity implements Observer, StartupView, ApiCallback, FingerprintView {
    // Request codes used with startActivityForResult
    private static final int REQUEST_FILE_CHOOSER = 1987;
    /**
     * Only a RESULT_OK for this code is forwarded, as a true confirmation to
     * FingerprintEventManager; any other result is dropped.
     */
    private static final int REQUEST_CREDENTIAL_CONFIRMATION = 6454;
    /**
     * Started by showDeviceCredentialPrompt; onActivityResult passes whether the result was
     * RESULT_OK to fingerprintPresenter.onAuthenticationResult, so both success and cancel are
     * reported.
     */
    private static final int REQUEST_DEVICE_CREDENTIAL = 6912;
    /**
     * Used by sendPdfByEmail; onActivityResult has no branch for it, so its result only reaches
     * the superclass.
     */
    private static final int REQUEST_SEND_PDF_EMAIL = 1000;

    /**
     * Used both to check that the mail app is installed and to pin the share intent to that
     * package, so the intent targets that one app.
     */
    private static final String GMAIL_PACKAGE = "com.google.android.gm";

    /**
     * update changes this view's background on toolbar changes; onCreate assigns it before
     * registering with ToolbarManager, so the first notification finds it set.
     */
    View container;
    private MainViewModel mainViewModel;
    private StartupPresenter startupPresenter;
    /**
     * Neither factory is assigned in this class; onCreate passes them to ViewModelProvider, so
     * they must be set by the time onCreate runs.
     */
    BaseMonitor mainViewModelFactory;
    BottomMenuViewModelFactory headerViewModelFactory;
    private FingerprintPresenter fingerprintPresenter;
    /**
     * Its visibility is the loading state: showLoading and hideLoading flip it, and onBackPressed
     * ignores back while it is VISIBLE. It is null until onCreate, and both helpers do nothing in
     * that case.
     */
    View loadingLayout;
    /**
     * openStore appends this value to both the store-app URI and the web fallback URI.
     */
    String storePackageName = "com.example.businessapp";
    /**
     * The same instance is passed to both IxneBexContext.start and IxneBexContext.stop in update.
     */
    private final NoOpStateListener ixneBexConfig = new NoOpStateListener();
    /**
     * Maps each hybrid overlay fragment to the listener that receives its bridge data. Fragment
     * keeps identity equals and hashCode, so a lookup matches only the exact instance registered
     * in onOpenHybridOverlayEvent; entries leave only through onRemoveBridgePropagation.
     */
    private final HashMap<Fragment, BridgePropagationListener> bridgeListeners = new HashMap<>();
    /**
     * Mirrors the last value of the popup-open event; onWindowFocusChanged reads it to decide
     * whether losing focus sets FLAG_SECURE.
     */
    private Boolean popupOpen = Boolean.FALSE;
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private final String className = getClass().getSimpleName();

    /**
     * Runs at construction, before any lifecycle method. Each new instance builds a fresh
     * component and replaces the static AppServiceLocator.component.
     */
    public MainActivity() {
        // The component is built from the shared AppServiceLocator.appModule, so that module must
        // be set before any MainActivity is constructed.
        AppServiceLocator.component = FragmentComponent.builder()
                .appComponent(AppComponent.builder().module(AppServiceLocator.appModule).build())
                .build();
        // Injection happens in the constructor, before any lifecycle callback, so whatever it sets
        // on this instance is ready when onCreate reads the factory fields.
        AppServiceLocator.component.inject(this);
    }

    /**
     * Returns true once the confirm-credential screen is launched; its outcome comes back through
     * onActivityResult with REQUEST_DEVICE_CREDENTIAL. A false return, when no keyguard service is
     * available, lets update report a failed authentication at once.
     */
    private boolean showDeviceCredentialPrompt() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent(
                    getString(R.string.fingerprint_alternative_auth_title),
                    getString(R.string.fingerprint_alternative_auth_message)), REQUEST_DEVICE_CREDENTIAL);
            return true;
        }
        return false;
    }

    /**
     * Reached from two paths: continueStartupFlow, which posts it to a handler, and the delayed
     * check that doEndStartupFlow schedules.
     */
    private void continueEndStartupFlowTasks() {
        // Ends startup tracking, then handles the pending intent held by AnchorManager.
        AnalyticsTracker.setStartupTracking(false);
        AppLog.info(" MainActivity - continueEndStartupFlowTasks()");
        AnchorManager intentHandler = AnchorManager.instance;
        intentHandler.handleIntent(this, intentHandler.peekNextIntent());
    }

    private void setupDelegate() {
        // AppCompatDelegate mode 1 is MODE_NIGHT_NO, so the activity uses the light theme whatever
        // the system setting, and applyDayNight applies it at once. onCreate calls this before
        // setContentView, so the layout inflates with light resources.
        getDelegate().setLocalNightMode(1);
        getDelegate().applyDayNight();
    }

    /**
     * True only when some fragment sits in the overlay frame while the user is not logged in.
     */
    private boolean isOverlayShownWhileNotLogged() {
        return getSupportFragmentManager().findFragmentById(R.id.overlay_content_frame) != null
                && !UserModel.INSTANCE.isLogged();
    }

    /**
     * A HomeFragment in the hybrid overlay frame does not count as an overlay, so onBackPressed is
     * consumed here only for other fragments in that frame.
     */
    private boolean isHybridOverlayShown() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.hybrid_overlay_content_frame);
        return fragment != null && !(fragment instanceof HomeFragment);
    }

    /**
     * Returns true when a top overlay existed and the remove command ran, which makes
     * onBackPressed treat back as handled.
     */
    private boolean removeTopOverlay() {
        if (getSupportFragmentManager().findFragmentById(R.id.top_overlay_content_frame) != null) {
            new RemoveTopOverlayCommand().execute(this);
            return true;
        }
        return false;
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed or not
     * visible to this app; that case is logged and reported as false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.debug(e.getLocalizedMessage());
            applicationInfo = null;
        }
        return applicationInfo != null;
    }

    private void onContinueStartup() {
        continueEndStartupFlowTasks();
    }

    /**
     * Runs 500 ms after doEndStartupFlow. While fingerprintPresenter reports a pending flow, the
     * end-of-startup tasks are skipped here; continueStartupFlow is the other way into the same
     * tasks.
     */
    private void onEndStartupDelayed() {
        if (!fingerprintPresenter.isFlowPending()) {
            continueEndStartupFlowTasks();
        }
    }

    /**
     * Adapts the Kotlin callback of doLoginByToken2 to the raw Consumer: the Boolean is logged and
     * handed on unchanged, and null is returned in place of Unit.
     */
    private static Unit onLoginByTokenResult(Consumer consumer, Boolean isRefreshTokenSuccessful) {
        AppLog.info("%s MainActivity - doLoginByTokenOnApiErrorCalls() isRefreshTokenSuccessful: %s", "App Flow : ",
                isRefreshTokenSuccessful);
        consumer.accept(isRefreshTokenSuccessful);
        return null;
    }

    /**
     * Only a success reaches the view model; an error is logged and otherwise dropped.
     */
    private void onBoDetailsResult(Resource result) {
        if (result instanceof Resource.Success) {
            mainViewModel.onBoDetailsCompleted2((BoDetailsResponse) result.getData());
        } else if (result instanceof Resource.Error) {
            AppLog.info("%s MainActivity - onSaveUserDeviceCompleted() error ", "App Flow : ");
        }
    }

    /**
     * Static because it uses no instance state; both outcomes only log.
     */
    private static void onSaveUserDeviceResult(Resource result) {
        if (result instanceof Resource.Success) {
            AppLog.info("%s MainViewModel - onSaveUserDeviceCompleted()", "App Flow : ");
        } else if (result instanceof Resource.Error) {
            AppLog.info("%s MainViewModel - onSaveUserDeviceCompleted() error", "App Flow : ");
        }
    }

    private void openUri(Uri uri) {
        DeepLinkHandler.open(this, uri);
    }

    private void onCommandEvent(Command command) {
        NavigationManager.getInstance().execute(command, this);
    }

    /**
     * Expects (String, String, Boolean). The Boolean becomes an int flag for openPage, so (a, b,
     * true) calls openPage(a, b, 1, true); only a null triple as a whole is skipped.
     */
    private void onOpenPageEvent(Triple triple) {
        if (triple != null) {
            int flag = ((Boolean) triple.getThird()).booleanValue() ? 1 : 0;
            startupPresenter.openPage((String) triple.getFirst(), (String) triple.getSecond(), flag, true);
        }
    }

    /**
     * The event value is ignored; going through onBackPressed keeps the loading and overlay rules
     * in force.
     */
    private void onBackEvent(Boolean event) {
        onBackPressed();
    }

    /**
     * The market: URI needs a store app; when none can handle it, startActivity throws
     * ActivityNotFoundException and the same package id is opened as a web page instead.
     */
    private void openStore(Object event) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + storePackageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + storePackageName)));
        }
    }

    /** The login form's (or a password change's) username, password and remember-me: remembered credentials log in as access type 1. */
    private void onLoginRequest(Triple<String, String, Boolean> login) {
        // Boolean.TRUE.equals makes a null remember flag count as false, giving access type 0.
        app.access.AccessPresenter.getInstance().login(login.getFirst(), login.getSecond(), Boolean.TRUE.equals(login.getThird()) ? 1 : 0);
    }

    private void onReloadEvent(Unit event) {
        LiveEventManager.getLoadingEvent().p(Boolean.FALSE);
        NavigationManager.getInstance().execute(new ReloadCommand(), this);
    }

    /**
     * Every loading toggle in this class goes through the loading event and lands here, including
     * the ApiCallback methods, onReloadEvent and onNewIntent.
     */
    private void onLoadingEvent(Boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * A null or empty tutorial id skips navigation. The id is inserted into the URI unencoded, so
     * id "42" gives a tutorial URI ending in "?id=42".
     */
    private void onTutorialEvent(Unit event) {
        String tutorialId = MenuManager.getInstance().getTutorialId();
        if (!TextUtils.isEmpty(tutorialId)) {
            Command command = new TutorialCommand()
                    .fromUri(Uri.parse(String.format("myvfitbiz://view/native/tutorial?id=%1$s", tutorialId)));
            NavigationManager.getInstance().execute(command, this);
        }
    }

    private Unit onBiometricLoginResult(Boolean result) {
        SessionManager.getInstance().clearLoginError();
        onApiCompletedLogin();
        return Unit.INSTANCE;
    }

    /**
     * Once removed, later propagation events for that fragment find no listener and are dropped.
     */
    private void onRemoveBridgePropagation(Fragment fragment) {
        if (fragment != null) {
            AppLog.debug("getRemoveBridgePropagationEvent#onChanged: remove fragment: %s", fragment);
            bridgeListeners.remove(fragment);
        }
    }

    /**
     * Expects (url String, request code Integer, listener). Only URLs that resolve to a
     * HybridOverlayCommand are opened. The listener is keyed by whatever NavigationManager reports
     * as current right after execute, so that call must have made the overlay current. A null
     * listener opens the overlay without registering anything.
     */
    private void onOpenHybridOverlayEvent(Triple triple) {
        if (triple != null && triple.getSecond() != null) {
            Command command = UrlCommandParser.resolveFragment(Uri.parse((String) triple.getFirst()));
            if (command instanceof HybridOverlayCommand) {
                HybridOverlayCommand overlayCommand = (HybridOverlayCommand) command;
                overlayCommand.setRequestCode((Integer) triple.getSecond());
                NavigationManager.getInstance().execute(overlayCommand, this);
                Fragment fragment = NavigationManager.getInstance().getCurrentFragment();
                BridgePropagationListener listener = (BridgePropagationListener) triple.getThird();
                if (fragment != null && listener != null) {
                    bridgeListeners.put(fragment, listener);
                }
            }
        }
    }

    /**
     * pair.first is the fragment key stored by onOpenHybridOverlayEvent and pair.second the
     * JsBridgeData; data for a fragment with no registered listener is dropped.
     */
    private void onBridgePropagation(Pair pair) {
        if (pair != null) {
            Object key = pair.first;
            if (key != null) {
                BridgePropagationListener listener = bridgeListeners.get(key);
                if (listener != null) {
                    AppLog.debug("getBridgePropagationEvent#onChanged: data=%s", pair);
                    listener.propagate((JsBridgeData) pair.second);
                }
            }
        }
    }

    /**
     * Unlike onOpenPageEvent, every element must be non-null or the event is ignored; (a, b,
     * false) calls openExternalPage(a, b, 0, true, true).
     */
    private void onOpenExternalPageEvent(Triple triple) {
        if (triple != null && triple.getFirst() != null && triple.getSecond() != null && triple.getThird() != null) {
            int flag = ((Boolean) triple.getThird()).booleanValue() ? 1 : 0;
            startupPresenter.openExternalPage((String) triple.getFirst(), (String) triple.getSecond(), flag, true, true);
        }
    }

    private void onPopupEvent(PopupCommand command) {
        NavigationManager.getInstance().execute(command, this);
    }

    /**
     * appOpened is reset to false before doOpenApp, the same order onCreate uses.
     */
    private void onOpenAppEvent(Unit event) {
        AppLog.info("%s MainActivity - LiveEventManager.getOpenAppEvent().observe() DO OPEN APP", "App Flow : ");
        SessionManager.getInstance().setAppOpened(false);
        startupPresenter.doOpenApp(null);
    }

    private void onRestartEvent(Unit event) {
        startupPresenter.restart();
    }

    /**
     * The emitted value becomes the second login argument, paired with the stored username and
     * access type 2; loading is shown before the login starts.
     */
    private void onLoginEvent(String value) {
        SessionManager sessionManager = SessionManager.getInstance();
        LiveEventManager.getLoadingEvent().p(Boolean.TRUE);
        startupPresenter.startLogin(sessionManager.getUsername(), value, 2);
    }

    /**
     * Reports 1 to FingerprintModel; the values 1, 2 and 3 used here and in onBiometricError match
     * the cases update handles for FINGERPRINT_ACCESS_RESULT.
     */
    private void onBiometricResult(BiometricPrompt.AuthenticationResult result) {
        FingerprintModel.getInstance().notifyFingerprintAccessResult(1);
        mainViewModel.onBiometricAuthenticated(result);
    }

    private void onBiometricError(Integer error) {
        // A locked-out sensor falls back to the device credential, as the fingerprint password screen does.
        FingerprintModel.getInstance().notifyFingerprintAccessResult(error == BiometricPrompt.ERROR_LOCKOUT
                || error == BiometricPrompt.ERROR_LOCKOUT_PERMANENT ? 2 : 3);
        // Login attempts are reset and startup continues, so a biometric error does not halt
        // startup.
        SessionManager.getInstance().setLoginAttempts(0);
        continueStartupFlow();
    }

    /**
     * Builds an AuthSession from the stored msisdn, tenant id and refresh tokens; the callback
     * turns AuthStatus.Success into true and any other status into false. Returns Unit because
     * onTokenResult passes this method as a Kotlin function.
     */
    private Unit showBiometricLogin(SessionCredentials credentials) {
        new BiometricAuthentication().authenticateToEncrypt(this, null, this, new AuthSession(credentials.getMsisdn(),
                credentials.getTenantId(), credentials.getRefreshTokensMap()), BiometricPurpose.LOGIN_BY_COOKIE,
                status -> onBiometricLoginResult(status instanceof BiometricPromptHelper.AuthStatus.Success));
        return Unit.INSTANCE;
    }

    /**
     * Expects (File, invoice or null). The file is shared through FileProvider under the fixed
     * authority; FileProvider throws IllegalArgumentException for a file outside its configured
     * paths, and that or any other exception shows the pdf-not-found popup. Without an invoice
     * only the attachment is sent, with no subject or text. If the mail package is missing, its
     * own error popup is shown instead.
     */
    private void sendPdfByEmail(Pair pair) {
        if (isAppInstalled(this, GMAIL_PACKAGE)) {
            try {
                File file = (File) pair.first;
                InvoicesItemResponse invoice = (InvoicesItemResponse) pair.second;
                Uri uri = FileProvider.getUriForFile(this, "com.example.businessapp.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(GMAIL_PACKAGE);
                if (invoice != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            String.format(getString(R.string.invoice_gmail_subject), invoice.getBillNo(),
                                    invoice.getFormattedBillDate()));
                    intent.putExtra(Intent.EXTRA_TEXT,
                            String.format(getString(R.string.invoice_gmail_text), invoice.getBillNo(),
                                    invoice.getFormattedBillDate(), invoice.getAmountUnit(), invoice.getAmountValue()));
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("application/pdf");
                startActivityForResult(intent, REQUEST_SEND_PDF_EMAIL);
            } catch (Exception e) {
                AppLog.error("getSendPdfEmailEvent() failed with error: %s", e.getLocalizedMessage());
                new PopupCommand()
                        .fromUri(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", "",
                                BusinessApplication.getResourceString(R.string.invoice_error_pdf_not_found))))
                        .execute(this);
            }
        } else {
            new PopupCommand()
                    .fromUri(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", "",
                            BusinessApplication.getResourceString(R.string.invoice_error_gmail))))
                    .execute(this);
        }
    }

    private void onPopupOpenChanged(Boolean open) {
        AppLog.debug("PopupCommand is open: %s", open);
        popupOpen = open;
    }

    private Unit onLoginCompleted() {
        onApiCompletedLogin();
        return Unit.INSTANCE;
    }

    /**
     * Success hands the response to the view model along with showBiometricLogin and
     * onLoginCompleted as the continuations it may call. On error, checkPassed decides: true leads
     * to the session-expired page, otherwise the biometric setting picks between retrieveToken and
     * onCookieError2.
     */
    private void onTokenResult(Resource result) {
        if (result instanceof Resource.Success) {
            mainViewModel.onCookieCompleted2((LoginResponse) result.getData(), mainViewModel.getCheckPassed(),
                    this::showBiometricLogin, this::onLoginCompleted);
        } else if (result instanceof Resource.Error) {
            AppLog.info("%s MainActivity - error token api (by cookie or by token)", "App Flow : ");
            // Boolean.TRUE.equals treats a null checkPassed as false, which sends the error down
            // the cookie branch.
            if (Boolean.TRUE.equals(mainViewModel.getCheckPassed())) {
                AppLog.info("%s MainActivity - loginByToken() KO - session 30 days expired", "App Flow : ");
                // With base URL "B" and path "p" the page opened is "B/p".
                String url = SessionManager.getInstance().getBaseUrl() + "/"
                        + SessionManager.getInstance().getSessionExpiredPath();
                startupPresenter.openSessionExpiredPage(url);
            } else {
                AppLog.info("%s MainActivity - loginByCookie() KO", "App Flow : ");
                if (AccessModel.getInstance().isBiometricEnabled()) {
                    // With biometrics on, an ApiResponseException retries through retrieveToken
                    // only when it carries a response; one without a response is only logged here.
                    // Any other error type retries directly.
                    if (result.getError() instanceof ApiResponseException) {
                        ApiResponseException error = (ApiResponseException) result.getError();
                        if (error.getResponse() != null) {
                            AppLog.info("%s MainActivity - retrieveToken() in errore con codice: %s", "App Flow : ",
                                    error.getResponse().code());
                            startupPresenter.retrieveToken();
                        }
                    } else {
                        startupPresenter.retrieveToken();
                    }
                } else {
                    AppLog.info("%s MainActivity -  mainViewModel.onCookieError(result.getError())", "App Flow : ");
                    mainViewModel.onCookieError2(result.getError());
                }
            }
        }
    }

    /**
     * A profile error with biometrics and refresh tokens both enabled retries by retrieving a
     * token instead of reporting the error.
     */
    private void onProfileResult(Resource result) {
        if (result instanceof Resource.Success) {
            mainViewModel.onProfileCompleted2((ProfileResponse) result.getData(), this);
        } else if (result instanceof Resource.Error) {
            if (AccessModel.getInstance().isBiometricEnabled() && SessionManager.getInstance().isRefreshTokenEnabled()) {
                AppLog.info("%s MainActivity -  profile error (bio active, refresh token enable) ", "App Flow : ");
                startupPresenter.retrieveToken();
            } else {
                mainViewModel.onProfileError2(result.getError());
            }
        }
    }

    /**
     * This handler and the two after it share one shape: success data goes to the matching
     * view-model completion method, an error to its error method, and any other Resource subtype
     * is ignored.
     */
    private void onOverlayAnchorResult(Resource result) {
        if (result instanceof Resource.Success) {
            mainViewModel.onOverlayAnchorCompleted2((OverlayAnchorResponse) result.getData());
        } else if (result instanceof Resource.Error) {
            mainViewModel.onOverlayAnchorError2();
        }
    }

    private void onItemsResult(Resource result) {
        if (result instanceof Resource.Success) {
            mainViewModel.onNotificationsResilienceCompleted2((List) result.getData());
        } else if (result instanceof Resource.Error) {
            mainViewModel.onNotificationsResilienceError2();
        }
    }

    private void onMenuResult(Resource result) {
        if (result instanceof Resource.Success) {
            mainViewModel.onMenuCompleted2((MenuResponse) result.getData());
        } else if (result instanceof Resource.Error) {
            mainViewModel.onMenuError2(result.getError());
        }
    }

    /**
     * The token is fetched asynchronously from Firebase Messaging; only a successful, non-empty
     * token is stored under "pushRegId" and registered, and a failed task is dropped without
     * logging.
     */
    private static void onPushTokenResult(Task<String> task) {
        if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())) {
            String token = task.getResult();
            AppStorage.getInstance().putString("pushRegId", token);
            PushTokenManager.INSTANCE.register(token);
        }
    }

    /**
     * Called back from loginByToken in onResume; a false result shows the invalid-session error, a
     * true one only logs.
     */
    private void onResumeLoginByTokenResult(Boolean success) {
        if (!success) {
            AppLog.info("%s %s  - onResume() - loginByToken fail - show invalid session error", "App Flow : ",
                    className);
            StartupPresenter.getInstance()
                    .showSessionError(BusinessApplication.getResourceString(R.string.api_error_invalid_session));
        } else {
            AppLog.info("%s %s - onResume() - loginByToken success updated session", "App Flow : ", className);
        }
    }

    private void executeDelayedStartupCommand() {
        NavigationManager.getInstance().execute(new StartupCommand(), this);
    }

    /**
     * The clicked index selects the popup button; a button with an empty action does nothing and
     * leaves the dialog open. Otherwise the action opens as a deep link, then type 1 finishes the
     * activity, a shown rollout with a pending open-app clears that flag and reopens the app, and
     * anything else continues startup. Errors such as an index past the buttons are caught and
     * logged.
     */
    private void onRolloutPopupButton(SessionPopup popup, int type, VodafoneDialog dialog, Integer index) {
        try {
            Button button = (Button) popup.getButtons().get(index);
            if (!TextUtils.isEmpty(button.getAction())) {
                DeepLinkHandler.open(this, Uri.parse(button.getAction()));
                if (type == 1) {
                    closeApp();
                } else if (SessionManager.getInstance().isRolloutShown()
                        && SessionManager.getInstance().isOpenAppPending()) {
                    SessionManager.getInstance().setOpenAppPending(false);
                    AppLog.info("%s MainActivity - showRolloutPopup() DO OPEN APP", "App Flow : ");
                    SessionManager.getInstance().setAppOpened(false);
                    startupPresenter.doOpenApp(null);
                } else {
                    startupPresenter.continueStartup();
                }
                dialog.dismiss();
            }
        } catch (Throwable e) {
            AppLog.debug("showRolloutPopup observe %s", e.getLocalizedMessage());
        }
    }

    /**
     * Called last in onCreate, after both presenters are attached, so handlers that call
     * startupPresenter or fingerprintPresenter find them set. The biometric result and error
     * events wired here are the same objects launchBiometricPrompt hands to
     * BiometricAuthenticator.
     */
    private void observeEvents() {
        mainViewModel.getLoginResult().observe(this, this::onTokenResult);
        mainViewModel.getProfileResult().observe(this, this::onProfileResult);
        mainViewModel.getOverlayAnchorResult().observe(this, this::onOverlayAnchorResult);
        mainViewModel.getNotificationsResult().observe(this, this::onItemsResult);
        mainViewModel.getMenuResult().observe(this, this::onMenuResult);
        mainViewModel.getBoDetailsResult().observe(this, this::onBoDetailsResult);
        mainViewModel.getSaveDeviceResult().observe(this, MainActivity::onSaveUserDeviceResult);
        LiveEventManager.getOpenUriEvent().i(this, this::openUri);
        LiveEventManager.getCommandEvent().i(this, this::onCommandEvent);
        LiveEventManager.getOpenPageEvent().i(this, this::onOpenPageEvent);
        LiveEventManager.getBackEvent().i(this, this::onBackEvent);
        LiveEventManager.getOpenStoreEvent().i(this, this::openStore);
        LiveEventManager.getReloadEvent().i(this, this::onReloadEvent);
        LiveEventManager.getLoadingEvent().i(this, this::onLoadingEvent);
        LiveEventManager.getTutorialEvent().i(this, this::onTutorialEvent);
        LiveEventManager.getRemoveBridgePropagationEvent().i(this, this::onRemoveBridgePropagation);
        LiveEventManager.getOpenHybridOverlayEvent().i(this, this::onOpenHybridOverlayEvent);
        LiveEventManager.getBridgePropagationEvent().i(this, this::onBridgePropagation);
        LiveEventManager.getOpenExternalPageEvent().i(this, this::onOpenExternalPageEvent);
        LiveEventManager.getPopupEvent().i(this, this::onPopupEvent);
        LiveEventManager.getOpenAppEvent().i(this, this::onOpenAppEvent);
        LiveEventManager.getRestartEvent().i(this, this::onRestartEvent);
        mainViewModel.getBiometricSuccess().observe(this, this::onLoginEvent);
        mainViewModel.getBiometricResultEvent().i(this, this::onBiometricResult);
        mainViewModel.getBiometricErrorEvent().i(this, this::onBiometricError);
        LiveEventManager.getSendPdfEmailEvent().i(this, this::sendPdfByEmail);
        LiveEventManager.getPopupOpenEvent().i(this, this::onPopupOpenChanged);
        dm.EventBus.getLoginEvent().i(this, this::onLoginRequest);
    }

    /**
     * Outcomes come back through the view model's biometric events rather than a return value,
     * landing in onBiometricResult or onBiometricError.
     */
    private void launchBiometricPrompt() {
        new BiometricAuthenticator(this, mainViewModel.getBiometricResultEvent(),
                mainViewModel.getBiometricErrorEvent()).authenticateStoredCredentials();
    }

    /**
     * Does nothing when the layout is null, as before onCreate, or already GONE.
     */
    public void hideLoading() {
        View loadingLayout = this.loadingLayout;
        if (loadingLayout != null && loadingLayout.getVisibility() != View.GONE) {
            this.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the user LOGGED before fetching the profile, so the result handled in onProfileResult
     * arrives for a logged-in user.
     */
    @Override
    public void onApiCompletedLogin() {
        UserModel.INSTANCE.setStatus(UserModel.Status.LOGGED);
        mainViewModel.fetchProfile();
    }

    @Override
    public void closeApp() {
        finish();
    }

    @Override
    public void showRolloutPopup(SessionPopup popup, int type) {
        try {
            // Arrays.asList gives a fixed-size list of three nulls filled from the buttons, so two
            // buttons leave the third caption null; a fourth button throws on set, the catch logs
            // it and no dialog is shown.
            List<String> captions = Arrays.asList(new String[]{null, null, null});
            for (int index = 0; index < popup.getButtons().size(); index++) {
                captions.set(index, ((Button) popup.getButtons().get(index)).getCaption());
            }
            // Type 1 makes a blocking dialog tracked as a required update; any other type makes an
            // error dialog tracked as a suggested update.
            VodafoneDialog.Type dialogType = type == 1 ? VodafoneDialog.Type.BLOCKING : VodafoneDialog.Type.ERROR;
            VodafoneDialog dialog = VodafoneDialog.newInstance(popup.getTitle(), popup.getMessage(), captions.get(0),
                    captions.get(1), captions.get(2), dialogType);
            dialog.getButtonClick().i(this, index -> onRolloutPopupButton(popup, type, dialog, (Integer) index));
            dialog.show(getSupportFragmentManager(), VodafoneDialog.class.getSimpleName());
            AnalyticsTracker.trackPopup(type == 1 ? "App update required" : "App update suggested",
                    popup.getMessage(), true);
        } catch (Throwable e) {
            AppLog.debug("showRolloutPopup %s", e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the overlay frame's content with the splash under the tag hideSplash looks up;
     * executePendingTransactions makes the splash attached before this method returns.
     */
    @Override
    public void showSplash(SplashConfig config) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.setConfig(config);
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                .setCustomAnimations(R.anim.fragment_fade_in, 0)
                .replace(R.id.overlay_content_frame, splashFragment, "fragment_splash").commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * commitAllowingStateLoss lets the removal run even after the activity's state has been saved;
     * with no splash fragment present nothing happens.
     */
    @Override
    public void hideSplash() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_splash");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true)
                    .setCustomAnimations(0, R.anim.fragment_fade_out).remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The value is appended as the "bio" query parameter of the configured biometric URL.
     */
    @Override
    public void openBiometricPage(String value) {
        DeepLinkHandler.open(this,
                UriExtensions.appendParam(UrlUtils.toUri(AppConfig.INSTANCE.getBiometricUrl()), "bio", value));
    }

    /**
     * Posting defers the end-of-startup tasks until the current call stack returns; the
     * no-argument Handler binds to the calling thread's looper.
     */
    @Override
    public void continueStartupFlow() {
        new Handler().post(this::onContinueStartup);
    }

    @Override
    public void showAccess() {
        new AccessCommand().execute(this);
    }

    /**
     * No saved cookie leads to the anonymous flow. With a saved cookie but a missing access token
     * or cookie, login by cookie runs with value. With both present and the token invalid,
     * launchLoginByToken2 runs if the view model allows it, else retrieveToken. A valid token
     * completes the login, except that with biometrics and refresh tokens enabled the first call
     * after launch starts biometric login instead.
     */
    @Override
    public void doLoginIbmFlow(String value) {
        AnalyticsTracker.setCustomerIdValue(SessionManager.getInstance().getCustomerId());
        if (!SessionManager.getInstance().isIbmCookieSaved()) {
            AppLog.info("%s MainActivity -  doLoginIbmFlow() - doAnonymousAccessFlow() ", "App Flow : ");
            doAnonymousAccessFlow();
        } else {
            AppLog.info("%s MainActivity - doLoginIbmFlow() - login ibm cookie  saved", "App Flow : ");
            if (SessionManager.getInstance().hasAccessToken() && SessionManager.getInstance().hasCookie()) {
                if (!JwtUtils.INSTANCE.isTokenValid(SessionManager.getInstance().getAccessToken())) {
                    if (mainViewModel.shouldLaunchLoginByToken()) {
                        mainViewModel.launchLoginByToken2();
                    } else {
                        startupPresenter.retrieveToken();
                    }
                } else {
                    AppLog.info("%s MainActivity - doLoginIbmFlow() - token is valid onApiCompletedLogin();",
                            "App Flow : ");
                    if (AccessModel.getInstance().isBiometricEnabled() && SessionManager.getInstance().isRefreshTokenEnabled()) {
                        AppLog.info("%s MainActivity - doLoginIbmFlow() - isAppLaunch %s", "App Flow : ",
                                BusinessApplication.isAppLaunch);
                        if (BusinessApplication.isAppLaunch) {
                            // isAppLaunch is cleared before the biometric login, so later calls in
                            // the same process complete the login directly unless the flag is set
                            // again.
                            BusinessApplication.isAppLaunch = false;
                            startupPresenter.startBiometricLogin();
                        } else {
                            onApiCompletedLogin();
                        }
                    } else {
                        onApiCompletedLogin();
                    }
                }
            } else {
                mainViewModel.launchLoginByCookie2(value);
            }
        }
    }

    @Override
    public void showBiometricSetup() {
        NavigationManager.getInstance().execute(new BiometricSetupCommand(), this);
    }

    /**
     * Any apiId shows loading; onApiCompleted and onApiError hide it again.
     */
    @Override
    public void onApiStarted(int apiId) {
        LiveEventManager.getLoadingEvent().p(Boolean.TRUE);
    }

    @Override
    public void showBiometricSplash() {
        DeepLinkHandler.open(this, Uri.parse("myvfitbiz://view/native/biometric_splash"));
    }

    @Override
    public void doAnonymousAccessFlow() {
        // The status is set before the menu request, so its result, handled in onMenuResult, is
        // processed for an anonymous user.
        UserModel.INSTANCE.setStatus(UserModel.Status.ANONYMOUS);
        AppLog.info("%s MainActivity - doAnonymousAccessFlow() launch API menu", "App Flow : ");
        mainViewModel.fetchMenu();
    }

    @Override
    public void executeCommand(Command command) {
        NavigationManager.getInstance().execute(command, this);
    }

    @Override
    public void doLoginByTokenOnApiErrorCalls(Consumer consumer) {
        // The consumer receives the refresh outcome as a Boolean once doLoginByToken2 reports it.
        mainViewModel.doLoginByToken2(isSuccessful -> onLoginByTokenResult(consumer, isSuccessful));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled file choice never calls onFileSelected; a credential confirmation is
        // reported only on success; the device-credential result is reported either way.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            AppLog.debug("WebviewGetFile - MainActivity.onActivityResult() called");
            if (resultCode == RESULT_OK) {
                FileChooserHandler.Companion.onFileSelected(data);
            }
        } else if (requestCode == REQUEST_CREDENTIAL_CONFIRMATION) {
            if (resultCode == RESULT_OK) {
                FingerprintEventManager.getInstance().onCredentialConfirmed(true);
            }
        } else if (requestCode == REQUEST_DEVICE_CREDENTIAL) {
            fingerprintPresenter.onAuthenticationResult(resultCode == RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        View loadingLayout = this.loadingLayout;
        // Order matters: a visible loading layer swallows back; removeTopOverlay runs first
        // because it closes the overlay as a side effect; a non-home hybrid overlay or
        // NavigationManager.handleBack then consume it; only when all decline does the default
        // back run.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!removeTopOverlay() && !isHybridOverlayShown() && !NavigationManager.getInstance().handleBack(this)) {
            super.onBackPressed();
        } else {
            isOverlayShownWhileNotLogged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The platform calls this only for configuration changes the manifest marks as handled by
        // the activity; it is logged at error level and passed on.
        AppLog.error("onConfigurationChanged called");
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDelegate();
        // Both view models must exist before the binding receives them and before observeEvents
        // subscribes to their results.
        mainViewModel = new ViewModelProvider(this, mainViewModelFactory).get(MainViewModel.class);
        BottomMenuViewModel headerViewModel = new ViewModelProvider(this, headerViewModelFactory).get(BottomMenuViewModel.class);
        MainContentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setLifecycleOwner(this);
        binding.setController(headerViewModel);
        binding.setPresenter(mainViewModel);
        loadingLayout = findViewById(R.id.loading_layout);
        container = findViewById(R.id.container);
        startupPresenter = StartupPresenter.getInstance();
        // The presenters are attached before doOpenApp, since the startup flow calls back into
        // this view.
        startupPresenter.attachView(this);
        fingerprintPresenter = FingerprintPresenter.getInstance();
        fingerprintPresenter.attachView(this);
        AppLog.info("%s %s- onCreate() doOpenApp()", "App Flow : ", className);
        SessionManager.getInstance().setAppOpened(false);
        startupPresenter.doOpenApp(null);
        // A fragment restored into the main frame from saved state is removed, so that frame's
        // content comes only from the startup flow started above.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).remove(fragment).commit();
        }
        // The launching intent goes through the same AnchorManager path that onNewIntent uses for
        // later intents.
        AnchorManager.instance.handleIntent(this, getIntent());
        // The observer is added before refresh, so any notification refresh sends reaches update.
        NetPerformManager.getInstance().addObserver(this);
        NetPerformManager.getInstance().refresh();
        ToolbarManager.getInstance().addObserver(this);
        FingerprintEventManager.getInstance().addObserver(this);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(MainActivity::onPushTokenResult);
        SessionManager.getInstance().setSessionRestored(Boolean.FALSE);
        observeEvents();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: the presenters drop this view and the singleton managers stop notifying
        // it. The application's cache entries and AnchorManager's deferred intents are cleared
        // too, so the next activity instance starts without them.
        super.onDestroy();
        Application application = getApplication();
        if (application instanceof BusinessApplication) {
            ((BusinessApplication) application).getCacheConfig().getEntries().clear();
        }
        startupPresenter.detachView();
        fingerprintPresenter.detachView();
        ToolbarManager.getInstance().setHomeVisible(false);
        NetPerformManager.getInstance().deleteObserver(this);
        ToolbarManager.getInstance().deleteObserver(this);
        FingerprintEventManager.getInstance().deleteObserver(this);
        AnchorManager.instance.clearDeferredIntents();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.debug("onNewIntent() called with intent: %s", intent.getData());
        try {
            // Hiding loading is wrapped in a catch so a failure there still lets the new intent be
            // handled.
            LiveEventManager.getLoadingEvent().p(Boolean.FALSE);
        } catch (Throwable e) {
            AppLog.error("onNewIntent() failed with error: %s", e.getLocalizedMessage());
        }
        AnchorManager.instance.handleIntent(this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.info("%s %s - onResume()", "App Flow : ", className);
        ForegroundTracker.onResume(this);
        // If refresh tokens and biometrics are enabled and a refresh token exists, loginByToken
        // runs and its outcome goes to onResumeLoginByTokenResult; otherwise the invalid-session
        // error is shown directly. A null and an empty token both count as missing.
        if (mainViewModel.canUseBiometric()) {
            AppLog.info("%s %s - session expired in onResume()", "App Flow : ", className);
            boolean hasRefreshToken = !(SessionManager.getInstance().getRefreshToken() == null
                    || SessionManager.getInstance().getRefreshToken().isEmpty());
            if (SessionManager.getInstance().isRefreshTokenEnabled() && AccessModel.getInstance().isBiometricEnabled()
                    && hasRefreshToken) {
                StartupPresenter.getInstance().loginByToken(this::onResumeLoginByTokenResult);
            } else {
                StartupPresenter.getInstance()
                        .showSessionError(BusinessApplication.getResourceString(R.string.api_error_invalid_session));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Content is protected from screenshots while the window is not focused, unless a popup is open
        if (hasFocus) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else if (!popupOpen) {
            // FLAG_SECURE also blanks the window in the recent-apps preview, not only in
            // screenshots.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void scheduleStartupCommand() {
        // The startup command runs 500 ms later on the calling thread's looper.
        new Handler().postDelayed(this::executeDelayedStartupCommand, 500L);
    }

    @Override
    public void resumeFingerprintFlow() {
        fingerprintPresenter.resumeFlow();
    }

    @Override
    public void onApiError(int apiId, String message, String code) {
        // Skipped while finishing. Loading is hidden and the message shown as an error popup with
        // an empty title; the message is inserted into the popup URI without encoding.
        if (!isFinishing()) {
            LiveEventManager.getLoadingEvent().p(Boolean.FALSE);
            new PopupCommand().setDialogType(VodafoneDialog.Type.ERROR)
                    .fromUri(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", "", message)))
                    .execute(this);
        }
    }

    @Override
    public void doEndStartupFlow() {
        AppLog.info("%s MainActivity - doEndStartupFlow()", "App Flow : ");
        AnalyticsTracker.setCustomerIdValue(SessionManager.getInstance().getCustomerId());
        new EndStartupCommand().execute(this);
        // EndStartupCommand gets 500 ms before onEndStartupDelayed decides whether to continue.
        new Handler().postDelayed(this::onEndStartupDelayed, 500L);
    }

    @Override
    public void showBiometricPrompt() {
        launchBiometricPrompt();
    }

    @Override
    public void cancelFingerprintFlow() {
        fingerprintPresenter.cancelFlow();
    }

    @Override
    public void update(Observable observable, Object arg) {
        // The three observable checks are separate ifs, but a single notifying observable matches
        // only one of them.
        if (observable instanceof NetPerformManager) {
            // Both permissions are required; without them every NetPerformManager change is only
            // logged.
            if (PermissionUtils.hasPermissions(this, "android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_FINE_LOCATION")) {
                String change = (String) arg;
                NetPerformManager ixneBex = NetPerformManager.getInstance();
                // "CHANGED_IXNEBEX_ENABLED" starts or stops the service with the same
                // ixneBexConfig instance; any other string besides the profiled change is ignored.
                if (!change.equals("CHANGED_IXNEBEX_PROFILED")) {
                    if (change.equals("CHANGED_IXNEBEX_ENABLED")) {
                        if (ixneBex.isEnabled()) {
                            IxneBexContext.start(ixneBexConfig);
                            AppLog.info("IxneBex startService()");
                        } else {
                            IxneBexContext.stop(ixneBexConfig);
                            AppLog.info("IxneBex stopService()");
                        }
                    }
                } else {
                    String phoneNumber = UserModel.INSTANCE.getSelectedMsisdn();
                    String profiledNumber = ixneBex.getProfiledNumber();
                    // phoneNumber is captured as read during this update, so onActive() stores that value
                    // even if the user's number changes before the callback fires. onStopReady() resets the
                    // stored number to "".
                    StateListener listener = new StateListener() {
                        @Override
                        public void onError(StateListener.StateError state) {}

                        @Override
                        public void onReady() {}

                        @Override
                        public void onActive() {
                            ixneBex.setProfiledNumber(phoneNumber);
                        }

                        @Override
                        public void onStopped() {}

                        @Override
                        public void onStopReady() {
                            ixneBex.setProfiledNumber("");
                        }

                        @Override
                        public void onStateChanged() {}
                    };
                    if (ixneBex.isProfiled()) {
                        // A non-empty number is sent unless IxneBexContext.isPersonalized() holds and the number already
                        // equals the stored profiled one. The prefix is joined as text, so "123"
                        // becomes "0039123".
                        if (!TextUtils.isEmpty(phoneNumber) && (!IxneBexContext.isPersonalized() || !phoneNumber.equals(profiledNumber))) {
                            IxneBexContext.startPersonalized(listener, "0039" + phoneNumber);
                            AppLog.info("IxneBex startPersonalized(%s)", phoneNumber);
                        }
                    } else if (IxneBexContext.isPersonalized()) {
                        IxneBexContext.stopPersonalized(listener);
                        AppLog.info("IxneBex stopPersonalized()");
                    }
                }
            } else {
                AppLog.info("IxneBex permissions not enabled");
            }
        }
        if (observable instanceof ToolbarManager) {
            ToolbarManager toolbarManager = ToolbarManager.getInstance();
            // Only CHANGED_TOOLBAR_TYPE matters: type 0 clears the background, any other type sets
            // the home background.
            if (((String) arg).equals("CHANGED_TOOLBAR_TYPE")) {
                if (toolbarManager.getToolbarType() == 0) {
                    container.setBackground(null);
                } else {
                    container.setBackgroundResource(R.drawable.background_home);
                }
            }
        }
        if (observable instanceof FingerprintEventManager) {
            Bundle bundle = (Bundle) arg;
            // Each key is checked on its own, so one bundle can drive several presenter calls, in
            // the order info accepted, password checked, access result.
            if (bundle.containsKey("FINGERPRINT_INFO_ACCEPTED")) {
                boolean accepted = bundle.getBoolean("FINGERPRINT_INFO_ACCEPTED");
                fingerprintPresenter.onFingerprintInfoAccepted(accepted);
            }
            if (bundle.containsKey("FINGERPRINT_PASSWORD_CORRECT")) {
                boolean correct = bundle.getBoolean("FINGERPRINT_PASSWORD_CORRECT");
                fingerprintPresenter.onFingerprintPasswordChecked(correct);
            }
            if (bundle.containsKey("FINGERPRINT_ACCESS_RESULT")) {
                int accessResult = bundle.getInt("FINGERPRINT_ACCESS_RESULT");
                // Access result values outside 1 to 3 are ignored.
                if (accessResult == 1) {
                    fingerprintPresenter.onAuthenticationResult(true);
                } else if (accessResult == 2) {
                    // Fall back to the device credential when available
                    if (!showDeviceCredentialPrompt()) {
                        fingerprintPresenter.onAuthenticationResult(false);
                    }
                } else if (accessResult == 3) {
                    fingerprintPresenter.onAuthenticationResult(false);
                }
            }
        }
    }

    @Override
    public void onApiCompleted(int apiId) {
        LiveEventManager.getLoadingEvent().p(Boolean.FALSE);
        // Every completion hides loading; only apiId 25 also calls onRefreshApiCompleted.
        if (apiId == 25) {
            startupPresenter.onRefreshApiCompleted();
        }
    }

    @Override
    public void showHome() {
        MenuResponse.MenuEntry entry = MenuManager.getInstance().getHomeEntry();
        // A null home entry leaves the screen unchanged. An id containing "main_home" hides the
        // toolbar's home control.
        if (entry != null) {
            if (entry.getId().contains("main_home")) {
                ToolbarManager.getInstance().setHomeVisible(false);
            }
            NavigationManager.getInstance().clear();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            // Navigation history and every fragment are cleared, with commitNow applying the
            // removals synchronously before the entry's action URL opens, so the home screen
            // starts from an empty fragment manager.
            transaction.commitNow();
            Uri uri = Uri.parse(entry.getActionURL());
            AppLog.info("%s MainActivity - showHome() uri to launch intent: %s", "App Flow : ", uri.toString());
            DeepLinkHandler.open(this, uri);
            SessionManager.getInstance().setHomeShown(true);
        }
    }

    public void showLoading() {
        View loadingLayout = this.loadingLayout;
        if (loadingLayout != null && loadingLayout.getVisibility() != View.VISIBLE) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        }
    }
}
