/*
 * Turns in-app navigation URIs into Command objects that open screens, dialogs, web views or
 * session actions. A static block builds two UriMatcher tables once: routes, keyed on authority
 * and path, and pageRoutes, used only to pull page names. resolveFragment runs each URI through a
 * fixed pipeline: a multi-selection check, then selector resolution, an overlay fetch for anchors,
 * an allow-list fallback to the default menu URL, a landingUrl redirect for logged users and
 * deferral of shouldLogged pages. It then dispatches on the route code, sometimes calling itself
 * again. When no command is built, it returns an ObserverCommand.
 */
package app.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import dm.c_2;

import action.AccountSettingsCommand;
import action.AnchorCommand;
import app.action.AnswerCommand;
import app.action.BaseFragmentCommand;
import app.action.BioInfoCommand;
import app.action.BrowserCommand;
import app.action.ButtonDialogAction;
import app.action.ChatCommand;
import app.action.CommandWithQuery;
import app.action.ConsentCommand;
import action.ConsentsPageCommand;
import app.action.ContentCommand;
import app.action.ContentFragmentCommand;
import app.action.DeleteAccountCommand;
import app.action.DialogCommand;
import app.action.DismissAction;
import app.action.DocumentCommand;
import app.action.EmptyFragmentAction;
import app.action.ExitCommand;
import app.action.FormCommand;
import app.action.GroupWebviewCommand;
import action.HomeCommand;
import action.MenuCommand;
import action.IbmFragmentCommand;
import app.action.InfoDialogCommand;
import app.action.InvoiceDetailCommand;
import app.action.LandingOverlayAction;
import app.action.LandingUrlCommand;
import app.action.LandlineDetailCommand;
import action.LoginCommand;
import action.LogoutCommand;
import app.action.ManageAccountCommand;
import app.action.MessageDialogCommand;
import action.MultipleSelectionCommand;
import app.action.ObserverCommand;
import app.action.OnePlatformWebviewCommand;
import app.action.PlainFragmentCommand;
import app.action.PrivacyCommand;
import action.RenewSessionCommand;
import action.SelectorCommand;
import app.action.ServiceCommand;
import app.action.SettingsCommand;
import app.action.SmsCommand;
import action.SnodoCommand;
import app.action.SpaCommand;
import action.StoreLocatorCommand;
import action.StoreLocatorDetailCommand;
import app.action.TabCommand;
import app.action.ToastCommand;
import app.action.TutorialCommand;
import app.action.TutorialGlobalCommand;
import app.action.WebviewSessionCommand;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.core.biometric.BiometricInfoType;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.PriorityIntentType;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.landline.LandlineDetailType;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelector;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.util.Map;
import java.util.function.Consumer;

import app.model.AccessModel;
import app.model.MenuModel;
import app.core.AnchorManager;
import app.core.DateFormatter;
import app.extensions.UriKt;
import app.credentials.UrlValidator;
import errors.ErrorReporter;
import errors.NoValidAnchorException;
import logging.Logger2;
import config.AppConfig;
import app.config.ApiConfig;

public abstract class UrlCommandParser {
    /**
     * Main route table; its codes drive the switch in resolveFragment and are returned by
     * matchRoute.
     */
    private static final UriMatcher routes = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Second matcher, used only by getPageName. Its codes 1 and 2 stand for native and hybrid
     * pages and are unrelated to the route constants below.
     */
    private static final UriMatcher pageRoutes = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int APP = 1;
    /**
     * No case in resolveFragment's switch handles this code, so a URI that reaches the switch with
     * it gets the fallback ObserverCommand.
     */
    private static final int EMPTY = 0;
    private static final int EXPLICIT_ANCHOR = 27;
    private static final int FIND_YOUR_AGENT = 61;
    private static final int FIND_YOUR_AGENT_ANONYMOUS = 62;
    private static final int IBM = 31;
    private static final String IBM_SCHEME = "ibm";
    private static final int ANCHOR = 26;
    private static final int BIOMETRIC_ACTIVATION = 57;
    private static final int BIOMETRIC_INFO = 60;
    private static final int BIOMETRIC_SPLASH = 59;
    private static final int BIOMETRIC_TYP = 58;
    private static final int BROWSER = 10;
    private static final int CHANGE_PASSWORD = 25;
    private static final int CLI_DETAIL = 54;
    private static final int COMPANY_MANAGEMENT = 50;
    private static final int COMPANY_MANAGEMENT_ASSET_DETAIL = 51;
    private static final int CONSENTS = 39;
    private static final int CONSENTS_PRIVACY = 43;
    private static final int DELETE_ACCOUNT = 36;
    private static final int DELETE_ACCOUNT_CONFIRMATION = 37;
    private static final int ERROR = 14;
    private static final int ERROR_POPUP = 2;
    private static final int FIXED_LINE = 48;
    private static final int GESTIONE_ACCOUNT = 49;
    private static final int HOME = 41;
    private static final int HYBRID = 8;
    private static final int INVOICES = 45;
    private static final int LANDING = 22;
    private static final int LANDING_KEY = 30;
    private static final int LANDING_TITLE = 33;
    private static final int LANDING_URL = 24;
    private static final int LATEST_INVOICE_PAGE = 46;
    private static final int LINK_ACCOUNT_DETAIL = 55;
    private static final int LINK_WIRELESS_DETAIL = 56;
    private static final int LOGIN = 3;
    private static final int LOGIN_COMMAND = 12;
    private static final int LOGOUT_COMMAND = 13;
    private static final int MENU = 40;
    /**
     * Has the same value as LANDING_URL, so a menu/<key> match is dispatched by the LANDING_URL
     * case, which looks the key up among the menu entries.
     */
    private static final int MARKET_MENU = 24;
    private static final int NET_PERFORMANCE = 44;
    private static final int NOTIFICATIONS = 7;
    private static final int NOTIFICATIONS_READ = 20;
    private static final int ONE_COMPANY = 47;
    private static final int OVERLAY_EDITORIAL = 52;
    private static final int POPUP = 11;
    private static final int PRIVACY = 38;
    private static final int RENEW_SESSION = 21;
    private static final int SNODO = 63;
    private static final int SETTINGS = 29;
    private static final int SELECTOR_SIM_LINES = 34;
    private static final int SPEEDTEST = 28;
    private static final int STORE_LOCATOR = 6;
    private static final int STORE_LOCATOR_DETAIL = 15;
    private static final int SURVEY = 53;
    private static final int TERMS_AND_CONDITIONS = 4;
    private static final int TUTORIAL = 32;
    private static final int WEBVIEW = 9;

    static {
        routes.addURI("empty", null, EMPTY);
        routes.addURI("app", null, APP);
        // Two-segment anchor paths under external map to EXPLICIT_ANCHOR. Any other single-segment
        // anchor path falls to ANCHOR; the switch treats the two alike except for the external
        // flag.
        routes.addURI("anchor", "external/*", EXPLICIT_ANCHOR);
        routes.addURI("anchor", "*", ANCHOR);
        // Registered both with and without a path segment, so the bare ibm host and ibm/<one
        // segment> resolve to the same IBM command.
        routes.addURI(IBM_SCHEME, null, IBM);
        routes.addURI(IBM_SCHEME, "*", IBM);
        routes.addURI("view", "native/bottom_sheet_info", ERROR_POPUP);
        routes.addURI("view", "native/login", LOGIN);
        routes.addURI("view", "native/login_disabled_function", LANDING);
        routes.addURI("view", "native/home", HOME);
        routes.addURI("view", "native/manage_account", GESTIONE_ACCOUNT);
        // Two path spellings share one code, so either opens ManageAccountCommand.
        routes.addURI("view", "native/gestione_account", GESTIONE_ACCOUNT);
        routes.addURI("view", "native/company_management", COMPANY_MANAGEMENT);
        routes.addURI("view", "native/company_management_asset_detail", COMPANY_MANAGEMENT_ASSET_DETAIL);
        routes.addURI("view", "native/terms_and_conditions", TERMS_AND_CONDITIONS);
        routes.addURI("view", "native/privacy", PRIVACY);
        routes.addURI("view", "native/consents_privacy", CONSENTS_PRIVACY);
        routes.addURI("view", "native/consents", CONSENTS);
        routes.addURI("view", "native/settings", SETTINGS);
        routes.addURI("view", "native/delete_account", DELETE_ACCOUNT);
        routes.addURI("view", "native/delete_account_confirmation", DELETE_ACCOUNT_CONFIRMATION);
        routes.addURI("view", "native/store_locator", STORE_LOCATOR);
        routes.addURI("view", "native/notifications", NOTIFICATIONS);
        routes.addURI("view", "native/change_password", CHANGE_PASSWORD);
        routes.addURI("view", "native/cli_detail", CLI_DETAIL);
        routes.addURI("view", "native/link_wireless_detail", LINK_WIRELESS_DETAIL);
        routes.addURI("view", "native/link_account_detail", LINK_ACCOUNT_DETAIL);
        routes.addURI("view", "native/fixed_line", FIXED_LINE);
        routes.addURI("view", "native/overlay_editorial", OVERLAY_EDITORIAL);
        routes.addURI("view", "native/survey", SURVEY);
        routes.addURI("view", "native/speedtest", SPEEDTEST);
        routes.addURI("view", "native/tutorial", TUTORIAL);
        routes.addURI("view", "native/net_performance", NET_PERFORMANCE);
        routes.addURI("view", "native/invoices", INVOICES);
        routes.addURI("view", "native/lastInvoice", LATEST_INVOICE_PAGE);
        routes.addURI("view", "native/store_locator_detail", STORE_LOCATOR_DETAIL);
        routes.addURI("view", "native/notification_detail", NOTIFICATIONS_READ);
        routes.addURI("view", "native/selector_sim", SELECTOR_SIM_LINES);
        // The market page does not open a screen. Its code makes resolveFragment launch the store
        // listing instead.
        routes.addURI("view", "native/market", LANDING_TITLE);
        routes.addURI("view", "native/menu", MENU);
        routes.addURI("view", "native/one_company", ONE_COMPANY);
        routes.addURI("view", "native/biometric_activation", BIOMETRIC_ACTIVATION);
        routes.addURI("view", "native/biometric_info", BIOMETRIC_INFO);
        routes.addURI("view", "native/biometric_typ", BIOMETRIC_TYP);
        routes.addURI("view", "native/find_your_agent", FIND_YOUR_AGENT);
        routes.addURI("view", "native/find_your_agent_anonymous", FIND_YOUR_AGENT_ANONYMOUS);
        routes.addURI("view", "native/biometric_splash", BIOMETRIC_SPLASH);
        routes.addURI("view", "native/snodo", SNODO);

        // A wildcard matches exactly one segment, so hybrid, hybrid/<page>, webview and
        // webview/<page> are each listed. Deeper paths do not match.
        routes.addURI("view", "hybrid/*", HYBRID);
        routes.addURI("view", "hybrid", HYBRID);
        routes.addURI("view", "webview", WEBVIEW);
        routes.addURI("view", "webview/*", WEBVIEW);
        routes.addURI("menu", "*", MARKET_MENU);
        // Browser URIs are the one route exempt from the isAllowedPath check in resolveFragment.
        routes.addURI("browser", null, BROWSER);
        routes.addURI("browser", "*", BROWSER);

        routes.addURI("popup", null, POPUP);
        routes.addURI("session", "login", LOGIN_COMMAND);
        routes.addURI("session", "logout", LOGOUT_COMMAND);
        routes.addURI("session", "renewSession", RENEW_SESSION);
        routes.addURI("error", null, ERROR);
        // action/<key> goes to LANDING_KEY, which swaps the key for a configured template URL and
        // resolves that instead.
        routes.addURI("action", "*", LANDING_KEY);

        // The leading native or hybrid segment picks the code, and the next segment is the page
        // name that getPageName returns.
        pageRoutes.addURI("view", "native/*", 1);
        pageRoutes.addURI("view", "hybrid/*", 2);
    }

    /**
     * Returns the second path segment for view native and hybrid URIs, and an empty string
     * otherwise. For example, a view URI with path native/home yields "home". Any exception from
     * matching or segment access is logged and the empty string is returned.
     */
    public static String getPageName(Uri url) {
        String pageName = "";
        try {
            switch (pageRoutes.match(url)) {
                case 1:
                case 2:
                    // Case 1 falls through to case 2 on purpose, since both kinds keep the page
                    // name at index 1.
                    pageName = url.getPathSegments().get(1);
            }
        } catch (Throwable throwable) {
            Logger2.error(throwable.getLocalizedMessage());
        }
        return pageName;
    }

    /**
     * Null or empty input gives an empty string without parsing.
     */
    public static String getPageNameFromUrl(String url) {
        return !TextUtils.isEmpty(url) ? getPageName(Uri.parse(url)) : "";
    }

    private static void openUrl(String url) {
        c_2.j().p(Uri.parse(url));
    }

    /**
     * Reached as the callback of the overlay-anchor request started in resolveFragment. The URL it
     * receives is opened one second later on the main thread, not at once.
     */
    private static void onCallbackResult(String url) {
        Logger2.debug("%s UrlCommandParser: callback result: %s",
                "App Flow : ",
                url
        );
        // Posting to the main looper lets a callback that arrives on a background thread still
        // open the URL on the UI thread; the 1000 ms delay is fixed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> openUrl(url), 1000L);
    }

    /**
     * Opens the store listing for this app's own package. It prefers the handler from package
     * com.android.vending and otherwise lets the system pick. Any failure, including having no
     * handler at all, is logged and swallowed.
     */
    private static void openPlayStore(Context context) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // NEW_TASK is needed because the caller passes the application context, and Android
            // refuses to start an activity from a non-activity context without it.
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Goes through every activity able to handle the market intent. The first one from
            // that package is pinned with an explicit ComponentName, so no chooser is shown.
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(marketIntent, 0)) {
                if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    ActivityInfo activity = resolveInfo.activityInfo;
                    marketIntent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
                    context.startActivity(marketIntent);
                    return;
                }
            }

            // Reached only when no handler came from that package. The implicit intent is started
            // as is, and if nothing resolves it the exception is caught below.
            context.startActivity(marketIntent);
        } catch (Throwable throwable) {
            Logger2.error(throwable.getLocalizedMessage());
        }
    }

    /**
     * Builds the command for a navigation URI. The order of steps matters: selector substitution
     * happens before route matching, and the allow-list check comes before the landing redirect
     * and the shouldLogged deferral. Nested URLs from LANDING_KEY, LANDING_URL and popups recurse
     * through this same method, so each of them is checked again.
     */
    public static Command resolveFragment(Uri url) {
        Command command = null;

        int code = routes.match(url);

        // A URI that names several selectable products is returned straight away, before selector
        // resolution, the allow check or route matching.
        if (ProductSelector.INSTANCE.hasMultipleObjects(url)) {
            return new MultipleSelectionCommand().withUri(url);
        }

        // The selector may rewrite the URI, so the route code is matched again on the result.
        // Every later step uses the rewritten URI.
        url = ProductSelector.INSTANCE.resolveSelectorUri(url, null);
        code = routes.match(url);

        // For anchors the overlay fetch starts in the background and does not stop the dispatch.
        // Its result is opened later by onCallbackResult, while the switch below still builds the
        // command for the anchor itself.
        if (AnchorUri.isAnchor(url)) {
            Logger2.debug("%s UrlCommandParser: call getOverlay()", "App Flow : ");
            ApiClient.getOverlayAnchor2(AnchorUri.getAnchorName(url), (Consumer<String>) anchor -> onCallbackResult(anchor));
        }

        // unless the route is the browser, let it pass only with an allowed url
        if (code != BROWSER && !isAllowedPath(url)) {
            // The navigation to be done was not valid, route to the default home
            url = Uri.parse(MenuModel.getInstance().getDefaultUrl());
            // Re-matching is needed because the default menu URL replaces the rejected one, and
            // the switch must dispatch on the replacement's code.
            code = routes.match(url);
        }

        // The landingUrl redirect applies only to logged users. Logged-out users keep the LANDING
        // route and get LandingUrlCommand.
        if (code == LANDING && UserModel.INSTANCE.isLogged()) {
            String landingUrl = url.getQueryParameter("landingUrl");

            // For example, a login_disabled_function URI carrying landingUrl pointing at
            // view/native/home becomes that home URI with code HOME, as long as it passes
            // isAllowedPath.
            if (landingUrl != null) {
                url = Uri.parse(landingUrl);
                code = routes.match(url);

                // The nested URL gets the same allow-list check as the outer one, so a redirect
                // cannot skip it.
                if (code != BROWSER && !isAllowedPath(url)) {
                    // The landing navigation was not valid, route to the default home
                    url = Uri.parse(MenuModel.getInstance().getDefaultUrl());
                    code = routes.match(url);
                }
            }
        }

        // If the url has shouldLogged set to true, the page is deferred
        // and the start page is shown first.
        if (url != null && Boolean.parseBoolean(url.getQueryParameter("shouldLogged"))) {
            // Boolean.parseBoolean is true only for "true", ignoring case, so a missing or other
            // value leaves the URL alone. The flag is removed before deferring, so the deferred
            // intent does not hit this branch again.
            Uri uri = UriKt.removeQueryParams(url, "shouldLogged");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);

            // The target page is queued at high priority as a VIEW intent, and the start page is
            // resolved in its place for now.
            AnchorManager.instance.deferIntent(intent, PriorityIntentType.High.INSTANCE);

            // The start URL is matched but does not go through isAllowedPath.
            url = Uri.parse(AppConfig.INSTANCE.getStartUrl());
            code = routes.match(url);
        }


        switch (code) {
            case ANCHOR:
                command = new AnchorCommand()
                        .setExternal(false)
                        .withUri(url);
                break;

            case EXPLICIT_ANCHOR:
                command = new AnchorCommand()
                        .setExternal(true)
                        .withUri(url);
                break;

            case STORE_LOCATOR:
                command = new StoreLocatorCommand().withUri(url);
                break;

            case LOGIN:
                command = new ExitCommand().withUri(url);
                break;

            case LANDING:
                command = new LandingUrlCommand().withUri(url);
                break;

            case TERMS_AND_CONDITIONS:
                command = new ContentFragmentCommand().withUri(url);
                break;

            case NOTIFICATIONS:
                command = new TabCommand().withUri(url);
                break;

            // UriMatcher.NO_MATCH is -1. An unmatched URI is reported as a NoValidAnchorException
            // and becomes an error dialog with an empty title.
            case -1: {
                String fragmentUrl = url != null ? url.toString() : "";
                ErrorReporter.reportError(new NoValidAnchorException(), fragmentUrl, null, true);
                command = new ButtonDialogAction().setType(VodafoneDialog.Type.ERROR).withUri(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", "", "navigation error")));
            }
            break;

            case HYBRID:
                command = new SpaCommand().withUri(url);
                break;

            case WEBVIEW:
                // equalsIgnoreCase is called on the literal, so a null renderingType is allowed.
                // "ecommerce" and "grp" pick session and group web views in any case, and anything
                // else, including a missing value, picks the default web view.
                String rtype = url.getQueryParameter("renderingType");
                if ("ecommerce".equalsIgnoreCase(rtype))
                    command = new WebviewSessionCommand().withUri(url);
                else if ("grp".equalsIgnoreCase(rtype))
                    command = new GroupWebviewCommand().withUri(url);
                else
                    command = new OnePlatformWebviewCommand().withUri(url);
                break;

            case HOME:
                command = new HomeCommand().withUri(url);
                break;

            case MENU:
                command = new MenuCommand().withUri(url);
                break;

            case STORE_LOCATOR_DETAIL:
                command = new StoreLocatorDetailCommand().withUri(url);
                break;

            case NOTIFICATIONS_READ:
                command = new ToastCommand().withUri(url);
                break;

            case POPUP:
                command = new ButtonDialogAction().withUri(url);
                break;

            case CHANGE_PASSWORD:
                command = new ConsentCommand().withUri(url);
                break;

            // Both selector routes share SelectorCommand and differ only in the selector type
            // passed in the argument bundle.
            case ONE_COMPANY: {
                Bundle parameters = new Bundle();
                parameters.putSerializable("GENERAL_SELECTOR_TYPE", ApiConfig.Type.ONE_COMPANY_SELECTOR);
                command = new SelectorCommand()
                        .setArguments(parameters)
                        .withUri(url);
            }
            break;

            case FIXED_LINE: {
                Bundle parameters = new Bundle();
                parameters.putSerializable("GENERAL_SELECTOR_TYPE", ApiConfig.Type.FIXED_LINES_SELECTOR);
                command = new SelectorCommand()
                        .setArguments(parameters)
                        .withUri(url);
            }
            break;

            case SELECTOR_SIM_LINES:
                command = new CommandWithQuery().withUri(url);
                break;

            case ERROR_POPUP:
                command = new MessageDialogCommand().withUri(url);
                break;

            case BROWSER:
                command = new BrowserCommand().withUri(url);
                break;

            case LATEST_INVOICE_PAGE:
                command = new InvoiceDetailCommand().withUri(url);
                break;

            case GESTIONE_ACCOUNT:
                command = new ManageAccountCommand().withUri(url);
                break;

            case LOGIN_COMMAND:
                command = new LoginCommand().withUri(url);
                break;

            case LOGOUT_COMMAND:
                // When a stored id exists, logout first goes through the biometric info screen
                // with bioInfo=LOGOUT appended. Otherwise it logs out directly, with no URI
                // attached.
                if (AccessModel.getInstance().hasStoredId()) {
                    Uri bioUri = UriKt.appendQueryParam(url, "bioInfo", BiometricInfoType.LOGOUT.name());

                    command = new BioInfoCommand().withUri(bioUri);
                } else {
                    command = new LogoutCommand();
                }

                break;

            case RENEW_SESSION:
                command = new RenewSessionCommand();
                break;

            case COMPANY_MANAGEMENT:
                command = new ContentCommand().withUri(url);
                break;

            case COMPANY_MANAGEMENT_ASSET_DETAIL:
                command = new AnswerCommand().withUri(url);
                break;

            case SPEEDTEST:
                command = new PrivacyCommand().withUri(url);
                break;

            case NET_PERFORMANCE:
                command = new ServiceCommand().withUri(url);
                break;

            case INVOICES:
                command = new PlainFragmentCommand().withUri(url);
                break;

            case TUTORIAL:
                // A tutorial id opens that one tutorial. Without it, the general tutorial command
                // is used and the URI is not passed on.
                if (url.getQueryParameter("id") != null)
                    command = new TutorialCommand().withUri(url);
                else
                    command = new TutorialGlobalCommand();
                break;

            // The null guard leaves command null, so the method ends in the ObserverCommand
            // fallback.
            case LANDING_KEY: {
                if (url == null) {
                    break;
                }

                String key = url.getLastPathSegment();

                // Templates map the last path segment to a URL. For example, action/<key> with a
                // template for <key> resolves that template. A missing key or missing map leaves
                // command null.
                Map<String, String> routeMap = AppConfig.INSTANCE.getTemplates();
                String landingUrl = routeMap != null ? routeMap.get(key) : null;

                if (landingUrl != null) {
                    // The incoming URI's query parameters are merged into the template before it
                    // is resolved recursively, so the template URL also goes through the
                    // allow-list check and the other steps.
                    url = UriKt.parseUri(UriKt.mergeQueryParams(landingUrl, url));
                    command = resolveFragment(url);
                }

                break;
            }

            case LANDING_TITLE:
                // No command is built here, so after the store opens, the method still returns the
                // ObserverCommand fallback.
                openPlayStore(BusinessApplication.getAppContext());
                break;

            case LANDING_URL:
                // Menu entries are keyed by the last path segment, and an unknown key leaves
                // command null.
                MenuResponse.MenuEntry menu = (MenuResponse.MenuEntry) MenuModel.getInstance().getAllEntries().get(url.getLastPathSegment());

                if (menu != null) {
                    if (menu.isEnabled()) {
                        // An enabled entry resolves its action URL through the whole pipeline
                        // again.
                        command = resolveFragment(Uri.parse(menu.getActionURL()));
                    } else {
                        String msg = menu.getDisabledMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = BusinessApplication.getResourceString(R.string.alert_no_data_message);
                        }

                        // A disabled entry becomes a popup URI holding the entry's message, or a
                        // stock no-data text when the message is empty. The message is
                        // URI-encoded, and recursion routes the popup URI to ButtonDialogAction.
                        url = Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", BusinessApplication.getResourceString(R.string.popup_title_info), Uri.encode(msg)));
                        command = resolveFragment(url);
                    }
                }
                break;

            case DELETE_ACCOUNT:
                command = new DeleteAccountCommand().withUri(url);
                break;

            case DELETE_ACCOUNT_CONFIRMATION:
                command = new DocumentCommand().withUri(url);
                break;

            case PRIVACY:
                command = new EmptyFragmentAction().withUri(url);
                break;

            case CONSENTS:
                command = new ConsentsPageCommand().withUri(url);
                break;

            case CONSENTS_PRIVACY:
                command = new ChatCommand().withUri(url);
                break;

            case APP:
                command = new DismissAction();
                break;

            case SETTINGS:
                command = new AccountSettingsCommand().withUri(url);
                break;

            case ERROR:
                // The message query parameter becomes the encoded description of an error popup
                // with an empty title.
                command = new ButtonDialogAction().setType(VodafoneDialog.Type.ERROR).withUri(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", "", Uri.encode(url.getQueryParameter("message")))));
                break;

            case SURVEY:
                command = new FormCommand().withUri(url);
                break;

            case CLI_DETAIL:
                command = new LandlineDetailCommand().setDetailType(LandlineDetailType.CLI).withUri(url);
                break;

            case LINK_WIRELESS_DETAIL:
                command = new LandlineDetailCommand().setDetailType(LandlineDetailType.LINK_WIRELESS).withUri(url);
                break;

            case LINK_ACCOUNT_DETAIL:
                command = new LandlineDetailCommand().setDetailType(LandlineDetailType.LINK_ACCOUNT).withUri(url);
                break;

            case IBM: {
                // withUri is cast to BaseFragmentCommand, so setInternal(false) can mark the ibm
                // page as external.
                BaseFragmentCommand fragmentCommand = (BaseFragmentCommand) new IbmFragmentCommand().withUri(url);
                fragmentCommand.setInternal(false);
                command = fragmentCommand;
                break;
            }

            case OVERLAY_EDITORIAL: {
                command = new SmsCommand().withUri(url);
                break;
            }

            case FIND_YOUR_AGENT:
            case FIND_YOUR_AGENT_ANONYMOUS: {
                command = new LandingOverlayAction().withUri(url);
                break;
            }

            case BIOMETRIC_ACTIVATION: {
                // Both biometric dialogs share DialogCommand. The activation dialog can be
                // dismissed and the typ dialog cannot.
                command = new DialogCommand().setDismissable(true).withUri(url);
                break;
            }

            case BIOMETRIC_TYP: {
                command = new DialogCommand().setDismissable(false).withUri(url);
                break;
            }

            case BIOMETRIC_SPLASH: {
                command = new InfoDialogCommand().withUri(url);
                break;
            }

            case BIOMETRIC_INFO: {
                command = new BioInfoCommand().withUri(url);
                break;
            }

            case SNODO:
                command = new SnodoCommand().withUri(url);
                break;

            default:
                break;
        }

        // Unknown routes and routes that produced no command end up here
        if (command == null) {
            // Reached for the EMPTY code, for branches that built nothing and for default. The URI
            // text goes into the observer message.
            String name = "Impossibile visualizzare " + url.toString();

            command = new ObserverCommand().setMessage(name);
        }

        return command;
    }

    /**
     * Reduces the URI to a path with its query removed and accepts it when empty or when
     * UrlValidator recognises it as an operator or developer URL.
     */
    private static boolean isAllowedPath(Uri url) {
        String path = UriKt.stripQuery(DateFormatter.toPath(url)).toString();
        return path.isEmpty() || UrlValidator.isOperatorUrl(path) || UrlValidator.isDeveloperUrl(path);
    }

    /**
     * Exposes the route table to callers. Any matching exception is logged and turned into
     * NO_MATCH (-1), which is the same value as an unmatched URI.
     */
    public static int matchRoute(Uri url) {
        try {
            return routes.match(url);
        } catch (Throwable throwable) {
            Logger2.error(throwable.getLocalizedMessage());
            return UriMatcher.NO_MATCH;
        }
    }

}
