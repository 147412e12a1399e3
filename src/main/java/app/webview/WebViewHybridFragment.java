/*
 * Hosts a hybrid web page in a CustomWebView and acts as the native side of its JavaScript bridge.
 * onCreateView wires the view, its clients and the bridge listener. The ready listener then loads
 * the url from the arguments with auth headers. Bridge calls reach dispatchJsOperation, which
 * switches on the operation name and either returns a String[] result or posts work to the view's
 * UI queue; replies go back to the page as BWB_JS calls through loadUrl or evaluateJavascript.
 * Options travel only in the arguments Bundle, which newInstance and the with* builders write and
 * onCreate reads once, and state is shared with app-wide singletons such as AccessModel,
 * NavigationModel, MenuModel, UserModel and FeStorage.
 */
package app.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.access.AccessPresenter;
import app.action.ButtonDialogAction;
import app.action.CloseHybridCommand;
import app.action.CloseOverlayCommand;
import app.action.NavigationCommand;
import app.action.OpenFilePickerCommand;
import app.action.TutorialCommand;
import app.biometric2.LoginScriptBuilder;
import dm.BrivaNorState;
import app.bus.EventBus;
import app.callback.FileResultCallback;
import app.config.ApiConfig;
import app.core.AnchorManager;
import app.core.DateFormatter;
import app.core.DeviceInfo;
import app.core.FilePermissionHelper;
import app.core.Refreshable;
import app.core.SmoothScroller;
import app.core.SpeedFormatter;
import app.core.WebviewErrorDialogs;
import app.credentials.SafeIntentLauncher;
import app.credentials.UrlValidator;
import app.databinding.AdvWebViewBinding;
import app.extensions.CookieKt;
import app.extensions.StringKt;
import app.extensions.UriKt;
import app.logging.Logger2;
import app.model.AccessModel;
import app.model.MenuModel;
import app.model.NavigationModel;
import app.model.NotificationStore;
import app.model.RtmNotifications;
import app.model.ToolbarState;
import app.model.FeStorage;
import app.model.UserDataModel;
import app.navigation.Command;
import app.overlay.OverlayRequest;
import app.report.ServerHelper;
import ui.overlay.OverlayDialogFragment;
import app.util.pool.Credentials;
import webview.filechooser.ResultCallbacks;

import com.google.gson.Gson;

import fragments.BaseFragment;
import analytics.AnalyticsTracker;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.core.biometric.BiometricInfoType;
import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.data.api.entity.CloseOverlay;
import it.vodafone.myVodafoneBusiness.data.api.entity.JsBridgeData;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.SessionPopup;
import it.vodafone.myVodafoneBusiness.data.api.entity.WebViewTaggingJson;
import it.vodafone.myVodafoneBusiness.data.api.entity.camera.FileChooserResult;
import it.vodafone.myVodafoneBusiness.data.api.entity.hybrid.FixedLineInfo;
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.utils.adv.BaseWebView;
import it.vodafone.myVodafoneBusiness.utils.adv.CustomWebView;
import it.vodafone.myVodafoneBusiness.utils.adv.PageWebViewClient;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class WebViewHybridFragment extends BaseFragment
        implements Refreshable, Observer {

    /**
     * Simple class name, used as a log field in saveCredentials.
     */
    public final String tag;
    private AdvWebViewBinding binding;
    /**
     * Login pair in the form user/password; injectLoginScript splits it on '/' to fill the login
     * portal, and it becomes the empty string after a 401 from the MFA login so the pair is not
     * replayed.
     */
    private String credentials;
    /**
     * Assigned in onCreateView and set to null in onDestroy, which is why most methods check it
     * before use.
     */
    CustomWebView webView;
    /**
     * Close-button alpha and vertical shift, set by handleScrollChange and applied to
     * binding.closeButton through the observers in observeLiveData; the layout binding also
     * receives them.
     */
    private final MutableLiveData<Float> alpha;
    private final MutableLiveData<Float> translationY;
    /**
     * Set in onCreateView to true only when the fragment has no parent fragment.
     */
    private final MutableLiveData<Boolean> toolbarVisible;
    private String url;
    /**
     * JS callback name stored by handleGetFile and handed back with the file once the picker
     * returns.
     */
    private String callbackFunctionName;
    /**
     * Deep link to open after login; when present, saveJsonObject opens it after a delay instead
     * of calling doOpenApp.
     */
    private String pendingUri;
    /**
     * Toolbar height in pixels; half of it is how far the page can scroll before the close button
     * starts to move.
     */
    private int toolbarHeight;
    private boolean reuse;
    private boolean spa;
    private boolean transparent;
    private boolean overlay;
    private boolean noLoading;
    private boolean whatsNew;
    private Boolean isManualLogin;
    private boolean isBlock;
    private String selectedMsisdn;
    private String selectedCli;
    private String selectedLinkAccount;
    private WebViewHybridViewModel viewModel;
    /**
     * Created on the first overlay request by initOverlayData and released in onDestroy.
     */
    private BrivaNorState overlayData;
    /**
     * Handed to ResultCallbacks in handleGetFile so the picker result returns to
     * handleFileChooserResult.
     */
    public FileResultCallback fileResultCallback = (result) -> handleFileChooserResult(result);

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; it is only launched from handleGetFile.
     */
    ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (result) ->
                    handlePermissionsResult((Map<String, Boolean>) result));

    /**
     * Initial close-button state: fully opaque, not shifted, toolbar hidden until onCreateView
     * decides.
     */
    public WebViewHybridFragment() {
        tag = getClass().getSimpleName();
        alpha = new MutableLiveData<>((float) 1);
        translationY = new MutableLiveData<>((float) 0);
        toolbarVisible = new MutableLiveData<>(false);
    }

    private void handleShowCloseButton(NavigationCommand command) {
        Logger2.debug("ShowCloseButton result command: %s", command);
        setToolbarData(command);
    }

    private void applyAlpha(Float newAlpha) {
        binding.closeButton.setAlpha(newAlpha);
    }

    /**
     * Returns null when getSelectedCli resolves no CLI; the link account inside a non-null result
     * may still be null. The result becomes one argument of setSession.
     */
    private FixedLineInfo buildFixedLineInfo() {
        return getSelectedCli() != null
                ? new FixedLineInfo(getSelectedLinkAccount(), getSelectedCli())
                : null;
    }

    private void applyTranslationY(Float aFloat) {
        binding.closeButton.setTranslationY(aFloat);
    }

    private void clearSslPreferences() {
        if (webView != null)
            webView.clearSslPreferences();
    }

    /**
     * Receives the script built from a file result and turns off the loading state before running
     * it in the page.
     */
    private void evaluateFileCallback(String callback) {
        Logger2.debug("WebviewGetFile - Call evaluateJavascript() with callbackUrl = %s", StringKt.truncate(callback));
        EventBus.loading().p(false);
        webView.evaluateJavascript(callback, null);
    }

    private void handleSetBackButtonCommand(NavigationCommand command) {
        Logger2.debug("SetBackButtonUrl result command: %s", command.getName());
        NavigationModel.getInstance().addAndExecuteCommand(command, getActivity());
    }

    /**
     * Runs on each changedPage bridge event. It clears toolbar state and the back URL, restores
     * the menu title and resets the stored back command, so a new page starts with no leftover
     * back navigation.
     */
    private static void resetSession() {
        ToolbarState.getInstance().reset();
        ToolbarState.getInstance().setBackUrl(null);
        String title = MenuModel.getInstance().getTitle2();
        ToolbarState.getInstance().setTitle(title);
        NavigationModel.getInstance().resetBackCommand();
    }

    /**
     * Called one second after an overlay closes; it forwards the data of the next intent queued in
     * AnchorManager as a deep link.
     */
    private static void publishOverlayData() {
        AnchorManager anchorManager = AnchorManager.instance;
        EventBus.deepLink().p(anchorManager.peekNextIntent().getData());
    }

    /**
     * The client toggles the loading state around page loads, handles load, HTTP and TLS errors,
     * and keeps http and https navigation inside this WebView.
     */
    private WebViewClient createWebViewClient() {
        BaseWebView baseWebView = webView;
        return new PageWebViewClient(webView, baseWebView.getOnPageListener()) {
            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // no_loading from the arguments suppresses the loading view, so such pages load
                // without it.
                if (!noLoading) {
                    showLoadingView();
                }
            }

            // After each finished page the view is shown, overlays get their close command, the
            // scroll is moved by the negative top offset, SSL preferences are cleared so no
            // remembered TLS decision carries over, and the login form may be filled.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger2.debug("Call createWebViewClient.onPageFinished() with url = %s", url);
                hideLoadingView();
                view.setVisibility(View.VISIBLE);
                postCloseCommand();
                view.setScrollY(-SmoothScroller.getTopOffset(getContext()));
                clearSslPreferences();
                injectLoginScript(view);
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode,
                                        final String description, final String failingUrl) {
                // Handling is posted to the view's queue: it hides loading, replaces the failing
                // page with a blank one, shows the error dialog for the code, and reports ABORT to
                // OverlayModel when shown as an overlay.
                webView.post(() -> {
                    handleReceivedError(errorCode, description);
                });
            }

            private void handleReceivedError(final int errorCode, final String description) {
                Logger2.debug("Call createWebViewClient.onReceivedError() with errorCode = %s and description = %s"
                        , errorCode, description);
                hideLoadingView();
                webView.loadUrl("about:blank");
                WebviewErrorDialogs.showWebviewError(errorCode, getActivity(), false);
                if (overlay) {
                    OverlayModel.INSTANCE
                            .notifyConsentsResult(OverlayModel.OverlayConsentsResult.ABORT);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Logger2.debug("LOGIN FLOW -> onReceivedHttpError() -> url: %s status code: %s", request.getUrl(), errorResponse.getStatusCode());
                // Only a 401 from a URL containing loginmfa while stored credentials exist counts.
                // The pair is cleared here and in AccessModel, and the biometric info screen opens
                // with CREDENTIAL_CHANGED. Because credentials is now empty, later 401s skip this
                // block.
                if (request.getUrl().toString().contains("loginmfa")
                        && errorResponse.getStatusCode() == 401
                        && !TextUtils.isEmpty(credentials)) {
                    credentials = "";
                    AccessModel.getInstance().clearCredentials();
                    Uri bioUri = DateFormatter.toUri("exampleapp://view/native/biometric_info");
                    bioUri = UriKt.appendQueryParam(bioUri, "bioInfo", BiometricInfoType.CREDENTIAL_CHANGED.name());
                    EventBus.deepLink().p(bioUri);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                           SslError error) {
                // Loading is hidden first, whichever branch runs below.
                Logger2.debug("Call createWebViewClient.onReceivedSslError() with url = %s", error.getUrl());
                hideLoadingView();
                // pinned urls only accept certificates contained in the bundled trust store
                if (UrlValidator.isOperatorUrl(url)) {
                    // SslCertificate.saveState exposes the encoded certificate under
                    // x509-certificate. When the bundle or the bytes are absent, the method
                    // returns without calling the handler. A parse failure is logged and leaves
                    // the certificate null.
                    Bundle bundle = SslCertificate.saveState(error.getCertificate());
                    X509Certificate x509Certificate = null;
                    if (bundle != null) {
                        byte[] bytes = bundle.getByteArray("x509-certificate");
                        if (bytes != null) {
                            try {
                                CertificateFactory certFactory2 = CertificateFactory.getInstance("X.509");
                                x509Certificate = (X509Certificate) certFactory2.
                                        generateCertificate(new ByteArrayInputStream(bytes));
                            } catch (Exception e) {
                                Logger2.debug(e.getLocalizedMessage());
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    // The bundled BKS keystore is loaded from raw resources and each alias is
                    // compared with the server certificate; handler.proceed runs on the first
                    // exact match and the loop stops there.
                    try {
                        KeyStore caKS = KeyStore.getInstance("BKS");
                        InputStream caIS = BusinessApplication.getAppContext().getResources().openRawResource(R.raw.myvfbiz);
                        caKS.load(caIS, "keystore_password".toCharArray());
                        caIS.close();

                        Enumeration<String> aliases = caKS.aliases();
                        while (aliases.hasMoreElements()) {
                            String alias = aliases.nextElement();
                            X509Certificate caCert = (X509Certificate) caKS.getCertificate(alias);
                            if (caCert.equals(x509Certificate)) {
                                handler.proceed();
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Logger2.debug(e.getLocalizedMessage());
                    }
                } else {
                    // Reject invalid SSL certificates
                    handler.cancel();
                }
            }

            // Before each navigation the username and password fields of the current page are read
            // and joined as user/password for saveCredentials. The result arrives asynchronously,
            // so it may be handled after the navigation decision below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // load the credentials of the user
                view.evaluateJavascript("(function() { var user = document.getElementById('username').value; var psw = document.getElementById('password').value; return user + '/' + psw; })();",
                        // this async function is needed because evaluateJavascript() is async
                        this::saveCredentials
                );
                // Any scheme other than http or https goes to the base client. http, https and
                // URLs with no scheme are loaded in this WebView, and true is returned.
                String scheme = Uri.parse(url).getScheme();
                if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                view.loadUrl(url);
                return true;
            }

            // evaluateJavascript returns the value as a JSON string literal, so quotes are
            // stripped before splitting; "user/secret" gives two parts, which are stored in
            // AccessModel. Any other count, for example a password that contains '/', is only
            // logged.
            private void saveCredentials(String data) {
                String[] credentialArray = data.replace("\"", "").split("/");
                if (credentialArray.length == 2) {
                    AccessModel.getInstance().setUsername(credentialArray[0]);
                    AccessModel.getInstance().setPassword(credentialArray[1]);
                } else {
                    String msg = "%s %s shouldOverrideUrlLoading() credential length not valid: %s";
                    Logger2.info(msg, "BiometricTest", tag, credentialArray.length);
                }
            }
        };
    }

    /**
     * Runs on the UI queue after closeOverlay. The result starts as ABORT. When a parameters JSON
     * is present, error true maps to FAILED and false to SUCCEEDED, while a missing flag or a
     * parse failure keeps ABORT. OverlayModel is notified only in that branch, so with no JSON no
     * result is sent.
     */
    private void handleJsCloseOverlayResult(Map<String, String> parameters) {
        applyOverlayParams(parameters);
        OverlayModel.OverlayConsentsResult result =
                OverlayModel.OverlayConsentsResult.ABORT;
        String jsonValues = parameters.get("parameters");
        if (!TextUtils.isEmpty(jsonValues)) {
            try {
                Gson gson = new Gson();
                CloseOverlay closeOverlay =
                        gson.fromJson(jsonValues, CloseOverlay.class);
                Boolean error = closeOverlay.getError();
                if (error != null) {
                    result = error ? OverlayModel.OverlayConsentsResult.FAILED
                            : OverlayModel.OverlayConsentsResult.SUCCEEDED;
                }
            }
            catch (Throwable t) {
                Logger2.error("WebviewHybridFragment.jsCloseOverlay failed with error: %s", t.getLocalizedMessage());
            }
            OverlayModel.INSTANCE.notifyConsentsResult(result);
        }
        // A queued intent in AnchorManager is forwarded one second later through
        // publishOverlayData.
        AnchorManager anchorManager = AnchorManager.instance;
        if (anchorManager.peekNextIntent() != null) {
            new Handler().postDelayed(WebViewHybridFragment::publishOverlayData, 1000);
        }
    }

    private void hideLoadingView() {
        EventBus.loading().m(false);
    }

    private void showCommandDialog() {
        CloseOverlayCommand closeOverlayCommand = new CloseOverlayCommand();
        closeOverlayCommand.execute(getActivity());
    }

    /**
     * Observers are bound to the view lifecycle and stop with the view. File callback scripts and
     * back and close button commands come from the view model.
     */
    private void observeLiveData() {
        alpha.observe(getViewLifecycleOwner(), this::applyAlpha);
        translationY.observe(getViewLifecycleOwner(), this::applyTranslationY);
        viewModel.getFileCallbackScript().observe(getViewLifecycleOwner(), this::evaluateFileCallback);
        viewModel.getBackButtonCommand().observe(getViewLifecycleOwner(), this::handleSetBackButtonCommand);
        viewModel.getCloseButtonCommand().observe(getViewLifecycleOwner(), this::handleShowCloseButton);
    }

    /**
     * Closes or keeps the overlay as applyOverlayParams decides, then parses overlayData as
     * JsBridgeData and sends it, wrapped with this fragment, on the overlayResult bus. Empty or
     * unparsable-to-null JSON sends nothing.
     */
    private void handleJsOverlayData(Map<String, String> parameters) {
        applyOverlayParams(parameters);

        String jsonValues = parameters.get("overlayData");
        if (!TextUtils.isEmpty(jsonValues)) {
            Gson gson = new Gson();
            JsBridgeData jsBridgeData = gson.fromJson(jsonValues,
                    JsBridgeData.class);
            if (jsBridgeData != null) {
                Credentials credentials =
                        new Credentials(this, jsBridgeData);
                EventBus.overlayResult().p(credentials);
            }
        }
    }
    /**
     * Fills the login portal only when the page URL contains loginportal, biometrics are enabled
     * and the stored credentials split on '/' into exactly two parts. The script comes from
     * LoginScriptBuilder.
     */
    private void injectLoginScript(WebView webView) {
        if (getContext() != null) {
            if (url.contains("loginportal") && AccessModel.getInstance().isBiometricEnabled() && !TextUtils.isEmpty(credentials)) {
                String[] splitCredentials = credentials.split("/");
                if (splitCredentials.length == 2) {
                    String script = LoginScriptBuilder.build(splitCredentials[0], splitCredentials[1]);
                    webView.evaluateJavascript(script, null);
                }
            }
        }
    }

    private void sendSessionData() {
        injectSessionScript();
    }

    /**
     * Used by reloadParent: after the overlay parameters are applied, a Credentials with no data
     * goes on the overlayResult bus.
     */
    private void dismissOverlay(Map<String, String> parameters) {
        applyOverlayParams(parameters);
        Credentials credentials = new Credentials(this, null);
        EventBus.overlayResult().p(credentials);
    }

    /**
     * Button 0 retries, first calling keepPrefixedCookies when deleteCookie was set; button 1
     * closes; any other index does nothing.
     */
    private void handleDialogChoice(boolean deleteCookie, ButtonDialogAction ignored, int index) {
        if (index == 0) {
            if (deleteCookie) {
                CookieKt.keepPrefixedCookies(false, url);
            }
            EventBus.retry().call();
        } else if (index == 1) {
            EventBus.close().call();
        }
    }

    /**
     * deleteCookie is read with parseBoolean, so only a case-insensitive "true" removes cookies on
     * retry.
     */
    private void showErrorDialog(Map<String, String> parameters) {
        String message = parameters.get("message");
        boolean deleteCookie = Boolean.parseBoolean(parameters.get("deleteCookie"));
        new ButtonDialogAction()
                .setTitle(getString(R.string.dialog_info_title))
                .setMessage(message)
                .setButtons(
                        new Button(getString(R.string.retry)),
                        new Button(getString(R.string.close)))
                .setListener((dialog, index) -> handleDialogChoice(deleteCookie, dialog, index))
                .execute(getActivity());
    }

    /**
     * Sent in setSession so the page knows whether it runs inside an OverlayDialogFragment.
     */
    private boolean isChildOfChatFragment() {
        return getParentFragment() instanceof OverlayDialogFragment;
    }

    /**
     * Runs 500 ms after the login cookies are saved: the app is brought to front, then pendingUri
     * opens as a deep link.
     */
    private void openAppAfterLogin() {
        NavigationModel.getInstance().bringAppToFront(requireActivity());
        EventBus.deepLink().m(Uri.parse(pendingUri));
    }

    /**
     * After the overlay parameters are applied, all parameters, control keys included, are
     * serialized to JSON and passed to BWB_JS.dataFromOverlay inside single quotes.
     */
    private void sendDataToJs(Map<String, String> parameters) {
        applyOverlayParams(parameters);

        Gson gson = new Gson();
        String json = gson.toJson(parameters);
        String jsFunc = "javascript:BWB_JS.dataFromOverlay('" + json + "')";
        if (webView != null)
            webView.loadUrl(jsFunc);
        Logger2.debug("Call jsSendData() with jsFunc = %s", jsFunc);
    }

    /**
     * Only the exact string "true" enables zoom and the built-in controls; any other value, such
     * as "TRUE", disables both.
     */
    private void setZoomEnabled(String enabled) {
        if (webView != null) {
            if (enabled.equals("true")) {
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
            } else {
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setBuiltInZoomControls(false);
            }
        }
    }

    /**
     * whichButton indexes the popup's button list. An action that DateFormatter.isUrl accepts
     * loads in the WebView; other actions do nothing.
     */
    private void handlePopupButton(SessionPopup popup, ButtonDialogAction ignored, int whichButton) {
        String action = popup.getButtons().get(whichButton).getAction();
        if (action != null && DateFormatter.isUrl(action)) {
            if (webView != null)
                webView.loadUrl(action);
        }
    }

    private void updateLoadingView(boolean show) {
        if (show) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    /**
     * show must equal "true" to register the back-in-chat entry with url, title and a delay in
     * milliseconds. The delay stays 120000 (2 minutes) when timer is missing or not a number,
     * because parseInt throws NumberFormatException for both. Any other show value clears the
     * entry.
     */
    private static void handleSessionTimer(Map<String, String> parameters) {
        String show = parameters.get("show");
        if (show.equals("true")) {
            String title = parameters.get("title");
            String url = parameters.get("url");
            int delay = 2 * 60 * 1000;
            try {
                delay = Integer.parseInt(parameters.get("timer"));
            } catch (NumberFormatException e) {
                Logger2.debug(e.getLocalizedMessage());
            }
            MenuModel.getInstance().setBackInChat(url, title, delay);
        } else {
            MenuModel.getInstance().clearBackInChat();
        }
    }

    /**
     * forceFull selects overlay type 1, otherwise 2; an empty url sends nothing. The overlay state
     * is created first so that data sent back from the overlay reaches handleExternalBridgeEvent.
     */
    private void handleJsShowOverlay(Map<String, String> parameters) {
        boolean forceFull = Boolean.parseBoolean(parameters.get("forceFull"));
        String pageURL = parameters.get("url");

        Logger2.debug("Call jsShowOverlay() with forceFull = %s and pageURL = %s", forceFull, pageURL);
        if (!TextUtils.isEmpty(pageURL)) {
            int overlayType = forceFull ? 1 : 2;
            initOverlayData();
            OverlayRequest overlayRequest = new OverlayRequest(pageURL, overlayType, overlayData);
            EventBus.showOverlay().p(overlayRequest);
        }
    }

    private void showToastMessage(Map<String, String> parameters) {
        if (getActivity() != null && !TextUtils.isEmpty(parameters.get("message"))) {
            String message = parameters.get("message");
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-enters the bridge dispatcher with data returned from an overlay, using an empty map when
     * there are no parameters and no callback name. Null data instead asks the page to reload
     * through BWB_JS.reloadFromOverlay.
     */
    private void handleExternalBridgeEvent(JsBridgeData jsBridgeData) {
        if (jsBridgeData != null) {
            Logger2.debug("externalBridgeEvent with jsBridgeData: %s", jsBridgeData);
            HashMap<String, String> jsParams = jsBridgeData.getJsParams();
            if (jsParams == null) {
                jsParams = new HashMap<>();
            }
            dispatchJsOperation(jsBridgeData.getJsFunc(), jsParams, null);
        } else {
            reloadFromOverlay();
        }
    }

    /**
     * A camera result returns from another activity, so the app is brought to front first. Then
     * the base64 content, MIME type and size go to the view model with the callback name stored by
     * handleGetFile.
     */
    private void handleFileChooserResult(FileChooserResult fresult) {
        Logger2.debug("WebviewGetFile - Call getFileResultCallback() with type [%s], mimeType [%s] and size [%s]",
                fresult.getType(), fresult.getMimeType(), fresult.getSizeInKb());
        if (fresult.getType() == FileChooserResult.ChooserType.CAMERA) {
            NavigationModel.getInstance().bringAppToFront(getActivity());
        }
        viewModel.sendFileResult(callbackFunctionName, fresult.getBase64(), fresult.getMimeType(), fresult.getSizeInKb());
    }

    /**
     * The map is only checked for being non-empty; access is re-checked through
     * FilePermissionHelper, and the picker opens only if hasFilePermissions now reports true. An
     * empty map does nothing.
     */
    private void handlePermissionsResult(Map<String, Boolean> isGranted) {
        if (getContext() != null && isGranted.size() > 0) {
            if (FilePermissionHelper.hasFilePermissions(getContext())) {
                Logger2.debug("WebviewGetFile - Permissions has been granted by user");
                OpenFilePickerCommand command = new OpenFilePickerCommand();
                NavigationModel.getInstance().addAndExecuteCommand(command, getActivity());
            } else {
                Logger2.debug("WebviewGetFile - Permissions denied");
            }
        }
    }

    /**
     * Ready listener set in onCreateView. It loads the url with the auth token, a client id and,
     * when configured, the API version as headers; a null url loads nothing.
     */
    private void loadPageUrl(BaseWebView view) {
        if (url != null) {
            Map<String, String> headers = new HashMap<>();
            String token = AccessModel.getInstance().getAuthToken();
            headers.put("X-Auth-Token", token);
            headers.put("clientId", "YOUR_CLIENT_ID");
            if (!TextUtils.isEmpty(ApiConfig.apiVersion)) {
                headers.put("ApiVersion", ApiConfig.apiVersion);
            }
            webView.loadUrl(url, headers);
        }
    }

    /**
     * Scrolling down makes the offset negative. With a toolbar height of 200 px, halfHeight is
     * 100: scrollY 60 keeps translationY at 0, and scrollY 150 gives 100 - 150 = -50, so the
     * button shifts up by the excess. Alpha comes from the same offset through pxToDp and
     * computeProgress.
     */
    private void handleScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        int verticalOffset = -scrollY;
        float newAlpha = SpeedFormatter.pxToDp(verticalOffset);
        int halfHeight = (int) (toolbarHeight * 0.5);
        float newTranslationY = Math.abs(verticalOffset) <= halfHeight ? 0 : halfHeight - Math.abs(verticalOffset);

        Logger2.debug("SCROLL: left=" + scrollX + " top=" + scrollY + " oldLeft=" + oldScrollX +
                " oldTop=" + oldScrollY + " verticalOffset=" + (float) verticalOffset);

        translationY.setValue(newTranslationY);
        alpha.setValue(WebUtils.computeProgress(newAlpha, -117));
    }

    /**
     * Registered as the bridge listener in onCreateView; whatever dispatchJsOperation returns goes
     * back to the view.
     */
    private String[] handleJsExecute(BaseWebView baseView, final String operationName, final Map<String, String> parameters, final String callbackFunctionName) {
        return dispatchJsOperation(operationName, parameters, callbackFunctionName);
    }

    /**
     * Block mode passes null to setToolbarData; otherwise a CloseHybridCommand is passed.
     */
    private void sendCloseCommand() {
        if (isBlock) {
            setToolbarData(null);
        }
        else
            setToolbarData(new CloseHybridCommand());
    }

    /**
     * Creates the overlay state once. Its observer routes each JsBridgeData it emits to
     * handleExternalBridgeEvent while the view lifecycle lasts.
     */
    private void initOverlayData() {
        if (overlayData == null) {
            overlayData = new BrivaNorState();
            overlayData.observe(getViewLifecycleOwner(),
                    (jsBridgeData) -> handleExternalBridgeEvent((JsBridgeData) jsBridgeData));
        }
    }

    /**
     * Stores the base options in the arguments; the with* builders add to the same Bundle and
     * onCreate reads it back.
     */
    public static WebViewHybridFragment newInstance(String url, boolean reuse,
                                                    boolean spa, boolean transparent,
                                                    String credentials) {
        WebViewHybridFragment fragment = new WebViewHybridFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("reuse", reuse);
        args.putBoolean("spa", spa);
        args.putBoolean("transparent", transparent);
        args.putString("credentials", credentials);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * closeOverlay is true when absent or "true". tryBack then chooses undoByFragment over
     * removeByFragment, and a non-empty closeAnchor is opened afterwards. With any other
     * closeOverlay value nothing happens, not even the anchor.
     */
    private void applyOverlayParams(Map<String, String> parameters) {
        // the overlay is closed unless closeOverlay is explicitly false
        boolean closeOverlay = parameters.get("closeOverlay") == null
                || Boolean.parseBoolean(parameters.get("closeOverlay"));
        boolean tryBack = Boolean.parseBoolean(parameters.get("tryBack"));
        String closeAnchor = parameters.get("closeAnchor");

        if (closeOverlay) {
            if (tryBack) {
                NavigationModel.getInstance().undoByFragment(this, getActivity());
            } else {
                NavigationModel.getInstance().removeByFragment(this, getActivity());
            }

            if (!TextUtils.isEmpty(closeAnchor)) {
                SafeIntentLauncher.launchUri(getActivity(), null, Uri.parse(closeAnchor));
            }
        }
    }

    private void reloadFromOverlay() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:BWB_JS.reloadFromOverlay()", null);
        }
    }

    /**
     * Only overlays get the close command; it is posted so it runs after the current page-finished
     * callback.
     */
    private void postCloseCommand() {
        if (overlay) {
            webView.post(this::sendCloseCommand);
        }
    }

    private void showLoadingView() {
        EventBus.loading().m(true);
    }

    /**
     * transparent from the arguments selects the transparent color; otherwise the background is
     * white.
     */
    private void applyBackgroundColor() {
        if (webView != null && getContext() != null) {
            if (transparent) {
                webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vf_transparent));
            } else {
                webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vf_white));
            }
        }
    }

    /**
     * Parse errors are caught and logged, so malformed parameters JSON never propagates to the
     * bridge.
     */
    public void handleJsSetViewConfiguration(Map<String, String> parameters) {
        try {
            if (parameters != null && webView != null) {
                String jsonValues = parameters.get("parameters");
                if (!TextUtils.isEmpty(jsonValues)) {
                    Gson gson = new Gson();
                    android.support.v4.media.session.b_2.a(gson.fromJson(jsonValues, ViewConfig.class));
                }
            }
        } catch (Throwable t) {
            Logger2.debug("Call jsSetTitle() with error = %s", t.getLocalizedMessage());
        }
    }

    /**
     * Opens the stored back-in-chat id through SafeIntentLauncher; nothing happens when none is
     * stored.
     */
    public void handleJsShowChat() {
        String chatUrl = MenuModel.getInstance().getBackChatId();
        if (!TextUtils.isEmpty(chatUrl)) {
            SafeIntentLauncher.launchUri(getActivity(), null, Uri.parse(chatUrl));
        }
    }

    /**
     * The view model builds the close-button command, which returns through getCloseButtonCommand
     * to handleShowCloseButton.
     */
    public void handleJsShowCloseButton(Map<String, String> parameters) {
        Fragment parentFragment = getParentFragment();
        viewModel.showCloseButton(webView, parameters, parentFragment);
    }

    /**
     * The popup's buttons become dialog buttons, and a click is resolved by index in
     * handlePopupButton.
     */
    public void handleJsShowErrorMessage(Map<String, String> parameters) {
        String jsonValues = parameters.get("parameters");
        Gson gson = new Gson();
        SessionPopup popup = gson.fromJson(jsonValues, SessionPopup.class);
        new ButtonDialogAction()
                .setTitle(popup.getTitle())
                .setMessage(popup.getMessage())
                .setButtonList(new ArrayList<>(popup.getButtons()))
                .setType(VodafoneDialog.Type.ERROR)
                .setListener((dialog, index) -> handlePopupButton(popup, dialog, index))
                .execute(getActivity());
    }

    /**
     * Handlers like this post their work to the view so UI changes run on its UI thread; a null
     * view drops the call.
     */
    public void handleJsShowLoadingView(Map<String, String> parameters) {
        boolean show = Boolean.parseBoolean(parameters.get("show"));
        Logger2.debug("Call showLoadingView() with show = %s", show);
        if (webView != null)
            webView.post(() -> updateLoadingView(show));
    }

    public void handleJsShowMenuEntry(Map<String, String> parameters) {
        if (webView != null)
            webView.post(() -> handleSessionTimer(parameters));
    }

    public void handleJsShowOverlayRequest(Map<String, String> parameters) {
        Logger2.debug("jsShowOverlay() called");
        if (webView != null)
            webView.post(() -> handleJsShowOverlay(parameters));
    }

    public void handleJsShowToast(Map<String, String> parameters) {
        if (webView != null)
            webView.post(() -> showToastMessage(parameters));
    }

    public void handleJsUpdateNotifications() {
        RtmNotifications.INSTANCE.update();
    }

    /**
     * Order of precedence: the selected_cli argument when non-empty, then the CLI of the first
     * billing object, then null. getSelectedMsisdn uses the same order for the MSISDN.
     */
    public String getSelectedCli() {
        String firstCli;
        ProfileResponse.BillingObject firstBillingObject = UserModel.INSTANCE.getFirstBillingObject();
        if (!TextUtils.isEmpty(selectedCli)) {
            firstCli = selectedCli;
        } else if (firstBillingObject != null) {
            firstCli = firstBillingObject.getCli();
        } else {
            firstCli = null;
        }
        return firstCli;
    }

    public String getSelectedLinkAccount() {
        return !TextUtils.isEmpty(selectedLinkAccount) ? selectedLinkAccount : null;
    }

    public String getSelectedMsisdn() {
        String firstAddress;
        ProfileResponse.BillingObject firstBillingObject = UserModel.INSTANCE.getFirstBillingObject();
        if (!TextUtils.isEmpty(selectedMsisdn)) {
            firstAddress = selectedMsisdn;
        } else if (firstBillingObject != null) {
            firstAddress = firstBillingObject.getMsisdn();
        } else {
            firstAddress = null;
        }
        return firstAddress;
    }

    /**
     * The with* builders write into the existing arguments or a new Bundle, and onCreate reads
     * them, so they must run before the fragment is created; unset keys default to false or null.
     */
    public WebViewHybridFragment withBlock(boolean block) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putBoolean("is_block", block);
        setArguments(args);
        return this;
    }

    public WebViewHybridFragment withManualLogin(boolean block) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putBoolean("is_manual_login", block);
        setArguments(args);
        return this;
    }

    public WebViewHybridFragment withNoLoading(boolean noLoading) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putBoolean("no_loading", noLoading);
        setArguments(args);
        return this;
    }

    public WebViewHybridFragment withWhatsNew(boolean whatsNew) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putBoolean("whatsNew", whatsNew);
        setArguments(args);
        return this;
    }

    /**
     * The reset is posted to the view's queue and skipped once the view is gone.
     */
    public void handleChangedPage() {
        if (webView != null)
            webView.post(WebViewHybridFragment::resetSession);
    }

    public void handleJsCloseOverlay(Map<String, String> parameters) {
        Logger2.info("%s WebViewHybridFragment - jsCloseOverlay()", "App Flow : ");
        if (webView != null)
            webView.post(() -> handleJsCloseOverlayResult(parameters));
    }

    public void sendCloseRequest() {
        if (webView != null)
            webView.loadUrl("javascript:BWB_JS.closeRequest()");
    }

    /**
     * Runs a CloseOverlayCommand on the UI queue, only while attached to an activity.
     */
    public void handleCloseWebView() {
        if (webView != null && getActivity() != null)
            webView.post(this::showCommandDialog);
    }

    /**
     * Title and message start as the error texts and switch to the success texts only after the
     * clip is set. The dialog is shown in finally, so one appears in every case, even after an
     * exception.
     */
    public void copyTextToClipboard(Map<String, String> parameters) {
        String title = getString(R.string.alert_copy_text_to_clipboard_title_error);
        String message = getString(R.string.alert_copy_text_to_clipboard_message_error);
        ArrayList<Button> buttons = new ArrayList<>();
        Button button = new Button();
        button.setCaption(getString(R.string.alert_copy_text_to_clipboard_button_confirm));
        buttons.add(button);

        try {
            String text = parameters.get("text");
            ClipboardManager clipMgr = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipMgr != null) {
                ClipData clipData = ClipData.newPlainText(null, text);
                clipMgr.setPrimaryClip(clipData);
                title = getString(R.string.alert_copy_text_to_clipboard_title);
                message = getString(R.string.alert_copy_text_to_clipboard_message);
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        } finally {
            new ButtonDialogAction()
                    .setTitle(title)
                    .setMessage(message)
                    .setButtonList(buttons)
                    .execute(getActivity());
        }
    }

    public void deleteAllJsonObjects() {
        FeStorage.INSTANCE.deleteAllJsonObjects();
    }

    /**
     * Defaults are the hybrid page name and id 1000. pageID wins over pageId. A non-numeric id is
     * caught and keeps 1000 while the new name stands: pageName home with pageId abc tags the
     * prefix plus home, 1000. A missing pageName appends null.
     */
    public void handleDidTagPage(Map<String, String> parameters) {
        String pageName = "ExampleApp:[Hybrid]";
        int pageId = 1000;
        try {
            pageName = "ExampleApp:" + parameters.get("pageName");
            String tmpPageId = parameters.get("pageID");
            if (tmpPageId == null)
                tmpPageId = parameters.get("pageId");
            if (tmpPageId != null)
                pageId = Integer.parseInt(tmpPageId);
        } catch (Throwable t) {
            Logger2.debug(t.getLocalizedMessage());
        }
        AnalyticsTracker.updatePageData(pageName, pageId);
    }

    public void handleJsFromOverlay(Map<String, String> parameters) {
        if (webView != null)
            webView.post(() -> handleJsOverlayData(parameters));
    }

    public void handleGetChatStatus() {
        sendChatStatus();
    }

    /**
     * Consumes the pending label once: it is cleared in UserDataModel before being sent, so a
     * later refresh does not resend it.
     */
    @Override
    public void refresh() {
        Logger2.debug("Call onFragmentReturnVisible()");
        UserDataModel model = UserDataModel.INSTANCE;
        String msisdn = model.getCurrentLabel();
        if (!TextUtils.isEmpty(msisdn)) {
            model.setCurrentLabel(null);
            sendMsisdn(msisdn);
        }
    }

    /**
     * Null parameters yield an empty JSON object; otherwise the view model builds the list for the
     * given username.
     */
    public String getContactList(Map<String, String> parameters) {
        if (parameters != null) {
            String selected = parameters.get("username");
            return viewModel.getContactList(selected);
        } else return "{}";
    }

    /**
     * The callback name and result callback are stored before the picker or the permission prompt
     * opens, because the result can arrive later through either path.
     */
    public void handleGetFile(String callbackFunctionName) {
        Logger2.debug("WebviewGetFile - Call jsGetFile()with callbackFunctionName: %s", callbackFunctionName);
        this.callbackFunctionName = callbackFunctionName;
        ResultCallbacks.INSTANCE.setFileCallback(fileResultCallback);

        Context context = getContext();
        if (context != null) {
            if (FilePermissionHelper.hasFilePermissions(context)) {
                Logger2.debug("WebviewGetFile - Opening GetFilePicker...");
                OpenFilePickerCommand openFilePicker = new OpenFilePickerCommand();
                NavigationModel.getInstance().addAndExecuteCommand(openFilePicker, getActivity());
            } else {
                Logger2.debug("WebviewGetFile - Asking permissions...");
                String[] permissions = FilePermissionHelper.getFilePermissions();
                permissionLauncher.launch(permissions);
            }
        }
    }

    /**
     * A missing or empty stored value returns "{}", so the page always receives JSON text.
     */
    public String getJsonObject(Map<String, String> parameters) {
        String key = parameters.get("key");
        String jSONObject = FeStorage.INSTANCE.getJsonObject(key);
        if (!TextUtils.isEmpty(jSONObject)) {
            return jSONObject;
        } else return "{}";
    }

    /**
     * Serializes login type, profiling id, payment category, customer id, role and account id,
     * taken from the first billing object and the current user.
     */
    public String getTaggingJson() {
        UserModel model = UserModel.INSTANCE;
        String category = model.paymentCategory(model.getFirstBillingObject());
        String loginType = model.getLoginState();
        String userProfiling = AnalyticsTracker.buildProfileId(model.getFirstBillingObject());
        String CMID = model.getCustomerId();
        String role = model.getUserRole();
        String accountId = AnalyticsTracker.getCustomerKey();
        WebViewTaggingJson taggingJson = new WebViewTaggingJson(loginType, userProfiling, category, CMID, role, accountId);
        Gson gson = new Gson();
        return gson.toJson(taggingJson);
    }

    public void loadPage(String host) {
        String jsFunc = "javascript:BWB_JS.load(\"" + host + "\")";
        if (webView != null)
            webView.loadUrl(jsFunc);
    }

    public void manageUrlScheme(Map<String, String> parameters) {
        String url = parameters.get("url");
        if (!TextUtils.isEmpty(url)) {
            SafeIntentLauncher.launchUri(getActivity(), null, Uri.parse(url));
        }
    }

    /**
     * The app's own scheme checked here stays inside the app through SafeIntentLauncher; any other
     * scheme starts an ACTION_VIEW intent. A URL without a scheme is ignored.
     */
    public void openInBrowser(Map<String, String> parameters) {
        String strUri = parameters.get("url");
        Uri uri = Uri.parse(strUri);
        if (!TextUtils.isEmpty(strUri) &&
                uri.getScheme() != null) {
            if (uri.getScheme().equalsIgnoreCase("myvfitbiz")) {
                SafeIntentLauncher.launchUri(getActivity(), null, Uri.parse(strUri));
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(uri);
                startActivity(i);
            }
        }
    }

    /**
     * Handlers that touch the UI post to the view themselves. Only getTaggingJson, getContactList,
     * getJsonObject, saveJsonObject and the remote command parameters case return a value; every
     * other case, unknown names included, returns null.
     */
    public String[] dispatchJsOperation(String operationName, final Map<String, String> parameters,
                                        String callbackFunctionName) {
        String log = "%s BRIDGE WebViewHybridFragment - onJavaScriptExecute() - \n operationName = %s \n parameters = %s \n callbackFunctionName = %s";
        Logger2.info(log, "Bridge Flow : ", operationName, parameters, callbackFunctionName);
        switch (operationName) {
            case "updateRTMNotifications":
                // updates RTM notifications
                handleJsUpdateNotifications();
                break;
            case "changedPage":
                handleChangedPage();
                break;
            case "setBackButtonUrl":
                // set the url to load when the back button is pressed
                handleSetBackButtonUrl(parameters);
                break;
            case "getTaggingJson":
                // return info about the user
                return new String[]{getTaggingJson()};
            case "getContactList":
                // return the contact list
                return new String[]{getContactList(parameters)};
            case "saveContact":
                // save the selected contact
                saveContact(parameters);
                break;
            case "manageUrlScheme":
                // allow the user to open deep link
                manageUrlScheme(parameters);
                break;
            case "openInBrowser":
                // allow the user to open browser
                openInBrowser(parameters);
                break;
            case "showToast":
                // show toast
                handleJsShowToast(parameters);
                break;
            case "setupViewConfiguration":
                handleJsSetViewConfiguration(parameters);
                break;
            case "getFile":
                // open the camera or the file manager
                handleGetFile(callbackFunctionName);
                break;
            case "showLoadingView":
                // show the loadingview
                handleJsShowLoadingView(parameters);
                break;
            case "restartFlowPopup":
                // show the restart flow dialog
                handleRestartFlowPopup(parameters);
                break;
            case "setPinchToZoomEnabled":
                // enable/disable zoom
                handleSetPinchToZoom(parameters);
                break;
            case "ready":
                // send the session data to the webview
                handleReady();
                break;
            case "reloadParent":
                // close the overlay and notify the parent
                handleReloadParent(parameters);
                break;
            case "showChat":
                // open chat
                handleJsShowChat();
                break;
            case "getJsonObject":
                // return a stored json object
                return new String[]{getJsonObject(parameters)};
            case "saveJsonObject":
                // save a json object
                saveJsonObject(parameters);
                // The answer is "true" for every call, including the cookies key with an empty
                // value, which stores nothing.
                return new String[]{"true"};
            case "deleteAllJsonObjects":
                // delete all json objects
                deleteAllJsonObjects();
                break;
            case "jsFromOverlay":
                // get data from overlay to web
                handleJsFromOverlay(parameters);
                break;
            case "sendData":
                // send data to webview
                sendData(parameters);
                break;
            case "showOverlay":
                // show overlay
                handleJsShowOverlayRequest(parameters);
                break;
            case "showErrorMessage":
                // show custom error
                handleJsShowErrorMessage(parameters);
                break;
            case "closeOverlay":
                // close current overlay
                handleJsCloseOverlay(parameters);
                break;
            case "closeWebView":
                // close current webview
                handleCloseWebView();
                break;
            case "getChatStatus":
                // send the chat status
                handleGetChatStatus();
                break;
            case "copyTextToClipboard":
                // copy text to clipboard
                copyTextToClipboard(parameters);
                break;
            case "didTagTealiumPage":
                // push page to Tealium
                handleDidTagPage(parameters);
                break;
            case "getTealiumRemoteCommandParameters":
                // A null parameter text becomes an empty string, so the array always holds one
                // value.
                String trckg = AnalyticsTracker.getAdobeParamsText();
                return new String[]{trckg != null ? trckg : ""};
            case "showCloseButton":
                handleJsShowCloseButton(parameters);
                break;
            case "showMenuEntry":
                handleJsShowMenuEntry(parameters);
                break;
            default:
                break;
        }
        return null;

    }

    /**
     * Resize mode is set while attached so the keyboard shrinks the web content; onDetach restores
     * pan mode.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Reads every option once; the url is normalized through ServerHelper, and missing booleans
     * read as false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = ServerHelper.normalizeUrl(getArguments().getString("url"));
            selectedMsisdn = getArguments().getString("selected_msisdn");
            selectedCli = getArguments().getString("selected_cli");
            selectedLinkAccount = getArguments().getString("selected_link_account");
            reuse = getArguments().getBoolean("reuse");
            spa = getArguments().getBoolean("spa");
            transparent = getArguments().getBoolean("transparent");
            overlay = getArguments().getBoolean("overlay");
            isBlock = getArguments().getBoolean("is_block", false);
            noLoading = getArguments().getBoolean("no_loading", false);
            whatsNew = getArguments().getBoolean("whatsNew", false);
            credentials = getArguments().getString("credentials");
            isManualLogin = getArguments().getBoolean("is_manual_login", false);
            pendingUri = getArguments().getString("pending_uri");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout binding receives alpha, translationY and toolbarVisible as LiveData, with the
        // view lifecycle as owner.
        AdvWebViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview_hybrid, container, false);
        this.binding = binding;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setTitle(alpha);
        binding.setVisible(translationY);
        binding.setUrl(toolbarVisible);
        // ViewModelProvider(this) scopes the view model to the fragment, so it survives view
        // recreation.
        viewModel = new ViewModelProvider(this).get(WebViewHybridViewModel.class);
        webView = binding.webView;
        toolbarHeight = getResources().getDimensionPixelSize(R.dimen.main_collapsing_toolbar_height);
        // Loading waits for the view's ready callback instead of starting here.
        webView.setOnReadyListener(this::loadPageUrl);
        // prevent edge effect
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Child fragments hide the toolbar and get no scroll tracking; only a top-level fragment
        // moves the close button while scrolling.
        if (getParentFragment() != null) {
            toolbarVisible.setValue(false);
        } else {
            toolbarVisible.setValue(true);
            //fix translationY and alpha
            webView.setOnScrollChangeListener(((scrollX, scrollY, oldScrollX, oldScrollY) ->
                    handleScrollChange(scrollX, scrollY, oldScrollX, oldScrollY)));
        }
        // With multiple windows enabled, target=_blank links reach onCreateWindow below instead of
        // loading in place.
        webView.getSettings().setSupportMultipleWindows(true);
        //by defining a WebViewClient for our WebView we cause all url clicks to be opened in the current WebView
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            // The URL comes from the hit test of the tapped link and opens in an external app if
            // one resolves it. Returning false means no window is created, so the link is dropped.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                if (view == null)
                    return false;
                //Handle clicks on links with target="_blank"
                final String url = view.getHitTestResult().getExtra();
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                final Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(browserIntent);
                    return true;
                }
                return false;
            }
        });
        // Each bridge call from the page enters here and goes through handleJsExecute to the
        // dispatcher.
        webView.setOnJavaScriptExecuteListener((baseWebView, operationName, parameters, callbackFunctionName) -> {
            return handleJsExecute(baseWebView, operationName, parameters, callbackFunctionName);
        });
        clearSslPreferences();
        // A tutorial command for the current menu entry is executed each time the view is created.
        String menuId = MenuModel.getInstance().getCurrentEntry();
        Command command = new TutorialCommand().fromUri(Uri.parse(String.format("exampleapp://view/native/tutorial?id=%1$s", menuId)));
        NavigationModel.getInstance().addAndExecuteCommand(command, getActivity());
        AnalyticsTracker.setPageData("ExampleApp:[Hybrid]", 1000);
        applyBackgroundColor();
        // Registered here and removed in onDestroyView, so update only fires while the view
        // exists.
        MenuModel.getInstance().addObserver(this);
        observeLiveData();
        // A manual login with biometrics enabled and no stored credentials opens the biometric
        // info screen with MANUAL_LOGIN.
        if (TextUtils.isEmpty(credentials) && AccessModel.getInstance().isBiometricEnabled()) {
            if (isManualLogin) {
                Uri bioUri = DateFormatter.toUri("exampleapp://view/native/biometric_info");
                bioUri = UriKt.appendQueryParam(bioUri, "bioInfo", BiometricInfoType.MANUAL_LOGIN.name());
                EventBus.deepLink().p(bioUri);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (overlayData != null) {
            overlayData.removeObservers(this);
            overlayData = null;
        }
        EventBus.fragmentDestroyed().p(this);
        // The back-button command held by the view model is handed to NavigationModel. If that
        // throws, for instance when the view was never created and viewModel is null, the back
        // command is reset instead.
        try {
            NavigationModel.getInstance().setBackCommand(viewModel.getBackButtonCommand().getValue());
        } catch (Exception e) {
            NavigationModel.getInstance().resetBackCommand();
        }
        // When the what's-new page goes away, it marks itself shown and starts the login flow.
        if (whatsNew) {
            AccessModel.getInstance().setWhatsNewShown(true);
            AccessPresenter.getInstance().doLoginIbmFlow();
        }
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and the field set to null, which the null
        // checks elsewhere rely on.
        if (webView != null) {
            webView.reset();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MenuModel.getInstance().deleteObserver(this);
    }

    /**
     * Restores pan mode and hides loading so no loading state from this page remains.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        hideLoadingView();
    }

    /**
     * The session script is posted to the view's queue and is skipped once the view is gone.
     */
    public void handleReady() {
        if (webView != null)
            webView.post(this::sendSessionData);
    }

    public void handleReloadParent(Map<String, String> parameters) {
        if (webView != null)
            webView.post(() -> dismissOverlay(parameters));
    }

    public void handleRestartFlowPopup(Map<String, String> parameters) {
        if (webView != null)
            webView.post(() -> showErrorDialog(parameters));
    }

    public WebViewHybridFragment withSelectedCli(String selectedCli) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString("selected_cli", selectedCli);
        setArguments(args);
        return this;
    }

    public void saveContact(Map<String, String> parameters) {
        if (parameters != null) {
            String username = parameters.get("username");
            String selected = parameters.get("selected");
            viewModel.saveContact(username, selected);
        }
    }

    public WebViewHybridFragment withSelectedLinkAccount(String selectedLinkAccount){
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString("selected_link_account", selectedLinkAccount);
        setArguments(args);
        return this;
    }

    /**
     * The cookies key, matched case-insensitively, marks the end of login and is never stored. An
     * empty value is ignored; otherwise cookies are parsed, login data is stored and the cookies
     * are synced. The app then opens with its start params or, 500 ms later, at pendingUri. Other
     * keys go to FeStorage, and counters- and myProducts keys are also republished.
     */
    public void saveJsonObject(Map<String, String> parameters) {
        String key = parameters.get("key");
        String value = parameters.get("value");
        if (!key.equalsIgnoreCase("cookies")) {
            FeStorage.INSTANCE.setJsonObject(key, value);
            if (key.contains("counters-")) {
                EventBus.counters().m(value);
            }
            if (key.contains("myProducts")) {
                UserModel.INSTANCE.resetProducts();
                EventBus.myProducts().m(value);
            }
        } else {
            if (!TextUtils.isEmpty(value)) {
                Logger2.info("%s WebViewHybridFragment - jsSaveJsonObject()", "App Flow : ");
                viewModel.parseCookies(value);
                if (pendingUri == null) {
                    viewModel.resetNavigation();
                }
                viewModel.storeLoginData(credentials, isManualLogin, getActivity());
                viewModel.syncCookies(value);

                if (pendingUri == null) {
                    Logger2.info("%s WebViewHybridFragment - jsSaveJsonObject() doOpenApp()", "App Flow : ");
                    AccessModel.getInstance().setFirstAccess(false);
                    AccessPresenter.getInstance().doOpenApp(AccessModel.getInstance().getStartParams());
                } else {
                    new Handler().postDelayed(this::openAppAfterLogin, 500);
                }
            }
        }
    }

    public WebViewHybridFragment withSelectedMsisdn(String selectedMsisdn) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString("selected_msisdn", selectedMsisdn);
        setArguments(args);
        return this;
    }

    public void sendData(Map<String, String> parameters) {
        if (webView != null)
            webView.post(() -> sendDataToJs(parameters));
    }

    public WebViewHybridFragment withPendingUri(String pendingUri) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString("pending_uri", pendingUri);
        setArguments(args);
        return this;
    }

    /**
     * MenuModel notifies with an event string; a change of the back-in-chat entry resends the chat
     * status to the page.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof MenuModel) {
            String event = (String) o;
            if (event.equalsIgnoreCase("CHANGED_BACK_IN_CHAT")) {
                sendChatStatus();
            }
        }
    }

    public void handleSetBackButtonUrl(Map<String, String> parameters) {
        Fragment parentFragment = getParentFragment();
        viewModel.setBackButtonUrl(webView, parameters, parentFragment);
    }

    /**
     * True when a back chat id is stored, otherwise false.
     */
    public void sendChatStatus() {
        boolean status = MenuModel.getInstance().getBackChatId() != null ? true : false;
        String jsFunc = "javascript:BWB_JS.setChatStatus(" + status + ")";
        Logger2.debug("Call jsSetChatStatus() with jsFunc = %s", jsFunc);
        if (webView != null)
            webView.loadUrl(jsFunc);
    }

    /**
     * The value is placed inside double quotes as the single argument of BWB_JS.setMsisdn.
     */
    public void sendMsisdn(String msisdn) {
        String jsFunc = "javascript:BWB_JS.setMsisdn(" + "\"" + msisdn + "\"" + ")";
        Logger2.debug("Call jsSetMsisdn() with jsFunc = %s", jsFunc);
        if (webView != null)
            webView.loadUrl(jsFunc);
    }

    public void handleSetPinchToZoom(Map<String, String> parameters) {
        String enabled = parameters.get("enabled");
        if (webView != null)
            webView.post(() -> setZoomEnabled(enabled));
    }

    /**
     * Builds one BWB_JS.setSession call with 18 positional arguments in a fixed order: session id,
     * empty string, login id, profile JSON, details for the selected MSISDN, the MSISDN, platform,
     * app version, badge count, total count, OS version, chat-overlay flag, device model, encoded
     * identifier, two tracking objects, fixed-line info and headers. Missing profile, details or
     * MSISDN become empty strings.
     */
    public void injectSessionScript() {
        String jsFunc = "javascript:BWB_JS.setSession(\"" + AccessModel.getInstance().getSessionId() + "\"";
        jsFunc += ",\"" + "" + "\"";
        jsFunc += ",\"" + AccessModel.getInstance().getLoginId() + "\"";
        Gson gson = new Gson();
        UserModel model = UserModel.INSTANCE;
        ProfileResponse profileResponse = model.getProfile();
        if (profileResponse != null) {
            String profileJson = gson.toJson(profileResponse);
            jsFunc += "," + profileJson;
        } else {
            jsFunc += ",\"" + "" + "\"";
        }
        HashMap<String, BoDetailsResponse> hashMap = model.getDetailsByMsisdn();
        BoDetailsResponse response = hashMap.get(getSelectedMsisdn());
        if (response != null) {
            String boJson = gson.toJson(response);
            jsFunc += "," + boJson;
        } else {
            jsFunc += ",\"" + "" + "\"";
        }
        if (!TextUtils.isEmpty(getSelectedMsisdn())) {
            jsFunc += ",\"" + getSelectedMsisdn() + "\"";
        } else {
            jsFunc += ",\"" + "" + "\"";
        }
        jsFunc += ",\"" + "android" + "\"";
        jsFunc += ",\"" + DeviceInfo.getAppVersion() + "\"";
        jsFunc += ",\"" + String.valueOf(NotificationStore.getInstance().getBadgeCount()) + "\"";
        jsFunc += ",\"" + String.valueOf(NotificationStore.getInstance().getTotalCount()) + "\"";
        jsFunc += ",\"" + DeviceInfo.getOsVersion() + "\"";
        jsFunc += ",\"" + isChildOfChatFragment() + "\"";
        jsFunc += ",\"" + DeviceInfo.getDeviceModel() + "\"";
        jsFunc += ",\"" + WebUtils.getEncodedIdentifier() + "\"";

        String trackingJsonString = gson.toJson(AnalyticsTracker.buildUserData());
        jsFunc += "," + trackingJsonString;

        String trackingLoginString = gson.toJson(AnalyticsTracker.buildAccountData());
        jsFunc += "," + trackingLoginString;

        // Gson writes a null FixedLineInfo as the literal null, so the argument count stays the
        // same.
        String linkAccountJson = gson.toJson(buildFixedLineInfo());
        jsFunc += "," + linkAccountJson;

        String headersJson = gson.toJson(AccessModel.getInstance().getHeaders());
        jsFunc += "," + headersJson;

        jsFunc += ")";
        // the script carries session data and headers, so it is not logged
        Logger2.debug("Call jsSetSession()");

        if (webView != null)
            webView.evaluateJavascript(jsFunc, null);
    }


}
