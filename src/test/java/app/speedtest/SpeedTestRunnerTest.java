package app.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkInfo;
import android.net.NetworkTemplate;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import app.action.BaseFragmentCommand;
import app.databinding.SpeedTestStartBinding3;
import app.databinding.SpeedtestHistoryBindingBase;
import app.di.AppComponent;
import app.di.AppServiceLocator;
import app.di.FragmentComponent;
import app.model.IxneBexModel;
import app.model.SpeedTestState;
import app.monitor.Monitor;
import app.navigation.UrlCommandParser;
import app.speedtest2.SpeedtestHistoryFragment;
import app.sync.SyncHelper;
import app.sync.SyncTask;
import fragments.BaseFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.BusinessApplication;
import ixnebex.IxneBexContext;
import ixnebex.ReportRetryTest;
import ixnebex.StateListener;
import results.TaskResult;
import runner.StartedApp;
import ixnebex.SdkProcess;
import speedtest3.SpeedTestLaunchFragment;
import speedtest3.SpeedTestResultFragment;

/**
 * The speed test through its screen: the app's production init of the SDK is refused, so
 * the SDK is started as its other tests do, with its speed test targets on a local server; the
 * screen the route opens is hosted in a FragmentActivity with the screens' graph MainActivity builds.
 * The website step needs the caller's WebView, which the screen does not give, so it runs
 * from the runner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BusinessApplication.class)
public class SpeedTestRunnerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /** The paths the local server was asked for. */
    private final List<String> asked = java.util.Collections.synchronizedList(new ArrayList<>());

    private final String backend = System.getProperty("backend.url");

    @After
    public void stopServer() {
        server.stop(0);
        if (backend != null) System.setProperty("backend.url", backend); else System.clearProperty("backend.url");
    }

    @Test
    public void theScreensStartRunsTheTestOnALocalServerShowsTheResultAndTheHistoryListsIt() throws Exception {
        String url = startSdkAndServer();
        configure(url, new JSONObject().put("tm.core.st.flag.dl", 1).put("tm.core.st.flag.ul", 1).put("tm.core.st.flag.httping", 1)
                .put("core.st.dl.cust.enabled", 1).put("core.st.dl.cust.url", url).put("core.st.dl.file.wifi", "/file.bin")
                .put("core.st.ul.cust.enabled", 1).put("core.st.ul.cust.url", url)
                .put("core.st.ping.http.cust.enabled", 1).put("core.st.ping.http.url", url + "/ping"));
        BaseFragment screen = openSpeedTestScreen();
        // The start page's button (its second text) shows its word and starts the test; its end shows the results page.
        assertTrue(textViews(find(screen, SpeedTestLaunchFragment.class).requireView(), new ArrayList<>()).get(1).length() > 0);
        assertEquals(R.id.guidelineStart, ((SpeedTestStartBinding3) StartedApp.field(find(screen, SpeedTestLaunchFragment.class), "binding")).topGuideline.getId());
        textViews(find(screen, SpeedTestLaunchFragment.class).requireView(), new ArrayList<>()).get(1).performClick();
        run(() -> find(screen, SpeedTestResultFragment.class) != null);
        List<String> shown = texts(find(screen, SpeedTestResultFragment.class).requireView());
        List<String> speeds = shown.stream().filter(t -> t.matches("[0-9]+,[0-9]Mbps")).collect(Collectors.toList());
        assertEquals(shown.toString(), 2, speeds.size());
        // The HTTP ping is the TCP handshake's time: on the loopback under a millisecond, which shows as "-"; the local server had its requests.
        assertTrue(shown.toString(), shown.get(2).matches("[0-9]+ms|-") && asked.contains("/ping"));
        // Above 10 Mbps (the loopback's speed) the list of what the line suits starts with ultra HD.
        assertEquals(app.getString(R.string.speedtest_result_quality_item_ultra_hd), shown.get(3));
        // The history tab lists the run with the download shown.
        TabLayout tabs = (TabLayout) ((ViewGroup) screen.requireView()).getChildAt(0);
        tabs.getTabAt(1).view.performClick();
        run(() -> find(screen, SpeedtestHistoryFragment.class) != null && texts(find(screen, SpeedtestHistoryFragment.class).requireView()).contains(speeds.get(0).replace("Mbps", " Mbps")));
        assertEquals(R.id.guidelineStart, ((SpeedtestHistoryBindingBase) StartedApp.field(find(screen, SpeedtestHistoryFragment.class), "binding")).guidelineStart.getId());
        // The run had no location (its row's lon and lat are 0.0), so the row offers no map.
        assertEquals(View.GONE, textViews(find(screen, SpeedtestHistoryFragment.class).requireView(), new ArrayList<>()).stream()
                .filter(t -> t.getText().toString().equals(app.getString(R.string.speed_test_history_item_show_more))).findFirst().get().getVisibility());
        // Opened again, the screen shows its start page: the last run's start and end are not taken as new ones.
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment reopened = (BaseFragment) ((BaseFragmentCommand) UrlCommandParser.resolveFragment(Uri.parse("myvfitbiz://view/native/speedtest"))).createFragment(again);
        reopened.setScreenName("");
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reopened).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, find(reopened, SpeedTestResultFragment.class));
        assertTrue(find(reopened, SpeedTestLaunchFragment.class) != null);
        textViews(find(reopened, SpeedTestLaunchFragment.class).requireView(), new ArrayList<>()).get(1).performClick();
        run(() -> find(reopened, SpeedTestResultFragment.class) != null);
    }

    /** The speed-test route's screen on its start page, shown as its command shows it. */
    private BaseFragment openSpeedTestScreen() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The settings reply enables the SDK's tests (ApiClient); MainActivity builds the screens' graph.
        IxneBexModel.getInstance().setEnabled(true);
        AppServiceLocator.component = FragmentComponent.builder()
                .appComponent(AppComponent.builder().module(AppServiceLocator.appModule).build()).build();
        // The route's fragment, named as its command names what it shows (BaseFragmentCommand.showFragment).
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment screen = (BaseFragment) ((BaseFragmentCommand) UrlCommandParser.resolveFragment(Uri.parse("myvfitbiz://view/native/speedtest"))).createFragment(activity);
        screen.setScreenName("");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        run(() -> find(screen, SpeedTestLaunchFragment.class) != null);
        return screen;
    }

    /** The results page's button runs the test again; a run that measures nothing lists none of the last run's uses. */
    @Test
    public void aSecondRunThatMeasuresNothingShowsNoneOfTheFirstRunsUses() throws Exception {
        String url = startSdkAndServer();
        configure(url, new JSONObject().put("tm.core.st.flag.dl", 1).put("core.st.dl.cust.enabled", 1).put("core.st.dl.cust.url", url).put("core.st.dl.file.wifi", "/file.bin"));
        BaseFragment screen = openSpeedTestScreen();
        textViews(find(screen, SpeedTestLaunchFragment.class).requireView(), new ArrayList<>()).get(1).performClick();
        run(() -> find(screen, SpeedTestResultFragment.class) != null);
        String ultraHd = app.getString(R.string.speedtest_result_quality_item_ultra_hd);
        assertTrue(texts(find(screen, SpeedTestResultFragment.class).requireView()).contains(ultraHd));
        // The second run's download finds no server.
        server.stop(0);
        Fragment first = find(screen, SpeedTestResultFragment.class);
        textViews(first.requireView(), new ArrayList<>()).get(4).performClick();
        run(() -> find(screen, SpeedTestResultFragment.class) != null && find(screen, SpeedTestResultFragment.class) != first);
        List<String> shown = texts(find(screen, SpeedTestResultFragment.class).requireView());
        assertEquals(shown.toString(), "-", shown.get(0));
        assertTrue(shown.toString(), !shown.contains(ultraHd));
    }

    /**
     * The step's report carries the app's traffic over the page's load, as the system's network stats service
     * reports it (a test-side service behind the framework's NetworkStatsManager, which Robolectric doesn't give):
     * the SIM's mobile bytes, asked for by its subscriber id, and the Wi-Fi bytes. The DNS step's timed lookup goes into the same report.
     */
    @Test
    public void theWebsiteStepTimesTheLocalPageInTheCallersWebView() throws Exception {
        String imsi = "222100000000001";
        int uid = app.getApplicationInfo().uid;
        long[] bytes = {1000, 100};
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(INetworkStatsSession.class.getClassLoader(),
                new Class<?>[] {INetworkStatsSession.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getSummaryForAllUid")) return null;
                    NetworkTemplate template = (NetworkTemplate) args[0];
                    long rx = template.getMatchRule() == NetworkTemplate.MATCH_WIFI ? bytes[1] : template.getSubscriberIds().contains(imsi) ? bytes[0] : 0;
                    return new android.net.NetworkStats(0, 1).insertEntry(null, uid, 0, 0, rx, 1, rx / 10, 1, 0);
                });
        Shadows.shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, new NetworkStatsManager(app, (INetworkStatsService) Proxy.newProxyInstance(
                INetworkStatsService.class.getClassLoader(), new Class<?>[] {INetworkStatsService.class}, (proxy, method, args) -> session)));
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setHasCarrierPrivileges(true);
        String url = startSdkAndServer();
        // Before the page, the DNS step times a lookup at a local DNS server.
        java.net.DatagramSocket dns = new java.net.DatagramSocket(0);
        speedtest.task.DnsTaskTest.answer(dns, 1);
        configure(url, new JSONObject().put("tm.core.st.flag.web", 1).put("tm.core.st.flag.forcedweb", 1).put("core.st.web.cust.ea", 1).put("core.st.web.cust", url)
                .put("tm.core.st.flag.dnsrequest", 1).put("core.st.dns.cust.ea", 1).put("core.st.dns.cust", "127.0.0.1").put("core.st.dns.port", dns.getLocalPort())
                .put("core.st.dns.cnt", 1).put("core.st.dns.lookup", "speed.example"));
        // The report's upload is refused (the local server's answer is no server's), so it stays queued.
        System.setProperty("backend.url", url);
        List<String> ends = new ArrayList<>();
        // Robolectric's WebView fetches nothing; the test gives its client the page's start and finish.
        WebView page = new WebView(app);
        AvailabilityResult caller = caller(page, ends);
        SpeedTestState.INSTANCE.reload();
        assertTrue(new SpeedTestRunnerBuilder(app, caller).setLocationEnabled(false).setReportEnabled(true).build().startSpeedtest());
        run(() -> url.equals(page.getUrl()));
        // The page uses 3000 mobile and 2000 Wi-Fi bytes; the SDK's per-app counts are read at most every 2 s.
        bytes[0] += 3000;
        bytes[1] += 2000;
        Thread.sleep(2100);
        Shadows.shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, url);
        run(() -> ends.stream().anyMatch(e -> e.equals("finish") || e.startsWith("not ") || e.startsWith("cancel ")));
        assertEquals(ends.toString(), 2, ends.size());
        assertTrue(ends.get(0), ends.get(0).startsWith("WEBSITE") && ends.get(0).contains("valid=true"));
        run(() -> ReportRetryTest.queuedReports().contains("WebDownload{"));
        assertTrue(ReportRetryTest.queuedReports(), ReportRetryTest.queuedReports().contains("rxUid{5000}txUid{500}"));
        assertTrue(ReportRetryTest.queuedReports(), ReportRetryTest.queuedReports().contains("\"lookUpDomain\":\"speed.example\"")
                && ReportRetryTest.queuedReports().contains("\"isSuccessful\":true,\"serverResponse\":\"10.1.2.3\""));
        dns.close();
    }

    /** A run on mobile data keeps, with its result, the name of the network it ran on (its networkprovider). */
    @Test
    public void aRunOnMobileDataStoresTheNetworksName() throws Exception {
        String url = startSdkAndServer();
        configure(url, new JSONObject().put("tm.core.st.flag.httping", 1).put("core.st.ping.http.cust.enabled", 1).put("core.st.ping.http.url", url + "/ping"));
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("vodafone IT");
        List<String> ends = new ArrayList<>();
        AvailabilityResult caller = caller(null, ends);
        SpeedTestState.INSTANCE.reload();
        assertTrue(new SpeedTestRunnerBuilder(app, caller).setLocationEnabled(false).setReportEnabled(true).build().startSpeedtest());
        run(() -> ends.contains("finish") || ends.stream().anyMatch(e -> e.startsWith("not ") || e.startsWith("cancel ")));
        assertEquals(ends.toString(), "finish", ends.get(ends.size() - 1));
        run(() -> !SyncHelper.getAll().isEmpty());
        assertEquals("vodafone IT", ((SyncTask) SyncHelper.getAll().get(0)).getName());
    }

    /** The speed test's caller: its WebView, and each step's end, a refusal, a cancel or the finish in ends. */
    private static AvailabilityResult caller(WebView page, List<String> ends) {
        return new AvailabilityResult() {
            @Override public WebView getWebView() { return page; }
            @Override public void onStart(String time) {}
            @Override public void onServerRequestStart() {}
            @Override public void onServerRequestFinish() {}
            @Override public void onTaskStart(SpeedTestRunner.TestType type) {}
            @Override public void onTaskProgress(SpeedTestRunner.TestType type, double progress, double value) {}
            @Override public void onTaskFinish(SpeedTestRunner.TestType type, TaskResult result) { ends.add(type + " " + result); }
            @Override public void onNotStarted(AvailabilityStatus status) { ends.add("not started " + status); }
            @Override public void onCancel(String time, CancelReason reason) { ends.add("cancel " + reason); }
            @Override public void onFinish(String time) { ends.add("finish"); }
        };
    }

    /** Starts the SDK as its tests do, on a Wi-Fi network with location granted, and a local server. */
    private String startSdkAndServer() throws Exception {
        SdkProcess.reset();
        new IxneBexContext(app, IxneBexContext.Environment.PRE_PRODUCTION).init();
        IxneBexContext.start(new StateListener() {
            @Override public void onReady() {}
            @Override public void onActive() {}
            @Override public void onStopped() {}
            @Override public void onStopReady() {}
            @Override public void onError(StateError error) {}
            @Override public void onStateChanged() {}
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            try (InputStream in = exchange.getRequestBody(); OutputStream out = exchange.getResponseBody()) {
                in.transferTo(OutputStream.nullOutputStream());
                boolean file = exchange.getRequestURI().getPath().endsWith(".bin");
                exchange.sendResponseHeaders(200, file ? 1 << 20 : 4);
                out.write(file ? new byte[1 << 20] : "pong".getBytes());
            } catch (Exception ignored) {
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The speed test's settings: only the steps the test turns on run, against the local server. */
    private static void configure(String url, JSONObject steps) throws Exception {
        JSONObject config = new JSONObject().put("tm.core.st.flag.dl", 0).put("tm.core.st.flag.ul", 0).put("tm.core.st.flag.httping", 0)
                .put("tm.core.st.flag.ping", 0).put("tm.core.st.flag.web", 0).put("tm.core.st.flag.feedback", 0)
                .put("tm.core.st.requestmapping", 0).put("core.st.urls", new org.json.JSONArray().put("0;" + url + ";;"));
        for (String key : steps.keySet()) {
            config.put(key, steps.get(key));
        }
        Monitor.getConfig().getStConfig().fromJson(config);
    }

    /** Lets the clock, the main looper and the SDK's threads run until the condition holds, 100 s of its clock at most. */
    private static void run(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 1000 && !until.getAsBoolean(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(until.getAsBoolean());
    }

    private static Fragment find(Fragment parent, Class<?> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            Fragment found = type.isInstance(child) ? child : find(child, type);
            if (found != null && found.getView() != null) return found;
        }
        return null;
    }

    private static List<TextView> textViews(View view, List<TextView> into) {
        if (view instanceof TextView) into.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            textViews(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : textViews(view, new ArrayList<>())) {
            if (text.getText().length() > 0) texts.add(text.getText().toString());
        }
        return texts;
    }
}
