package app.speedtest;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.cellinfo.CellLocationInfo;
import app.cellinfo.MultiRatCellLocation;
import app.device.DeviceInfo;
import app.device4.NetworkUtils;
import app.monitor.Monitor;
import app.speedtest.AvailabilityResult.AvailabilityStatus;
import app.speedtest.AvailabilityResult.CancelReason;

import apilog.ApiLogStore;

import jalbelia.PageLoadTimingClient;

import network.NetworkTypes;

import platform.bridge.TelephonyInfo;

import results.PingResult;
import results.TaskResult;
import results.ThroughputResult;
import results.WebsiteResult;

import speedtest.BundleCallback;
import speedtest.SpeedTestConfig;
import speedtest.SpeedTestController;

/**
 * Runs steps one at a time: each completion callback calls onRun, which starts the next pending
 * task, then the website, then the DNS lookup.
 */
public class SpeedTestRunner extends BaseSpeedTest {

    private int websiteAttempts;
    private final SpeedTestController engine;
    private NetworkInfo info;
    private AvailabilityResult callback;
    private ThroughputResult downloadTask;
    private ThroughputResult uploadTask;
    private PingResult pingHttpTask;
    private PingResult pingIcmpTask;
    private WebsiteResult websiteTask;
    /**
     * Step ids indexed by TestType ordinal for the first five types; 0 means not pending. The
     * website uses webpageTaskId.
     */
    private int[] pendingTasks;
    private int startTaskId;
    private int dnsTaskId;
    private int webpageTaskId;

    /**
     * Maps a pendingTasks index to its TestType; must follow the enum order.
     */
    private TestType[] taskOrder;
    // Ring buffer of the last two instant measures
    private int[] instantMeasures;
    private int instantIndex;
    private int errorCode;
    private Location location;
    private final BundleCallback listener;

    SpeedTestRunner(Context context, AvailabilityResult callback, SpeedTestConfig config) {
        super(context, config);
        pendingTasks = new int[]{0, 0, 0, 0, 0};
        taskOrder = new TestType[]{TestType.DOWNLOAD, TestType.UPLOAD, TestType.PING_HTTP, TestType.PING_ICMP, TestType.PING_DNS, TestType.WEBSITE};
        // MIN_VALUE marks a slot with no measure received.
        instantMeasures = new int[]{Integer.MIN_VALUE, Integer.MIN_VALUE};
        instantIndex = 0;

        this.listener = new BundleCallback() {
            @Override
            public void onResult(int what, int arg1, Bundle bundle) {
                // Progress is reported for every message before the dispatch below.
                SpeedTestRunner.this.notifyTaskProgress(what, arg1, bundle);
                switch (what) {
                    case 0:
                        if (SpeedTestRunner.this.callback != null) {
                            SpeedTestRunner.this.callback.onStart(Long.toString(SpeedTestRunner.this.engine.getTestStartTime()));
                            SpeedTestRunner.this.log("onSpeedtestDidStart", SpeedTestRunner.this.engine.getTestStartTime());
                        }

                        // The start event triggers the first pending task.
                        SpeedTestRunner.this.onRun();
                        break;
                    case 2:
                        SpeedTestRunner.this.onTestEnd(bundle);
                        break;
                    case 24:
                        if (bundle.containsKey("INSTANT_MEASURE")) {
                            // The index alternates 0, 1, 0, so measures 5, 7, 9 leave [9, 7];
                            // slots are positions, not oldest and newest.
                            SpeedTestRunner.this.instantMeasures[SpeedTestRunner.this.instantIndex] = bundle.getInt("INSTANT_MEASURE", 0);
                            SpeedTestRunner.this.instantIndex = (SpeedTestRunner.this.instantIndex + 1) % 2;
                        }
                        break;
                    case 102:
                        SpeedTestRunner.this.onDownloadDone(what);
                        break;
                    case 103:
                        SpeedTestRunner.this.onDownloadDone(what);
                        break;
                    case 202:
                        SpeedTestRunner.this.onUploadDone(what);
                        break;
                    case 203:
                        SpeedTestRunner.this.onUploadDone(what);
                        break;
                    case 300:
                        SpeedTestRunner.this.onIcmpPingDone();
                        break;
                    case 312:
                        SpeedTestRunner.this.onHttpPingDone();
                        break;
                    case 400:
                        SpeedTestRunner.this.onWebsiteDone();
                        break;
                    case 602:
                        SpeedTestRunner.this.onTaskWait();
                        break;
                    case 802:
                        SpeedTestRunner.this.onTaskRetry();
                        break;
                    case 1001:
                        if (SpeedTestRunner.this.callback != null) {
                            SpeedTestRunner.this.callback.onServerRequestStart();
                            SpeedTestRunner.this.log("onSpeedtestServerRequestDidStart");
                        }
                        break;
                    case 1000:
                        if (SpeedTestRunner.this.callback != null) {
                            SpeedTestRunner.this.callback.onServerRequestFinish();
                            SpeedTestRunner.this.log("onSpeedtestServerRequestDidFinish");
                        }
                        break;
                    case 1002:
                        SpeedTestRunner.this.onSkipped(bundle);
                        break;
                    default:
                        break;
                }
                // Codes 501 to 509 are kept so fillResult marks the current task invalid; onRun
                // resets it before each task.
                if (what >= 501 && what <= 509) {
                    SpeedTestRunner.this.errorCode = what;
                }
            }
        };
        this.callback = callback;
        this.config = config;
        this.engine = SpeedTestController.create(context, config, this.getReporter());
        this.engine.setListener(this.listener);
        if (config.isDlEnabled()) {
            this.pendingTasks[TestType.DOWNLOAD.ordinal()] = 2;
        }
        if (config.isUlEnabled()) {
            this.pendingTasks[TestType.UPLOAD.ordinal()] = 3;
        }
        if (config.isHttpingEnabled()) {
            this.pendingTasks[TestType.PING_HTTP.ordinal()] = 6;
        }
        if (config.isPingEnabled()) {
            this.pendingTasks[TestType.PING_ICMP.ordinal()] = 4;
        }
        if (config.isDnsRequestEnabled()) {
            this.pendingTasks[TestType.PING_DNS.ordinal()] = 12;
        }
        // 0 makes the first onRun run the start step; it is then set to -1.
        this.startTaskId = 0;
        this.webpageTaskId = config.isWebEnabled() ? 5 : 0;
        this.dnsTaskId = config.isFeedbackEnabled() ? 10 : 0;
    }

    private NetworkInfo buildInfo() {
        NetworkInfo info = new NetworkInfo();
        info.wifiConnected = NetworkUtils.isWifiConnected();
        try {
            TelephonyInfo deviceInfo = DeviceInfo.getNetworkStateProvider();
            String mcc = deviceInfo.getSubscriberIdString2();
            // Falls back to the SIM country when shorter than 3. The first three characters become
            // mcc, the rest mnc: "12345" gives "123" and "45".
            if (mcc.length() < 3) {
                mcc = deviceInfo.getSimCountry();
            }
            int length = mcc.length();
            if (length >= 3) {
                info.mcc = mcc.substring(0, 3);
                if (length > 3) {
                    info.mnc = mcc.substring(3);
                }
            }

            CellLocationInfo cellLocation = Monitor.getTrackingData(deviceInfo);
            if (cellLocation != null) {
                if (cellLocation instanceof MultiRatCellLocation) {
                    MultiRatCellLocation location = (MultiRatCellLocation) cellLocation;
                    info.cellId = toHex(location.getCellId());
                    info.areaCode = String.valueOf(location.getAreaCode());
                }
                info.radioType = NetworkTypes.toName(cellLocation.getRadioTypeCode());
            }
        } catch (Exception ignored) {
        }

        // Location is refreshed even when the telephony lookup failed.
        this.location = this.engine.getFreshLocation();
        return info;
    }

    private void startDns() {
        this.engine.runTestStep(this.dnsTaskId);
        // Cleared so the lookup runs only once.
        this.dnsTaskId = 0;
    }

    private void reportNullWebView() {
        // 508 lies in the 501 to 509 error range, so the website result is marked invalid.
        this.errorCode = 508;
        NullPointerException exception = new NullPointerException("WebView is null");

        Log.e("SpeedTest", "SpeedTestListener#getWebView returns null!", exception);
        Monitor.logError(exception);
    }

    private void onTaskRetry() {
        this.onRun();
    }

    private void onTaskWait() {
        this.onRun();
    }

    private void onHttpPingDone() {
        this.pingHttpTask = new PingResult();
        this.fillResult(this.pingHttpTask);
        this.pingHttpTask.setMin(this.engine.getDelayMin());
        this.pingHttpTask.setAvg(this.engine.getDelayAvg());
        this.pingHttpTask.setDeviation(this.engine.getTrimmedDelay());
        if (this.callback != null) {
            this.callback.onTaskFinish(TestType.PING_HTTP, pingHttpTask);
            this.log("onSpeedtestTaskDidFinish", new Object[]{TestType.PING_HTTP, this.pingHttpTask});
        }

        this.onRun();
    }

    private void onIcmpPingDone() {
        this.pingIcmpTask = new PingResult();
        this.fillResult(this.pingIcmpTask);
        this.pingIcmpTask.setMin(this.engine.getLatencyMin());
        this.pingIcmpTask.setAvg(this.engine.getLatencyAvg());
        this.pingIcmpTask.setDeviation(this.engine.getJitter());
        if (this.callback != null) {
            this.callback.onTaskFinish(TestType.PING_ICMP, pingIcmpTask);
            this.log("onSpeedtestTaskDidFinish", new Object[]{TestType.PING_ICMP, this.pingIcmpTask});
            this.engine.getConnectionInfo();
        }

        this.onRun();
    }

    private void onWebsiteDone() {
        // Only the first completion per load is handled; startWebsite resets the count.
        if (this.websiteAttempts == 0) {
            ++this.websiteAttempts;
            this.websiteTask = new WebsiteResult();
            this.fillResult(this.websiteTask);
            this.websiteTask.setDuration(this.engine.getTestDuration());
            if (this.callback != null) {
                WebView webView = this.callback.getWebView();
                if (webView != null) {
                    // Detaches the timing client so later page events are not reported.
                    webView.setWebViewClient(null);
                }

                this.callback.onTaskFinish(TestType.WEBSITE, websiteTask);
                this.log("onSpeedtestTaskDidFinish", new Object[]{TestType.WEBSITE, this.websiteTask});
            }

            this.onRun();
        }
    }

    private void startWebsite() {
        WebView view = null;
        if (this.callback != null) {
            this.callback.onTaskStart(TestType.WEBSITE);
            view = this.callback.getWebView();
        }

        if (view != null) {
            PageLoadTimingClient timingClient = this.engine.createReporter();
            view.setWebViewClient(timingClient);
            view.setOnTouchListener(null);
            view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            view.clearCache(true);
            if (this.config.isWebpagesJsEnable()) {
                view.getSettings().setJavaScriptEnabled(true);
            }

            this.engine.runTestStep(this.webpageTaskId);
            // Cleared so onRun does not start the website again.
            this.webpageTaskId = 0;
            this.websiteAttempts = 0;
            try {
                // The timeout starts before loading; a failing load is only logged.
                timingClient.startTimeout();
                view.loadUrl(this.engine.getTestUrl());
            } catch (Exception exception) {
                Monitor.logError(exception);
            }

        } else {
            // Without a WebView the step is finished at once with an error, so the sequence
            // continues.
            this.reportNullWebView();
            this.webpageTaskId = 0;
            this.websiteAttempts = 0;
            this.onWebsiteDone();
        }
    }

    /**
     * Download 101 to 199, upload 201 to 299, ICMP 301 to 309, HTTP 311 to 312, website 401 to
     * 403. Other codes, including the done codes 300 and 400, give null and no progress.
     */
    private static TestType taskForCode(int code) {
        if (100 < code && code < 200) {
            return TestType.DOWNLOAD;
        } else if (200 < code && code < 300) {
            return TestType.UPLOAD;
        } else if (300 < code && code < 310) {
            return TestType.PING_ICMP;
        } else if (310 < code && code <= 312) {
            return TestType.PING_HTTP;
        } else if (400 < code && code <= 403) {
            return TestType.WEBSITE;
        }
        return null;
    }

    static String toHex(long hex) {
        return Long.toHexString(hex);
    }

    private void notifyTaskProgress(int code, double progress, Bundle bundle) {
        TestType task;
        long result;
        if ((task = taskForCode(code)) != null && this.callback != null) {
            if ((task == TestType.DOWNLOAD) || task == TestType.UPLOAD) {
                // Throughput tasks report the average; others report the instant value.
                result = bundle.getLong("AVERAGE_MEASURE", 0);
            } else {
                result = bundle.getLong("INSTANT_MEASURE", 0);
            }
            // Progress arrives as a percentage: 50 becomes 0.5.
            this.callback.onTaskProgress(task, progress / 100, result);
            this.log("onSpeedtestTask", task, progress / 100, result);
        }
    }


    private void cancelWithReason(CancelReason reason) {
        super.cancel();
        // Reports stay enabled unless the user cancelled.
        this.engine.reportEnabled = reason != CancelReason.CANCELED_BY_USER;
        this.engine.abort();
        this.engine.unregisterListener();
        if (this.callback != null) {
            this.callback.onCancel(Long.toString(this.engine.getTestStartTime()), reason);
            this.log("onSpeedtestDidCancel", this.engine.getTestStartTime(), reason.name());
        }
        // Cleared so no callback fires after a cancel.
        this.callback = null;
        if (this.hasPermissions()) {
            // requestCancel is sent at most once; started stays true afterwards.
            if (!super.started) {
                this.engine.requestCancel(reason);
            }

            super.started = true;
        }
    }


    private void fillResult(TaskResult result) {
        result.setStartInfo(this.info);
        result.setEndInfo(buildInfo());
        result.getPrimaryMeasure().setValue(this.instantMeasures[0]);
        result.getSecondaryMeasure().setValue(this.instantMeasures[1]);
        result.setStartTime(this.engine.getStartTime());
        // Valid only when not cancelled and no error code was recorded.
        result.setValid(!super.cancelled && this.errorCode <= 0);
    }

    private void onDownloadDone(int code) {
        this.downloadTask = new ThroughputResult();
        this.fillResult(this.downloadTask);
        this.downloadTask.setResult(this.engine.getClientDownloadResult());
        if (this.callback != null) {
            TestType type = TestType.DOWNLOAD;
            this.callback.onTaskFinish(type, downloadTask);
            this.log("onSpeedtestTaskDidFinish", type + " " + this.downloadTask.toString());
        }
        // With skip set, a 103 finish stops the sequence; 102 always continues.
        if (!(code == 103 && this.config.isSkip())) {
            this.onRun();
        }
    }

    private void onTestEnd(Bundle bundle) {
        // Unregistered first so no further events arrive while callbacks run.
        this.engine.unregisterListener();
        if (this.callback != null) {
            String time = Long.toString(this.engine.getTestStartTime());
            // The presence of a cancel reason decides between cancel and finish.
            if (bundle.containsKey("CANCEL_REASON")) {
                CancelReason reason = CancelReason.fromCode(bundle.getInt("CANCEL_REASON"));
                this.callback.onCancel(time, reason);
                this.log("onSpeedtestDidCancel", time, reason);
            } else {
                this.callback.onFinish(time);
                this.log("onSpeedtestDidFinish", time);
            }
        }

        this.engine.clearListener();
        this.callback = null;
    }

    private void onUploadDone(int code) {
        this.uploadTask = new ThroughputResult();
        this.fillResult(this.uploadTask);
        this.uploadTask.setResult(this.engine.getClientUploadResult());

        if (this.callback != null) {
            TestType type = TestType.UPLOAD;
            this.callback.onTaskFinish(type, uploadTask);
            this.log("onSpeedtestTaskDidFinish", new Object[]{type, this.uploadTask});
        }

        // With skip set, a 203 finish stops the sequence; 202 always continues.
        if (code != 203 || !this.config.isSkip()) {
            this.onRun();
        }
    }

    public void cancelSpeedtest() {
        ApiLogStore.recordCall("SpeedTest", "cancelSpeedtest", ApiLogStore.getCurrentTime());

        this.cancel();
    }

    public boolean startSpeedtest() {
        long time = ApiLogStore.getCurrentTime();
        try {
            return this.startInternal();
        } finally {
            ApiLogStore.recordCallRange("SpeedTest", "startSpeedtest", time, ApiLogStore.getCurrentTime());
        }
    }

    @Override
    protected void cancel() {
        this.cancelWithReason(CancelReason.CANCELED_BY_USER);
    }

    @Override
    protected void reportError(AvailabilityStatus status) {
        if (this.callback != null) {
            this.callback.onNotStarted(status);
            this.log("onSpeedTestDidNotStart", status);
        }

    }

    @Override
    protected void onRun() {
        super.onRun();
        // The first call only runs the start step; tasks begin after the start event. Without a
        // network it reports an error and still moves past this step.
        if (this.startTaskId >= 0) {
            if (NetworkUtils.isNetworkConnected()) {
                this.engine.runTestStep(this.startTaskId);
            } else {
                this.reportError(AvailabilityStatus.NETWORK_NOT_CONNECTED);
            }
            this.startTaskId = -1;
            return;
        }
        // Per-task state is reset so one task's values do not leak into the next.
        this.errorCode = 0;
        this.instantMeasures[0] = Integer.MIN_VALUE;
        this.instantMeasures[1] = Integer.MIN_VALUE;
        this.instantIndex = 0;
        this.info = this.buildInfo();

        // Run the next pending task, one per call
        for (int i = 0; i < this.pendingTasks.length; i++) {
            int taskId = this.pendingTasks[i];
            if (taskId > 0) {
                this.pendingTasks[i] = 0;
                if (NetworkUtils.isNetworkConnected()) {
                    if (this.callback != null) {
                        this.callback.onTaskStart(this.taskOrder[i]);
                        this.log("onSpeedtestTaskDidStart", new Object[]{this.taskOrder[i].toString()});
                    }

                    this.engine.runTestStep(taskId);
                } else {
                    // Losing the network mid-sequence cancels the whole test.
                    this.cancelWithReason(CancelReason.CANCELED_RADIO_OFF);
                }
                // One task per call; the next onRun comes from that task's completion.
                return;
            }
        }

        if (this.webpageTaskId > 0) {
            if (NetworkUtils.isNetworkConnected()) {
                this.startWebsite();
            } else {
                this.cancelWithReason(CancelReason.CANCELED_RADIO_OFF);
            }
            return;
        }

        if (this.dnsTaskId > 0) {
            if (NetworkUtils.isNetworkConnected()) {
                this.startDns();
            } else {
                this.cancelWithReason(CancelReason.CANCELED_RADIO_OFF);
            }
            return;
        }

        // Reached only when nothing is left; resetCancel runs once.
        if (!super.started) {
            this.engine.resetCancel();
        }

        super.started = true;
    }

    @Override
    protected boolean startInternal() {
        boolean started = super.startInternal();
        if (started) {
            // The listener is registered only when the start was accepted.
            this.engine.registerListener();
        }

        return started;
    }

    /**
     * Order must match the pendingTasks indexes and taskOrder.
     */
    public static enum TestType {
        DOWNLOAD,
        UPLOAD,
        PING_HTTP,
        PING_ICMP,
        PING_DNS,
        WEBSITE
    }
}
