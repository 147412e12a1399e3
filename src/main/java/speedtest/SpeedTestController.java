/*
 * Runs one speed-test session as a chain of steps on the thread that owns its Handler: server
 * refresh and an availability check, then an RTT pre-download, download, upload, ICMP and gateway
 * pings with router probing, HTTP ping, DNS, web timing, video and server feedback. runTestStep
 * starts a step, or falls through to the next one when the step is disabled or gated. The worker
 * tasks and test clients are given the handler, and handleMessage folds the codes they post into
 * shared fields, the SyncTask result and a text log, then forwards a code, status and Bundle to
 * the BundleCallback. Each step writes one section into logBuffer, which is closed and appended to
 * resultBuffer; any finish or cancel posts MSG_SEND_REPORT, which uploads the payload and stops
 * the run.
 */
package speedtest;

import android.content.Context;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import app.autotest.AutoSpeedTask;
import app.cellinfo.CellLocationInfo;
import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.LocationUtils;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.ixnebex.FeatureConfig;
import app.http.timing.ConnectionResult;
import app.http.timing.HttpQueryResult;
import app.http.timing.PingResult;
import app.http.timing.QueryResult;
import app.http.timing.UpnpQueryResult;
import app.json.JsonBuilder;
import app.location.LocationTracker2;
import app.monitor.EnvelopeBuilder;
import app.monitor.Monitor;
import app.monitor.MonitorCore;
import app.monitor.TrafficStatsCache;
import app.monitor.VersionChange;
import app.report.ServerHelper;
import app.report.UploadConfig;
import app.speedtest.AvailabilityResult;
import app.speedtest.ConnectionTypeMapper;
import app.sync.SyncHelper;
import app.sync.SyncReason;
import app.sync.SyncTask;
import app.time.DateUtils;
import app.wifi.WifiInfoSnapshot;
import apilog.SpeedTestLog;
import cell.signal.SignalInfo;
import com.ixnebex.util.DnsAddressHelper;
import com.ixnebex.util.NetworkGenerationMapper;
import device.telemetry.SpeedTestStats;
import jalbelia.DnsRequestResult;
import jalbelia.DnsResultList;
import jalbelia.HttpResultList;
import jalbelia.NetworkInfo2;
import jalbelia.NetworkLimits;
import jalbelia.PageLoadTimingClient;
import jalbelia.PingParser;
import jalbelia.RouterVendorRegistry;
import jalbelia.SampleBuffer;
import media.stream.StreamInfo;
import media.stream.StreamLink;
import speedtest.config.DnsServer;
import speedtest.config.ServerRegistry;
import speedtest.task.DnsTask;
import speedtest.task.EasyboxTask;
import speedtest.task.FritzboxTask;
import speedtest.task.PingHttpTask;
import speedtest.task.PingTask;
import speedtest.task.PreDownloadTask;
import speedtest.task.ServerConfigTask;
import speedtest.task.SpeedTestListener;
import speedtest.task.StoppableTask;
import speedtest.task.VideoTestTask;
import speedtest2.SpeedTestClient;
import telephony.LocationListener2;
import telephony.SpeedometerRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives three kinds of callbacks: handler messages, signal and cell updates once
 * registerListener has been called, and server feedback from SpeedTestClient. All of them meet in
 * the same handler queue, so field updates happen on the handler's thread.
 */
public final class SpeedTestController implements Handler.Callback, LocationListener2, SpeedTestClient.Callback2 {
    /**
     * Codes for messages this class posts to itself; other codes in handleMessage arrive from the
     * worker tasks. MSG_START_PING has no case of its own, so it is only forwarded to the
     * listener.
     */
    private static final int MSG_STOP_SPEED_TEST = 2;
    private static final int MSG_SEND_REPORT = 1;
    private static final int MSG_START_PING = 0;
    private static final int MSG_START_ICMP_SERIES = 301;
    private static final int MSG_ICMP_TIMEOUT = 302;
    private static final int MSG_ICMP_TIMER = 303;
    private static final int MSG_START_ICMP_WIFI_ONLY = 304;

    /**
     * Step identifiers accepted by runTestStep. They are not in run order; the fall-through chain
     * in runTestStep defines which step follows a skipped one.
     */
    private static final byte STATE_START_APP = 0;
    private static final byte STATE_START_UPDATE_SERVERS = 9;
    private static final byte STATE_START_PING_RTT = 1;
    private static final byte STATE_START_DOWNLOAD = 2;
    private static final byte STATE_START_UPLOAD = 3;
    private static final byte STATE_START_PING_ICMP = 4;
    private static final byte STATE_START_WEB = 5;
    private static final byte STATE_START_PING_HWLM = 6;
    private static final byte STATE_START_VIDEO = 8;
    private static final byte STATE_PING_DNS = 12;
    private static final byte STATE_START_FEEDBACK = 10;
    private static final byte STATE_STOP_APP = 11;
    /**
     * A ping or HTTP-delay minimum at or above this value is treated as a timeout, so its
     * statistics are logged but not written into the result.
     */
    private static final double TIMEOUT_DETECT_TIME = 30000;

    /**
     * Capacity of sampleSets; the message handling in this class only ever fills slot 0.
     */
    private final static int SAMPLE_MAX_NUM = 128;
    private String sessionId;
    private final ServerRegistry serverSelector;
    private final SampleBuffer[] sampleSets;
    private final HttpResultList pingResults = new HttpResultList();
    private final DnsResultList requestList = new DnsResultList();
    private final Context context;
    private final SpeedTestConfig config;
    private final Handler handler;
    private final SpeedTestStats statistics;
    private final SpeedometerRegistry stateWatcher;
    /**
     * Holds the section of the step now running. Each start method clears it and opens a "Name{"
     * header, and the matching collector closes it with "}" before copying it into resultBuffer.
     */
    private final StringBuilder logBuffer = new StringBuilder(8192);
    /**
     * Accumulates every finished section for the whole session. resetState and submitResults empty
     * it, and buildPayload sends it as the report body.
     */
    private final StringBuilder resultBuffer = new StringBuilder();
    private AvailabilityResult.CancelReason cancelReason = AvailabilityResult.CancelReason.NONE;
    private ConnectionType connectionType = ConnectionType.UNKNOWN;
    private int clientDownloadResult = -1;
    private int clientUploadResult = -1;
    private long startTime;
    private Thread workerThread;
    private StoppableTask workerTask;
    private SpeedTestListener downloadTest;
    private String testUrl;
    private long testStartTime;
    private SyncTask result;
    private BundleCallback listener;

    private SpeedTestListener uploadTest;
    private JSONObject serverResponse;

    /**
     * Latency and delay statistics start at -1 and are reset to 0 by resetState or by the start
     * method of their own step, so -1 is seen only before any run.
     */
    private double latencyAvg = -1;

    private double jitter;
    private double latencyMin = -1;
    private double latencyMax = -1;
    private int testDuration = -1;
    private double trimmedDelay;
    private double delayAvg = -1;
    private double delayMin = -1;
    private double delayMax = -1;

    private int errorCode;
    private int responseErrorCode;
    private int sampleCount;
    private int uploadAvg = -1;
    public boolean reportEnabled = true;
    private int serverDownload;
    private int downloadAvg = -1;
    private int serverUpload;
    String errorMessage;
    private int updateCount;
    private MediaPlayer mediaPlayer;
    private VideoTestTask videoTest = null;
    /**
     * Keeps the HTTP-ping error code after computeDelayStats resets errorCode to 0, so
     * submitResults can still mark the report for immediate sending.
     */
    private int savedErrorCode;
    private SignalInfo activeNetwork;
    private long totalRxBytes;
    private long totalTxBytes;
    private long mobileRxBytes;
    private long mobileTxBytes;
    /**
     * Network snapshots taken at the session start and before each enabled step; submitResults
     * reduces them to a single technology value for the stored result.
     */
    private List eventList = new ArrayList();
    private final NetworkLimits dataLimits;
    private long uidRxBytes;
    private long uidTxBytes;
    private LocationTracker2 locationProvider;
    /**
     * Set by abort or by finishTest(true). While set, collectors log errorCode 500 and end the
     * session instead of continuing, and submitResults clears it again.
     */
    private boolean cancelled;
    private final int appUid;
    private final SpeedTestLog extraData;
    private int downloadP50 = -1;
    private int downloadP60 = -1;
    private int uploadP50 = -1;
    private int uploadP60 = -1;
    private QueryResult connectionInfo;
    private WifiInfoSnapshot networkInfo = null;
    private RouterVendorRegistry.RouterVendor networkType = RouterVendorRegistry.RouterVendor.UNKNOWN;
    /**
     * Private; instances come from the create factories. dataLimits and serverSelector are built
     * from the same config, so later changes to that config object are visible to them.
     */
    private SpeedTestController(Context context, SpeedTestConfig config, SpeedTestLog extraData) {
        this.statistics = SpeedTestStats.instance;
        this.context = context;
        this.config = config;
        this.dataLimits = new NetworkLimits(this.config);

        // Handler(Callback) binds to the calling thread's Looper, so the controller must be built
        // on a Looper thread, and every handleMessage call runs there.
        this.handler = new Handler(this);

        this.serverSelector = new ServerRegistry(this.config);
        this.sampleSets = new SampleBuffer[SAMPLE_MAX_NUM];
        this.appUid = context.getApplicationInfo().uid;
        this.extraData = extraData;
        this.stateWatcher = Monitor.getInstance().getScheduler().getLegacyMonitor();
    }

    /**
     * Records the current network state, tagged with whether Wi-Fi is connected, for the
     * technology choice made at submission.
     */
    private void addNetworkInfo() {
        final NetworkInfo2 event = NetworkInfo2.create(NetworkUtils.isWifiConnected());
        eventList.add(event);
    }

    /**
     * Keeps per-day test counters. For example, if the last test ran today and the stored counters
     * are wifi 3 and mobile 1, a test on Wi-Fi stores wifi 4 and mobile 1; if the last test was
     * yesterday, the counters restart at wifi 1 and mobile 0.
     */
    private void updateStatistics() {

        int wifiTests = 0;
        int mobileTests = 0;
        boolean isMobile = NetworkUtils.isConnectedToNetwork(false);
        if (isMobile) {
            mobileTests = 1;
        } else {
            wifiTests = 1;
        }

        // counters accumulate only within the same day
        if (DateUtils.startOfDay(statistics.getSpeedTestTs()) == DateUtils.startOfDay(testStartTime)) {
            wifiTests += statistics.getDailySpeedTestCounterWifi();
            mobileTests += statistics.getDailySpeedTestCounterMobile();
        }
        statistics.setDailySpeedTestCounterWifi(wifiTests);
        statistics.setDailySpeedTestCounterMobile(mobileTests);

        statistics.setSpeedTestTs(testStartTime);
    }

    /**
     * Posts 708 to the listener before creating the video task; the stream link later arrives as
     * message 706, which starts playback.
     */
    private void startVideoTest() {
        handler.sendEmptyMessage(708);

        videoTest = new VideoTestTask(config, handler, mediaPlayer);
        videoTest.init();
    }

    /**
     * Prepares web-page timing. It resets the single sample buffer, and only when a result exists
     * does it open the WebDownload section and decide whether to skip. A skipped test closes its
     * section right away.
     */
    private void startWebTest() {

        sampleCount = 0;
        updateCount = 0;

        Arrays.fill(sampleSets, null);

        startTime = StorageUtils.getCurrentTime();

        logBuffer.setLength(0);
        if (result != null) {

            logBuffer.append("WebDownload{v{1}");
            logBuffer.append("dt{").append(DateUtils.toDebugString(startTime)).append("}");

            appendStage(EnvelopeBuilder.Phase.PRE);
            boolean skipped = !shouldRunWebTest();
            logBuffer.append("skipped{").append(skipped).append("}");
            if (skipped) {
                logBuffer.append("}");
                resultBuffer.append(logBuffer.toString());
                return;
            }

            // Counter snapshots taken before the page load; finishDownloadSample subtracts them
            // from later readings to get the bytes the test used.
            long stamp = StorageUtils.getCurrentTime();
            uidRxBytes = TrafficStatsCache.getRxBytesAt(appUid, stamp);
            uidTxBytes = TrafficStatsCache.getTxBytesAt(appUid, stamp);
            mobileRxBytes = TrafficStats.getMobileRxBytes();
            mobileTxBytes = TrafficStats.getMobileTxBytes();
            totalRxBytes = TrafficStats.getTotalRxBytes();
            totalTxBytes = TrafficStats.getTotalTxBytes();

            // The web server URL becomes the result label, and finishDownloadSample writes it into
            // every logged sample.
            testUrl = serverSelector.getWebsiteServer().getBaseUrl();
            result.setLabel(testUrl);
        }
    }

    /**
     * Creates a controller with an empty SpeedTestLog, so buildPayload adds no extra-data block.
     */
    public static SpeedTestController create(Context context, SpeedTestConfig config) {
        return new SpeedTestController(context, config, new SpeedTestLog());
    }

    public static SpeedTestController create(Context context, SpeedTestConfig config, SpeedTestLog extraData) {
        return new SpeedTestController(context, config, extraData);
    }

    /**
     * Summarises the HTTP ping responses and closes the PingHTTP section opened by startPingHttp.
     * It returns the integer-truncated mean of total times, or 0 when the list is empty.
     */
    private double computeDelayStats(HttpResultList list) {
        List<ConnectionResult> responses = list.getResults();
        int total = responses.size();
        int[] times = new int[total];
        int[] sizes = new int[total];
        double avg = 0;
        double stdDev = 0;
        double trimmed = 0;
        double min = 0;
        double max = 0;
        int sum = 0;

        for (int i = 0; i < total; i++) {
            ConnectionResult resp = responses.get(i);
            int time = resp.getTotalTime();
            // min starts at 0, so the first time replaces it and later ones keep the smaller. For
            // times 40, 25, 60 this gives min 25 and max 60.
            min = min == 0 ? time : min;
            min = Math.min(time, min);
            max = Math.max(time, max);
            // When several responses failed, the code and message of the last failing one are
            // kept.
            if (resp.getErrorCode() > 0) {
                errorCode = resp.getErrorCode();

                errorMessage = resp.getErrorMessage();
            }

            times[i] = time;
            // Body size falls back to the byte count minus the header length when no positive
            // content length was reported.
            sizes[i] = resp.getContentLength() > 0 ? resp.getContentLength() : resp.getByteCount() - resp.getHeaderLength();
            sum += time;
        }
        if (total > 0) {

            // The mean is truncated to a whole number and then used for the deviation. Times 10,
            // 20, 31 give sum 61, avg 20, and a population deviation of about 8.5.
            avg = (int) (sum / (double) total);
            double squareSum = 0D;
            for (int i = 0; i < total; i++) {
                double deviation = times[i] - avg;
                squareSum += deviation * deviation;
            }
            stdDev = Math.sqrt(squareSum / total);

            // with five samples, average the three fastest
            if (total == 5) {
                int[] trimmedTimes = new int[total];
                System.arraycopy(times, 0, trimmedTimes, 0, total);
                Arrays.sort(trimmedTimes);
                // For times 10, 20, 30, 40, 100 the sum is 200, and removing the two largest
                // values (40 and 100) leaves 60, so trimmed is 20.
                trimmed = (int) ((sum - trimmedTimes[3] - trimmedTimes[4]) / 3.0);
            }
        }

        // The delay, size and connection details are logged, and the delay fields updated, only
        // when the run was not cancelled and no response failed.
        savedErrorCode = errorCode;
        if (!cancelled && errorCode == 0) {
            appendStage(EnvelopeBuilder.Phase.POST);
            logBuffer.append("delay{");
            for (int i = 0; i < total; i++) {
                logBuffer.append(times[i]);
                logBuffer.append("#");
            }
            if (total > 0) {
                logBuffer.append(avg);
                logBuffer.append("#");
                logBuffer.append(String.format(Locale.US, "%.2f", stdDev));
            }
            logBuffer.append("}");
            if (total > 0) {
                logBuffer.append("len{");
                for (int i = 0; i < total; i++) {
                    logBuffer.append(sizes[i]);
                    logBuffer.append("#");
                }

                logBuffer.append("}");
            }

            for (int i = 0; i < total; i++) {
                logBuffer.append("conn{");
                ConnectionResult item = responses.get(i);
                logBuffer.append(item.toJson());
                logBuffer.append("}");
            }

            delayAvg = avg;
            delayMin = min;
            delayMax = max;
            int deviation = (int) stdDev;
            trimmedDelay = trimmed;
            if (result != null) {
                // A minimum of 30000 or more marks a timed-out series, so only the log keeps its
                // values.
                if (min < TIMEOUT_DETECT_TIME) {
                    result.setDeviation(delayAvg);
                    result.setMaxLatency(delayMin);
                    result.setLowerBound(delayMax);
                    result.setUpperBound(deviation);
                }
            }
        }
        // Runs even for failed or cancelled series, so the section always ends with its error code
        // before being closed.
        appendErrorCode();
        errorCode = 0;
        errorMessage = "";
        logBuffer.append("}");
        resultBuffer.append(logBuffer.toString());
        // A cancelled run ends here with finishTest(false), which posts the report instead of
        // moving on.
        if (cancelled) {
            finishTest(false);
        }
        return avg;
    }

    /**
     * Besides storing the reason, this always queues MSG_SEND_REPORT, so every finish, cancel or
     * reset leads to submitResults followed by STATE_STOP_APP.
     */
    private void setCancelReason(AvailabilityResult.CancelReason cancelReason) {
        this.cancelReason = cancelReason;
        final Message message = new Message();
        message.what = MSG_SEND_REPORT;

        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Closes a ping section (ICMP or gateway) with the responding server's name. The response
     * count is used as its error code, and 500 is logged when cancelled.
     */
    private void appendResponse(PingResult response) {

        appendStage(EnvelopeBuilder.Phase.POST);
        final String name = response.getServerName();
        logBuffer.append("resp{");
        logBuffer.append(name);
        logBuffer.append("}");

        if (response.getCount() > 0 || cancelled) {
            logBuffer.append("errorCode{");
            if (cancelled) {
                logBuffer.append(500);
            } else {
                logBuffer.append(response.getCount());
            }
            logBuffer.append("}");
            if (!cancelled && errorMessage != null && errorMessage.length() > 0) {
                logBuffer.append("errorMsg{");
                // Braces delimit fields in the log format, so they are removed from free-text
                // messages to keep sections balanced.
                logBuffer.append(errorMessage.replace("{", "").replace("}", ""));
                logBuffer.append("}");
            }
        }
        logBuffer.append("}");
        resultBuffer.append(logBuffer.toString());
    }

    /**
     * Handles a router answer fetched over HTTP from the gateway. It logs the raw body
     * Base64-encoded and attaches the parsed connection details to the result when parsing
     * succeeds.
     */
    private void handleIadResult(String content) {
        if (content != null && content.length() > 0) {
            String body = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
            resultBuffer.append("IADHttp{").append(body).append("}");
        }

        connectionInfo = new HttpQueryResult(networkInfo);
        boolean success = connectionInfo.parseResponse(content);
        if (result != null && success) {
            result.setListener(connectionInfo);
        }

        // Only a BSSID whose vendor was still UNKNOWN is recorded: EASYBOX on success,
        // NOT_SUPPORTED on failure. A failure therefore stops later EasyBox probes for that access
        // point, because tryEasyBoxDetection accepts only UNKNOWN with isIadTae, or EASYBOX.
        if (networkInfo != null) {
            if (success && networkType == RouterVendorRegistry.RouterVendor.UNKNOWN) {
                RouterVendorRegistry.getInstance().rememberMac(networkInfo.getBssid(), RouterVendorRegistry.RouterVendor.EASYBOX);
            } else if (!success && networkType == RouterVendorRegistry.RouterVendor.UNKNOWN) {
                RouterVendorRegistry.getInstance().rememberMac(networkInfo.getBssid(), RouterVendorRegistry.RouterVendor.NOT_SUPPORTED);
            }
        }
    }

    /**
     * Writes nothing for an empty list; otherwise writes one JSON object whose "irqs" array holds
     * one "irq" entry per element.
     */
    private void appendIrqs(StringBuilder builder, List irqs) {
        if (!irqs.isEmpty()) {
            JsonBuilder json = new JsonBuilder();
            json.putObjectArray("irqs", "irq", irqs);
            builder.append(json.toString());
        }
    }

    /**
     * Unlike the other steps, the video result goes straight into resultBuffer as a single JSON
     * block, without a logBuffer section.
     */
    private void appendVideoResult(StringBuilder builder, VideoTestTask test) {
        JsonBuilder json = new JsonBuilder();
        test.serialize(json);
        builder.append(json.toString());
    }

    /**
     * Copies stream quality, resolution as WIDTHxHEIGHT, and title, when present, followed by the
     * timing and stall figures of the video task, into the result's fields.
     */
    private void fillResultFields(VideoTestTask test, SyncTask result) {

        StreamLink stream = test.getCurrentStream();

        if (stream != null) {
            if (stream instanceof StreamInfo) {

                result.setTitle(((StreamInfo) stream).getQuality());
            }
            if (stream.getFormat() != null) {

                result.setSubcategory(stream.getFormat().getWidth() + "x" + stream.getFormat().getHeight());
            }
            if (stream.getTitle().length() > 0) {

                result.setTag(stream.getTitle());
            }
        }

        result.setFirstTime(test.getLastDuration());
        result.setLastTime(test.getMeanRate());
        result.setStart(test.getBytesTransferred());
        result.setEnd(test.getLoadTime());
        result.setLastSeen(test.getStallTime());
        result.setHits(test.getStallCount());
    }

    /**
     * The envelope carries the phase, the session start time, the last data-capable signal and the
     * best known location.
     */
    private JsonBuilder buildStageInfo(EnvelopeBuilder.Phase stage) {
        return EnvelopeBuilder.buildFull(stage, testStartTime, activeNetwork, getLocation());
    }

    /**
     * For PRE and POST phases with a known signal, posts message 24 so the listener receives the
     * current signal level as INSTANT_MEASURE. INIT phases send nothing.
     */
    void notifyStage(EnvelopeBuilder.Phase stage) {
        if ((stage == EnvelopeBuilder.Phase.PRE
                || stage == EnvelopeBuilder.Phase.POST) && activeNetwork != null && handler != null) {
            Message evt = new Message();
            evt.what = 24;
            evt.arg1 = activeNetwork.getLevel();
            handler.sendMessage(evt);
        }
    }

    /**
     * Every stage marker is logged inline in the running section and also announced through
     * notifyStage.
     */
    private void appendStage(EnvelopeBuilder.Phase stage) {
        JsonBuilder json = buildStageInfo(stage);
        logBuffer.append(json.toString());
        notifyStage(stage);
    }

    /**
     * Closes the DNSRequest section opened by startDnsTest. The first brace ends the requests list
     * and the second ends the section.
     */
    private void appendRequests(DnsResultList list) {
        appendStage(EnvelopeBuilder.Phase.POST);
        logBuffer.append("requests{");
        List<DnsRequestResult> items = list.getResults();
        for (DnsRequestResult current : items) {
            JsonBuilder json = new JsonBuilder();
            current.writeTo(json);
            logBuffer.append("request{");
            logBuffer.append(json.toString());
            logBuffer.append("}");
        }

        logBuffer.append("}");
        logBuffer.append("}");
        resultBuffer.append(logBuffer);
        if (cancelled) {
            finishTest(false);
        }
    }

    /**
     * Attaches the PRE envelope before playback. If the stream cannot be started, it posts 723,
     * which ends the video test through handleVideoProgress.
     */
    private void startVideoStream(StreamLink link) {
        if (videoTest != null) {
            EnvelopeBuilder.Phase stage = EnvelopeBuilder.Phase.PRE;
            videoTest.setPreParams(buildStageInfo(stage));
            notifyStage(stage);

            if (!videoTest.startVideo(link, context)) {
                handler.sendEmptyMessage(723);
            }
        }
    }

    /**
     * A failure is reported with CANCELED_ERROR and sets cancelled, so submitResults will not flag
     * the report for immediate sending; a normal finish reports NONE.
     */
    private void finishTest(final boolean failed) {

        setCancelReason(failed ? AvailabilityResult.CancelReason.CANCELED_ERROR : AvailabilityResult.CancelReason.NONE);
        if (failed) {
            cancelled = true;
        }
    }

    /**
     * Gates an optional step on the last measured downlink speed. A threshold of 0 or less always
     * runs. For threshold 1000, a speed of 800 measured ten minutes ago skips the step, while the
     * same speed measured three hours ago runs it, because the stale value is ignored.
     */
    private boolean isTimeToRun(final long threshold) {
        if (threshold <= 0) {
            return true;
        }
        final long downlinkSpeed = statistics.getLastMeasuredDownlinkSpeed();
        final long lastTime = statistics.getLastMeasuredDownlinkSpeedTs();
        // a measurement older than two hours is not trusted
        if (Math.abs(StorageUtils.getCurrentTime() - lastTime) > 7200000L) {
            return true;
        }
        return (downlinkSpeed > threshold);
    }

    /**
     * Handles the first end-of-load timestamp of the web test. It sets the last sample's receive
     * time to that stamp and computes the duration from the first send to that moment. For a first
     * send at 1000 and an update at 4500 the duration is 3500. Only the first call after
     * startWebTest does this, because message 403 checks that updateCount is still 0.
     */
    private int finishDownloadSample(final long newUpdateTime) {
        updateCount++;
        int duration = testDuration;
        if (sampleCount > 0) {
            SampleBuffer buffer = sampleSets[0];
            if (buffer.getSampleCount() > 0) {
                buffer.getReceivedTimes()[buffer.getSampleCount() - 1] = newUpdateTime;
                testDuration = duration = (int) (buffer.getReceivedTimes()[buffer.getSampleCount() - 1] - buffer.getSentTimes()[0]);
                if (result != null) {
                    result.setSummaryTotal(duration);
                    long stamp = StorageUtils.getCurrentTime();
                    // Turns the counter snapshots from startWebTest into deltas. These fields hold
                    // start values until this point and byte counts used after it.
                    uidRxBytes = TrafficStatsCache.getRxBytesAt(appUid, stamp) - uidRxBytes;
                    uidTxBytes = TrafficStatsCache.getTxBytesAt(appUid, stamp) - uidTxBytes;
                    mobileRxBytes = TrafficStats.getMobileRxBytes() - mobileRxBytes;
                    mobileTxBytes = TrafficStats.getMobileTxBytes() - mobileTxBytes;
                    totalRxBytes = TrafficStats.getTotalRxBytes() - totalRxBytes;
                    totalTxBytes = TrafficStats.getTotalTxBytes() - totalTxBytes;
                    // On a mobile connection the summary uses mobile received bytes, otherwise
                    // total received bytes, in units of 1024. For example, 3145728 bytes gives
                    // 3072.
                    if (NetworkUtils.isConnectedToNetwork(false)) {
                        result.setSummaryCount((int) (mobileRxBytes / 1024));
                    } else {
                        result.setSummaryCount((int) (totalRxBytes / 1024));
                    }

                    logBuffer.append("urld{");
                    logBuffer.append("c{").append(buffer.getSampleCount()).append("}");
                    for (int i = 0; i < buffer.getSampleCount(); i++) {
                        logBuffer.append("u");
                        logBuffer.append(i);
                        logBuffer.append("{");
                        logBuffer.append(result.getLabel());
                        logBuffer.append("#");
                        // Each sample is logged as label#offset, where the offset counts from the
                        // time startWebTest recorded.
                        int t = (int) (buffer.getSentTimes()[i] - startTime);
                        logBuffer.append(t);
                        logBuffer.append("}");
                    }
                    logBuffer.append("}");

                    logBuffer.append("stopt{").append(testDuration).append("}");
                    logBuffer.append("rxUid{").append(uidRxBytes).append("}");
                    logBuffer.append("txUid{").append(uidTxBytes).append("}");
                    logBuffer.append("rxM{").append(mobileRxBytes).append("}");
                    logBuffer.append("txM{").append(mobileTxBytes).append("}");
                    logBuffer.append("rxW{").append(totalRxBytes).append("}");
                    logBuffer.append("txW{").append(totalTxBytes).append("}");
                }
            }
        }
        appendStage(EnvelopeBuilder.Phase.POST);

        appendErrorCode();
        logBuffer.append("}");
        resultBuffer.append(logBuffer.toString());
        return duration;
    }

    /**
     * Appends an error block only when there is an error or a cancel. A cancel always logs 500 and
     * hides the stored message.
     */
    private void appendErrorCode() {
        if (errorCode > 0 || cancelled) {
            logBuffer.append("errorCode{");
            if (cancelled) {
                logBuffer.append(500);
            } else {
                logBuffer.append(errorCode);
            }
            logBuffer.append("}");
            if (!cancelled && errorMessage != null && errorMessage.length() > 0) {
                logBuffer.append("errorMsg{");
                logBuffer.append(errorMessage.replace("{", "").replace("}", ""));
                logBuffer.append("}");
            }
        }
    }

    /**
     * Ends the video test with the triggering message code, logs its result and copies it into the
     * SyncTask. Failures are logged rather than thrown, so the handler keeps running.
     */
    private void handleVideoProgress(int recordedResult) {
        try {
            if (videoTest != null) {
                videoTest.endVideo(recordedResult);
                EnvelopeBuilder.Phase stage = EnvelopeBuilder.Phase.POST;
                videoTest.setPostParams(buildStageInfo(stage));
                notifyStage(stage);
                startTime = StorageUtils.getCurrentTime();
                appendVideoResult(resultBuffer, videoTest);
                fillResultFields(videoTest, result);
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    /**
     * Processes the ICMP ping result. The response count acts as the error code, and latency
     * fields are filled only for an error-free, uncancelled run whose minimum is below the
     * timeout. Jitter is truncated to a whole number even when the result is null.
     */
    private void handleWebResponse(PingResult response) {

        responseErrorCode = response.getCount();
        errorMessage = response.getMessage();
        if (!cancelled && responseErrorCode == 0) {
            if (result != null) {
                if (response.getMin() < TIMEOUT_DETECT_TIME) {
                    latencyMin = response.getMin();
                    latencyAvg = response.getAverage();
                    latencyMax = response.getMax();
                    double jitter = response.getJitter();
                    result.setMinLatency(latencyMin);
                    result.setMean(latencyAvg);
                    result.setMedian(latencyMax);
                    result.setVariance(jitter);
                }
            }
            this.jitter = (int) response.getJitter();
        }
        appendResponse(response);
    }

    /**
     * Handles the UPnP router answer the same way as the HTTP one, but it records a vendor
     * (FRITZBOX) only on success and records nothing on failure.
     */
    private void handleUpnpResult(String content) {
        if (content != null && content.length() > 0) {
            String body = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
            resultBuffer.append("UPnP{").append(body).append("}");
        }
        connectionInfo = new UpnpQueryResult(networkInfo);
        boolean success = connectionInfo.parseResponse(content);
        if (result != null && success) {
            result.setListener(connectionInfo);
        }

        if (networkInfo != null && success && networkType == RouterVendorRegistry.RouterVendor.UNKNOWN) {
            RouterVendorRegistry.getInstance().rememberMac(networkInfo.getBssid(), RouterVendorRegistry.RouterVendor.FRITZBOX);
        }
    }

    /**
     * Applies server feedback values to the result. Each "fbk" entry has a type "t" and a value
     * keyed by the connection-type code ("m" or "w"). For {"res":0,"fbk":[{"t":"d","w":52.7}]} on
     * Wi-Fi, serverDownload becomes 52.
     */
    private void handleFeedback(JSONObject json) {

        serverResponse = json;
        int speed;
        String suffix = connectionType.code;
        if (json != null && json.length() > 0) {
            try {
                // The "res" value is read only so that a missing key throws; any exception ends
                // the parsing, and entries already applied remain.
                serverResponse.getInt("res");
                JSONArray entries = serverResponse.getJSONArray("fbk");
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String type = entry.getString("t");
                    if ("d".equals(type)) {
                        speed = (int) entry.getDouble(suffix);
                        serverDownload = speed;

                        result.setSlots(serverDownload);
                    } else if ("u".equals(type)) {
                        speed = (int) entry.getDouble(suffix);
                        serverUpload = speed;

                        result.setWidth(serverUpload);
                    } else if ("p".equals(type)) {
                        speed = (int) entry.getDouble(suffix);

                        result.setBufferSize(speed);
                    } else if ("vl".equals(type)) {
                        speed = (int) entry.getDouble(suffix);

                        result.setMisses(speed);
                    } else if ("vs".equals(type)) {
                        speed = (int) entry.getDouble(suffix);

                        result.setCapacity(speed);
                    } else if ("vtp".equals(type)) {
                        long packet = entry.getLong(suffix);

                        result.setTotal(packet);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Message 602 is always posted, even for empty or unreadable feedback, so the listener is
        // told the feedback step is over.
        handler.sendEmptyMessage(602);
    }

    /**
     * Writes the SpeedTestConfig block that opens the payload: test type, today's counters already
     * updated by updateStatistics, session id, targets, the enabled flags, and the data limits.
     */
    private void appendConfig() {
        JsonBuilder json = new JsonBuilder();
        JsonBuilder root = new JsonBuilder();
        root.putInt("v", 2);
        root.putInt("stType", config.getType().getCodeValue());

        JsonBuilder counters = new JsonBuilder();
        counters.putInt("mobile", statistics.getDailySpeedTestCounterMobile());
        counters.putInt("wifi", statistics.getDailySpeedTestCounterWifi());
        root.putObject("stCounter", counters);

        root.putString("uid", sessionId);
        root.putSerializable("targets", serverSelector);

        JsonBuilder flags = new JsonBuilder();
        flags.putInt("v", config.getConfigVersion());
        flags.putBoolean("dl", config.isDlEnabled());
        flags.putBoolean("ul", config.isUlEnabled());
        flags.putBoolean("pingIcmp", config.isPingEnabled());
        flags.putBoolean("pingHttp", config.isHttpingEnabled());
        flags.putBoolean("website", config.isWebEnabled());
        flags.putBoolean("video", config.isVideoEnabled());
        flags.putBoolean("queryFeedback", config.isFeedbackEnabled());
        root.putObject("cfg", flags);

        JsonBuilder limits = new JsonBuilder();
        // Limits are logged in units of 1024 bytes. A data limit of 10485760 bytes is logged as
        // 10240.
        limits.putLong("dlMaxkBytes", dataLimits.getDataLimit() / 1024);
        limits.putLong("ulMaxkBytes", dataLimits.getCacheLimit() / 1024);
        root.putObject("limits", limits);

        json.putObject("SpeedTestConfig", root);

        resultBuffer.append(json.toString());
    }

    /**
     * Starts the HTTP ping series on a worker thread that fills pingResults. The results are
     * summarised when message 312 arrives.
     */
    private void startPingHttp() {

        delayAvg = 0;
        delayMin = 0;
        delayMax = 0;
        trimmedDelay = 0;
        savedErrorCode = 0;

        responseErrorCode = 0;
        sampleCount = 0;

        Arrays.fill(sampleSets, null);

        String url = serverSelector.getHttpPingServer().getBaseUrl();
        workerTask = new PingHttpTask(
                handler,
                pingResults,
                url,
                config.getPingHttpCount(),
                config.getPingHttpTimeout());

        workerThread = new Thread(workerTask);
        startTime = StorageUtils.getCurrentTime();

        logBuffer.setLength(0);
        logBuffer.append("PingHTTP{v{3}");
        logBuffer.append("url{").append(url).append("}");
        logBuffer.append("dt{").append(DateUtils.toDebugString(startTime)).append("}");

        appendStage(EnvelopeBuilder.Phase.PRE);

        workerThread.start();
    }

    /**
     * Opens a session. It stamps the start time, creates or reuses the result, assigns a session
     * id, and updates the daily counters, which appendConfig then reads.
     */
    private void startSpeedTest() {
        testStartTime = StorageUtils.getCurrentTime();
        result = getOrCreateResult();
        result.setStartTime(testStartTime);

        result.setAggregation(ConnectionTypeMapper.map(config.getTputMethod()));
        sessionId = IdGenerator.newId(testStartTime);

        updateStatistics();
        FeatureConfig coreConfig = Monitor.getPermissions();
        // For automatic tests, GPS tracking is started or stopped according to permissions, and
        // cached signal strength is cleared so that fresh readings are used.
        if (config.getType() == SyncReason.AUTOMATIC) {
            if (coreConfig.isLocationGps()) {

                if (locationProvider == null) {
                    locationProvider = new LocationTracker2();
                }
                locationProvider.startProvider("gps");
            } else {

                if (locationProvider != null) {
                    locationProvider.stopListening();
                }
                locationProvider = null;
            }
            ServiceRegistry.getSignalStrengthProvider().clearCache();
        }

        if (coreConfig.isUnmappedFlag()) {
            Monitor.getInstance().scheduleTask(coreConfig.getSpeedtestLocationMode());
        }

        // resetState empties the handler queue and resultBuffer, so it must run before
        // appendConfig and before MSG_START_PING is posted; otherwise the config block and that
        // message would be lost.
        resetState();

        appendConfig();
        handler.sendEmptyMessage(MSG_START_PING);
    }

    /**
     * Starts the DNS lookups on a worker thread that fills requestList, and logs the target and
     * whether the system resolver is used. The results are closed out when message 802 arrives.
     */
    private void startDnsTest() {
        DnsServer server = serverSelector.getDnsServer();
        String url = server.getBaseUrl();
        workerTask = new DnsTask(handler, requestList,
                url,
                config.getDnsCount(),
                config.getDnsSocketTimeout(),
                config.getDnsPort(),
                config.getDnsLookup());

        workerThread = new Thread(workerTask);
        startTime = StorageUtils.getCurrentTime();
        logBuffer.setLength(0);
        logBuffer.append("DNSRequest{");

        JsonBuilder builder = new JsonBuilder();
        builder.putInt("v", 2);
        builder.putString("url", url);
        builder.putLongAsString("dt", startTime);
        boolean systemServer = server.isFromProvider();
        builder.putBoolean("useOsDnsServer", systemServer);
        // Resolver addresses are logged only when the server entry lists some.
        if (!server.getServerList().isEmpty()) {
            DnsAddressHelper.putAddresses(builder, server.getServerList(), "dnsServerIps");
        }
        logBuffer.append(builder);

        appendStage(EnvelopeBuilder.Phase.PRE);

        workerThread.start();
    }

    /**
     * If the primary server is available, the session starts. Otherwise message 1002 reports the
     * status code as skippedReason, and the empty session is submitted.
     */
    private void startTestSequence() {
        serverSelector.refreshServers();
        AvailabilityResult.AvailabilityStatus state = StoreAvailabilityChecker.checkAvailability(serverSelector.getPrimaryServer(), config);
        if (state == AvailabilityResult.AvailabilityStatus.NONE) {
            startSpeedTest();
        } else {
            handler.obtainMessage(1002, Integer.valueOf(state.getCode())).sendToTarget();
            submitResults();
        }
    }

    /**
     * Requests server feedback for the best known position, using 0,0 when none is known. Without
     * a result, it posts empty feedback (601) immediately so the step still completes.
     */
    private void requestLocation() {
        Location location = getLocation();
        if (result != null) {
            final double lat;
            final double lon;
            if (location != null) {
                lat = location.getLatitude();
                lon = location.getLongitude();
            } else {
                lat = 0;
                lon = 0;
            }
            SpeedTestClient sdk = new SpeedTestClient();
            sdk.requestSpeedTest(this, lat, lon, 2000);
        } else {
            handler.obtainMessage(601, new JSONObject()).sendToTarget();
        }
    }

    /**
     * The RTT step makes a pre-download from the primary server on Wi-Fi only. On other networks
     * it posts 320 with no payload at once, so the listener can continue.
     */
    private void startRtt() {
        result = getOrCreateResult();
        result.setStartTime(testStartTime);

        boolean wifi = NetworkUtils.isWifiConnected();

        if (wifi) {
            workerTask = new PreDownloadTask(handler, serverSelector.getPrimaryServer().getBaseUrl());
            workerThread = new Thread(workerTask);
            workerThread.start();
        } else {
            handler.obtainMessage(320, null).sendToTarget();
        }
    }

    /**
     * Ends the session. It stops GPS, stores the fresh location and enabled-step flags, uploads
     * the payload, then clears all buffers and the error and cancel state, so the controller can
     * be reused.
     */
    private void submitResults() {

        Monitor.getInstance().onSpeedTestEnd();
        if (locationProvider != null) {

            locationProvider.stopListening();
        }

        if (result != null) {
            // The location is stored only if it is at most 300 seconds old; getFreshLocation
            // returns null otherwise.
            Location location = getFreshLocation();
            if (location != null) {

                result.setSumOfSquares(location.getLatitude());
                result.setSum(location.getLongitude());
            }

            VersionChange.updateStoredVersion();

            // The result is written to storage only when the config asks for it and reportEnabled
            // is set; the upload below happens in both cases.
            if (config.isStoreToDb() && reportEnabled) {
                result.setStats(NetworkGenerationMapper.pickBestTechnology(eventList));

                result.setEnabled(config.isDlEnabled());
                result.setPaused(config.isUlEnabled());
                result.setActive(config.isHttpingEnabled());
                result.setLocked(config.isPingEnabled());
                result.setDirty(config.isWebEnabled());
                result.setClosed(config.isVideoEnabled());
                SyncHelper.submit(result);
            }
            UploadConfig uploadCfg = new UploadConfig().speedTest();
            if (config.getType() == SyncReason.AUTOMATIC) {
                uploadCfg.setType(UploadConfig.EventType.AUTOSPEEDTEST);
            }

            // A report is sent immediately when a download, upload, ping or HTTP-ping error was
            // seen, unless the run was cancelled.
            if (!cancelled && (errorCode != 0 || responseErrorCode != 0 || savedErrorCode != 0)) {
                uploadCfg.setSendNow(true);
            }

            uploadCfg.setPath(buildPayload());
            ServerHelper.startUpload(uploadCfg);
        }
        logBuffer.setLength(0);
        resultBuffer.setLength(0);
        cancelled = false;
        errorCode = 0;
        sampleCount = 0;

        Arrays.fill(sampleSets, null);
        // Removes any MSG_SEND_REPORT still queued, so several finish or cancel calls in a row
        // produce only one submission.
        handler.removeMessages(MSG_SEND_REPORT);
    }

    // the web test runs only when forced or when the measured connection is fast enough
    private boolean shouldRunWebTest() {

        if (config.isForcedWeb()) {
            return true;
        }

        if (result == null) {
            return false;
        }
        // The values checked are those collectDownloadResult and collectUploadResult stored:
        // download samples at least 200, upload samples at least 100, download result at least
        // 153600 and upload result at least 76800. Failing any one skips the web test.
        boolean tooSlow = result.getSampleSize() < 200 || result.getWindowSize() < 100
                || result.getSampleCount() < 153600 || result.getErrorCount() < 76800;
        return !tooSlow;
    }

    /**
     * Clears all per-session results and opens the SpeedTestDL section. The result comes back as
     * message 102 or 103.
     */
    private void startDownloadTest() {

        cancelled = false;
        clientDownloadResult = 0;
        clientUploadResult = 0;
        latencyAvg = 0;
        latencyMin = 0;
        latencyMax = 0;
        delayAvg = 0;
        delayMin = 0;
        delayMax = 0;
        testDuration = 0;
        connectionType = ConnectionType.UNKNOWN;
        downloadP50 = -1;
        downloadAvg = -1;
        uploadP50 = -1;
        uploadAvg = -1;
        sampleCount = 0;
        errorCode = 0;

        serverResponse = new JSONObject();

        Arrays.fill(sampleSets, null);

        logBuffer.setLength(0);
        logBuffer.append("SpeedTestDL{v{").append(4).append("}");
        logBuffer.append("tputcalc{").append(config.getTputMethod()).append("}");
        startTime = StorageUtils.getCurrentTime();

        // The download client is created once with the current config, and the same instance is
        // reused by later sessions of this controller.
        if (downloadTest == null) {
            downloadTest = new SpeedTestListener(
                    handler,
                    config.getDlStreams(),
                    ConnectionTypeMapper.map(config.getTputMethod()),
                    true,
                    config.getDlTimeoutMs());
        }
        // INIT and PRE markers are logged before the transfer starts. The transfer is capped at
        // the data limit that appendConfig logs as dlMaxkBytes.
        appendStage(EnvelopeBuilder.Phase.INIT);
        appendStage(EnvelopeBuilder.Phase.PRE);

        downloadTest.startDownload(serverSelector.getDownlinkServer(), dataLimits.getDataLimit());
    }

    /**
     * Collects the finished download and closes its section. It returns the main throughput
     * figure, which handleMessage sends as AVERAGE_MEASURE.
     */
    private int collectDownloadResult() {
        clientDownloadResult = downloadTest.getMainResult();
        downloadAvg = downloadTest.getAverageResult();
        downloadP50 = downloadTest.getResultB50();
        downloadP60 = downloadTest.getResultB60();
        final int sampleCount = downloadTest.getSampleCount();

        errorCode = downloadTest.getErrorCode();
        errorMessage = downloadTest.getErrorMessage();
        if (result != null) {
            result.setSampleCount(clientDownloadResult);
            result.setSampleSize(sampleCount);
            // Saving the speed and time here lets isTimeToRun gate the later steps of this same
            // session on this download.
            statistics.setLastMeasuredDownlinkSpeed(clientDownloadResult);
            statistics.setLastMeasuredDownlinkSpeedTs(result.getStartTime());
            // The connection type chosen here picks the key ("m" or "w") that handleFeedback
            // reads.
            connectionType = NetworkUtils.isConnectedToNetwork(false) ? ConnectionType.MOBILE : ConnectionType.WIFI;
            appendStage(EnvelopeBuilder.Phase.POST);
            logBuffer.append("maxDurationSec{").append(downloadTest.getMaxDurationSec()).append("}");
            logBuffer.append("maxDataVolumeMB{").append(downloadTest.getMaxDataVolumeMb()).append("}");
            logBuffer.append("url{").append(downloadTest.getUrl()).append("}");
            appendIrqs(logBuffer, downloadTest.getIrqs());
            logBuffer.append(downloadTest.getDetails());
            logBuffer.append("clientResultMain{").append(clientDownloadResult).append("}");
            logBuffer.append("clientResultAvg{").append(downloadAvg).append("}");
            logBuffer.append("clientResultB50{").append(downloadP50).append("}");
            logBuffer.append("clientResultB60{").append(downloadP60).append("}");
            downloadTest.appendResults(logBuffer);
            appendErrorCode();
        }
        logBuffer.append("}");
        resultBuffer.append(logBuffer.toString());

        final boolean errorState = errorCode > 0;
        // Evaluated as (error and skip-on-error) or cancelled. A cancel without an error finishes
        // normally; an error with skip enabled finishes as a failure.
        if (errorState && config.isSkip() || cancelled) {
            finishTest(errorState);
        }
        return clientDownloadResult;
    }

    /**
     * Opens the SpeedTestUL section and starts the upload with a lazily created client, capped at
     * the limit logged as ulMaxkBytes. The result comes back as message 202 or 203.
     */
    private void startUploadTest() {

        clientUploadResult = 0;

        sampleCount = 0;

        Arrays.fill(sampleSets, null);

        logBuffer.setLength(0);
        logBuffer.append("SpeedTestUL{v{4}");
        logBuffer.append("tputcalc{").append(config.getTputMethod()).append("}");
        startTime = StorageUtils.getCurrentTime();

        if (uploadTest == null) {
            uploadTest = new SpeedTestListener(
                    handler,
                    config.getUlStreams(),
                    ConnectionTypeMapper.map(config.getTputMethod()),
                    false,
                    config.getUlTimeoutMs());
        }
        appendStage(EnvelopeBuilder.Phase.INIT);

        appendStage(EnvelopeBuilder.Phase.PRE);

        uploadTest.startUpload(serverSelector.getUplinkServer(), dataLimits.getCacheLimit());
    }

    /**
     * Collects the upload like collectDownloadResult does, but it does not update the downlink
     * statistics or the connection type.
     */
    private int collectUploadResult() {

        clientUploadResult = uploadTest.getMainResult();
        uploadAvg = uploadTest.getAverageResult();
        uploadP50 = uploadTest.getResultB50();
        uploadP60 = uploadTest.getResultB60();

        final int sampleCount = uploadTest.getSampleCount();

        errorCode = uploadTest.getErrorCode();
        errorMessage = uploadTest.getErrorMessage();

        if (result != null) {

            // These two setters hold the upload result and sample count that shouldRunWebTest
            // checks.
            result.setErrorCount(clientUploadResult);
            result.setWindowSize(sampleCount);
            appendStage(EnvelopeBuilder.Phase.POST);
            logBuffer.append("url{").append(uploadTest.getUrl()).append("}");
            appendIrqs(logBuffer, uploadTest.getIrqs());
            logBuffer.append(uploadTest.getDetails());
            logBuffer.append("clientResultMain{").append(clientUploadResult).append("}");
            logBuffer.append("clientResultAvg{").append(uploadAvg).append("}");
            logBuffer.append("clientResultB50{").append(uploadP50).append("}");
            logBuffer.append("clientResultB60{").append(uploadP60).append("}");
            uploadTest.appendResults(logBuffer);
            appendErrorCode();
        }
        logBuffer.append("}");
        resultBuffer.append(logBuffer.toString());
        final boolean errorState = (errorCode > 0);
        if (errorState && config.isSkip() || cancelled) {
            finishTest(errorState);
        }
        return clientUploadResult;
    }

    /**
     * Builds the upload body. Automatic tests first append the power state to resultBuffer; the
     * output is then the monitor status, the extra-data JSON if it has entries, and all sections.
     */
    private String buildPayload() {
        if (config instanceof AutoSpeedTask) {
            MonitorCore monitor = Monitor.getSession();
            if (monitor != null) {
                monitor.getPowerStateMachine().appendState(resultBuffer);
            }
        }
        StringBuilder sb = new StringBuilder(50000);
        MonitorCore monitor = Monitor.getSession();
        if (monitor != null) {
            monitor.appendStatus(sb);
        }
        if (extraData.hasEntries()) {

            JsonBuilder builder = new JsonBuilder();
            extraData.writeTo(builder);
            sb.append(builder.toString());
        }
        sb.append(resultBuffer);

        return sb.toString();
    }

    /**
     * Resets the latency fields and starts the ICMP ping worker. Its result arrives as message 304
     * with a PingResult whose URL matches this server.
     */
    private void startPingIcmp() {

        logBuffer.setLength(0);

        latencyAvg = 0;
        latencyMin = 0;
        latencyMax = 0;
        jitter = 0;
        sampleCount = 0;

        Arrays.fill(sampleSets, null);
        String url = serverSelector.getIcmpPingServer().getBaseUrl();
        workerTask = new PingTask(handler, url, PingTask.PingType.ICMP_URL, config);
        workerThread = new Thread(workerTask);
        startTime = StorageUtils.getCurrentTime();

        logBuffer.setLength(0);
        logBuffer.append("PingICMP{v{3}");
        logBuffer.append("url{").append(url).append("}");
        logBuffer.append("cmd{").append("ping").append(" ").append(config.getPingIcmpParams()).append(" ").append(url).append("}");
        logBuffer.append("dt{").append(DateUtils.toDebugString(startTime)).append("}");

        appendStage(EnvelopeBuilder.Phase.PRE);

        workerThread.start();
    }

    /**
     * Pings the gateway with the same ICMP parameters. Its 304 result has a different URL, which
     * handleMessage uses to tell it apart from the server ping.
     */
    private void startPingGateway() {
        String url = NetworkUtils.getGatewayIp();
        workerTask = new PingTask(handler, url, PingTask.PingType.ICMP_GATEWAY, config);
        workerThread = new Thread(workerTask);
        startTime = StorageUtils.getCurrentTime();

        logBuffer.setLength(0);
        logBuffer.append("PingGW{v{3}");
        logBuffer.append("url{").append(url).append("}");
        logBuffer.append("cmd{").append("ping").append(" ").append(config.getPingIcmpParams()).append(" ").append(url).append("}");
        logBuffer.append("dt{").append(DateUtils.toDebugString(startTime)).append("}");

        appendStage(EnvelopeBuilder.Phase.PRE);

        workerThread.start();
    }

    /**
     * Starts an HTTP query to the gateway when the access point is known as EASYBOX, or is unknown
     * and isIadTae is set. It returns true when the query was started, so the caller waits for
     * message 98.
     */
    private boolean tryEasyBoxDetection() {
        networkInfo = ServiceRegistry.getTelephonyState().getWifiConfig();
        if (networkInfo != null) {
            String bssid = networkInfo.getBssid();
            networkType = RouterVendorRegistry.getInstance().lookupVendor(bssid);

            if ((networkType == RouterVendorRegistry.RouterVendor.UNKNOWN && config.isIadTae())
                    || (networkType == RouterVendorRegistry.RouterVendor.EASYBOX)) {

                String gwip = NetworkUtils.getGatewayIp();
                workerTask = new EasyboxTask(handler, gwip);
                workerThread = new Thread(workerTask);
                workerThread.start();
                return true;
            }
        }
        return false;
    }

    /**
     * Same as tryEasyBoxDetection but for FRITZBOX, using a UPnP query that answers with message
     * 99.
     */
    private boolean tryFritzBoxDetection() {
        networkInfo = ServiceRegistry.getTelephonyState().getWifiConfig();
        if (networkInfo != null) {
            String bssid = networkInfo.getBssid();
            networkType = RouterVendorRegistry.getInstance().lookupVendor(bssid);

            if ((networkType == RouterVendorRegistry.RouterVendor.UNKNOWN && config.isIadTae())
                    || (networkType == RouterVendorRegistry.RouterVendor.FRITZBOX)) {

                String gwip = NetworkUtils.getGatewayIp();
                workerTask = new FritzboxTask(handler, gwip);
                workerThread = new Thread(workerTask);
                workerThread.start();
                return true;
            }
        }
        return false;
    }

    /**
     * Starts server-configuration mapping; its bundle arrives as message 2001 and is loaded into
     * serverSelector.
     */
    private void startNetworkDetection() {
        workerTask = new ServerConfigTask(handler);
        workerThread = new Thread(workerTask);
        workerThread.start();
    }

    /**
     * Drops every pending handler message and clears results and sections. It then records the
     * first network snapshot of the session.
     */
    private void resetState() {
        handler.removeCallbacksAndMessages(null);
        sampleCount = 0;
        errorCode = 0;
        clientDownloadResult = 0;
        clientUploadResult = 0;
        latencyAvg = 0;
        latencyMin = 0;
        latencyMax = 0;
        delayAvg = 0;
        delayMin = 0;
        delayMax = 0;
        testDuration = 0;
        connectionType = ConnectionType.UNKNOWN;
        downloadP50 = -1;
        downloadAvg = -1;
        uploadP50 = -1;
        uploadAvg = -1;
        sampleCount = 0;
        errorCode = 0;

        serverResponse = new JSONObject();
        Arrays.fill(sampleSets, null);
        resultBuffer.setLength(0);

        addNetworkInfo();
    }

    /**
     * Never returns null: any missing level or clone failure falls back to a default
     * SpeedTestConfig.
     */
    public static SpeedTestConfig copySettings() {
        SpeedTestConfig result = null;
        if (Monitor.getInstance() != null) {
            if (Monitor.getConfig() != null) {
                if (Monitor.getConfig().getStConfig() != null) {
                    try {
                        result = Monitor.getConfig().getStConfig().clone();
                    } catch (Exception e) {
                        Monitor.logError(e);
                    }
                }
            }
        }
        if (result == null) {
            result = new SpeedTestConfig();
        }
        return result;
    }

    /**
     * Starts the given step. A disabled or gated step calls the next one directly, in the order
     * RTT, download, upload, ICMP, HTTP ping, DNS, web, video, feedback. Once a step has started,
     * this method returns and the step's results arrive on the handler.
     */
    public void runTestStep(final int state) {
        switch (state) {
            // Registers for updates and either runs server mapping or posts 1000. Message 1000
            // starts the sequence only when config.isStart() is set; otherwise
            // STATE_START_UPDATE_SERVERS starts it.
            case STATE_START_APP:
                stateWatcher.addSpeedometer(SpeedTestController.this);
                if (config.isRequestMapping()) {
                    startNetworkDetection();
                } else {
                    handler.sendEmptyMessage(1000);
                }
                Monitor.getInstance().onSpeedTestStart();
                break;
            case STATE_START_PING_RTT:
                if (config.isPingEnabled()) {
                    startRtt();
                } else {
                    runTestStep(STATE_START_DOWNLOAD);
                }
                break;
            case STATE_START_DOWNLOAD:
                if (config.isDlEnabled()) {
                    addNetworkInfo();
                    startDownloadTest();
                } else {
                    runTestStep(STATE_START_UPLOAD);
                }
                break;
            case STATE_START_PING_ICMP:
                if (config.isPingEnabled() && isTimeToRun(config.getAutoPingEval())) {
                    addNetworkInfo();
                    startPingIcmp();
                } else {
                    runTestStep(STATE_START_PING_HWLM);
                }
                break;
            case STATE_START_UPDATE_SERVERS:
                if (!config.isStart()) {
                    startTestSequence();
                }
                break;
            case STATE_START_UPLOAD:
                if (config.isUlEnabled()) {
                    if (isTimeToRun(config.getAutoUlEval())) {
                        addNetworkInfo();
                        startUploadTest();
                    } else {
                        runTestStep(STATE_START_PING_ICMP);
                    }
                } else {
                    runTestStep(STATE_START_PING_ICMP);
                }
                break;
            case STATE_START_WEB:
                if (config.isWebEnabled() && isTimeToRun(config.getAutoWebEval())) {
                    addNetworkInfo();
                    startWebTest();
                } else {
                    runTestStep(STATE_START_VIDEO);
                }
                break;
            case STATE_PING_DNS:
                if (config.isDnsRequestEnabled()) {
                    addNetworkInfo();
                    startDnsTest();
                } else {
                    runTestStep(STATE_START_WEB);
                }
                break;
            case STATE_START_VIDEO:
                if (config.isVideoEnabled() && isTimeToRun(config.getAutoVideoEval())) {
                    addNetworkInfo();
                    startVideoTest();
                } else {
                    runTestStep(STATE_START_FEEDBACK);
                }
                break;
            case STATE_START_PING_HWLM:
                if (config.isHttpingEnabled() && isTimeToRun(config.getAutoPingEval())) {
                    addNetworkInfo();
                    startPingHttp();
                } else {
                    runTestStep(STATE_PING_DNS);
                }
                break;
            // Without feedback, the session ends normally through finishTest(false), which posts
            // the report.
            case STATE_START_FEEDBACK:
                if (config.isFeedbackEnabled()) {
                    requestLocation();
                } else {
                    if (handler != null) {
                        finishTest(false);
                    }
                }
                break;
            // MSG_STOP_SPEED_TEST tells the listener the run is over, including the cancel reason
            // if one is set.
            case STATE_STOP_APP:
                handler.sendEmptyMessage(MSG_STOP_SPEED_TEST);
                stateWatcher.removeSpeedometer(SpeedTestController.this);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the listener while holding the old listener's lock, so it cannot change in the middle
     * of a delivery in handleMessage.
     */
    public void setListener(BundleCallback listener) {
        BundleCallback current = this.listener;
        if (current == null) {
            this.listener = listener;
        } else {
            synchronized (current) {
                this.listener = listener;
            }
        }
    }

    /**
     * Stores the reason and immediately queues the report, which also stops the run.
     */
    public void requestCancel(AvailabilityResult.CancelReason cancelReason) {
        setCancelReason(cancelReason);
    }

    /**
     * A failed feedback request is turned into empty feedback, so the step still ends with 602.
     */
    @Override
    public void onError() {
        handler.obtainMessage(601, new JSONObject()).sendToTarget();
    }

    @Override
    public void onResult(JSONObject json) {
        handler.obtainMessage(601, json).sendToTarget();
    }

    /**
     * Handles every code on the handler thread, then forwards (code, status, args) to the
     * listener. Cases that return early skip forwarding, and an exception in the switch is logged
     * and skips forwarding as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // 0 for plain events, 100 for measurement updates unless a message sets its own
        int status = 0;
        final Bundle args = new Bundle();
        int code = msg.what;
        try {
            switch (code) {
                // Submission runs first, then STATE_STOP_APP posts MSG_STOP_SPEED_TEST for the
                // listener.
                case MSG_SEND_REPORT:
                    submitResults();
                    runTestStep(STATE_STOP_APP);
                    break;
                case MSG_STOP_SPEED_TEST:
                    if (cancelReason != AvailabilityResult.CancelReason.NONE) {
                        args.putInt("CANCEL_REASON", cancelReason.getCode());
                    }
                    break;
                case 24:
                    args.putInt("INSTANT_MEASURE", msg.arg1);
                    break;
                // EasyBox HTTP result: the chain of router probes ends here, then 300 is posted
                // unless the session is ending.
                case 98:
                    handleIadResult((String) msg.obj);
                    boolean stopReqMap = responseErrorCode > 0;
                    if ((stopReqMap && config.isSkip()) || cancelled) {
                        finishTest(stopReqMap);
                    } else {
                        handler.sendEmptyMessage(300);
                    }
                    // router results are reported like the ping result
                    code = MSG_START_ICMP_WIFI_ONLY;
                    status = 100;
                    break;
                case 99:
                    handleUpnpResult((String) msg.obj);
                    // After a FritzBox answer, an EasyBox probe may still start; if it does, this
                    // result is not forwarded and the chain continues at 98.
                    if (tryEasyBoxDetection()) {
                        return false;
                    }
                    boolean stopReqMapUpnP = responseErrorCode > 0;
                    if ((stopReqMapUpnP && config.isSkip()) || cancelled) {
                        finishTest(stopReqMapUpnP);
                    } else {
                        handler.sendEmptyMessage(300);
                    }
                    code = MSG_START_ICMP_WIFI_ONLY;
                    status = 100;
                    break;
                // Progress from the download (101) or upload (201) client, given as [status,
                // instant, average].
                case 101:
                case 201:
                    int values[] = (int[]) msg.obj;
                    status = values[0];
                    args.putLong("INSTANT_MEASURE", values[1]);
                    args.putLong("AVERAGE_MEASURE", values[2]);
                    break;
                // End of the download (102) or upload (202-203) pass: the collector runs and its
                // result becomes AVERAGE_MEASURE with status 100.
                case 102:
                case 103:
                    args.putLong("AVERAGE_MEASURE", collectDownloadResult());
                    args.putLong("INSTANT_MEASURE", ((Integer) msg.obj).intValue());
                    status = 100;
                    break;
                case 202:
                case 203:
                    args.putLong("AVERAGE_MEASURE", collectUploadResult());
                    args.putLong("INSTANT_MEASURE", ((Integer) msg.obj).intValue());
                    status = 100;
                    break;
                case MSG_START_ICMP_SERIES:
                    startPingIcmp();
                    break;
                // Message 302 starts a 500 ms tick that re-posts itself through 303 until a 304
                // result removes it; each tick is forwarded to the listener.
                case MSG_ICMP_TIMEOUT:
                    handler.sendEmptyMessageDelayed(MSG_ICMP_TIMER, 500);
                    break;
                case MSG_ICMP_TIMER:
                    handler.sendEmptyMessageDelayed(MSG_ICMP_TIMER, 500);
                    break;
                case MSG_START_ICMP_WIFI_ONLY:
                    handler.removeMessages(MSG_ICMP_TIMER);
                    final PingResult response = (PingResult) msg.obj;
                    // A result from the ICMP server goes through handleWebResponse; on Wi-Fi it
                    // chains to the gateway ping and forwards nothing yet.
                    if (serverSelector.getIcmpPingServer().getBaseUrl().equals(response.getUrl())) {
                        handleWebResponse(response);
                        if (NetworkUtils.isWifiConnected()) {
                            startPingGateway();
                            return false;
                        }
                    } else {
                        appendResponse(response);
                        // A gateway result closes its section and then tries FritzBox, then
                        // EasyBox; the || means EasyBox is tried here only when FritzBox was not
                        // started.
                        if (tryFritzBoxDetection() || tryEasyBoxDetection()) {
                            return false;
                        }
                    }
                    final boolean stop = responseErrorCode > 0;
                    if ((stop && config.isSkip()) || cancelled) {
                        finishTest(stop);
                    } else {
                        handler.sendEmptyMessage(300);
                    }
                    status = 100;
                    break;
                case 311:
                    int[] v = (int[]) msg.obj;
                    status = v[0];
                    args.putLong("INSTANT_MEASURE", v[1]);
                    args.putLong("AVERAGE_MEASURE", v[2]);
                    break;
                // HTTP ping series done. A summary failure is ignored, and status 100 is still
                // forwarded, without INSTANT_MEASURE.
                case 312:
                    status = 100;
                    try {
                        args.putLong("INSTANT_MEASURE", (long) computeDelayStats(pingResults));
                    } catch (Exception ignored) {
                    }
                    break;
                // Records a send timestamp into slot 0, which holds up to 10 samples. Accepted
                // samples are not forwarded; once the buffer is full, status 50 is forwarded.
                case 402:
                    SampleBuffer buffer;
                    if (sampleCount == 0) {
                        buffer = new SampleBuffer(10);
                        sampleSets[sampleCount] = buffer;
                        sampleCount++;
                    } else {
                        buffer = sampleSets[0];
                    }
                    if (buffer.getSampleCount() >= 0 && buffer.getSampleCount() < buffer.getSentTimes().length) {
                        buffer.getSentTimes()[buffer.getSampleCount()] = (Long) msg.obj;
                        buffer.setSampleCount(buffer.getSampleCount() + 1);
                        return false;
                    }
                    status = 50;
                    break;
                // Only the first end timestamp after startWebTest is processed, because
                // finishDownloadSample raises updateCount; later ones are dropped silently.
                case 403:
                    if (updateCount == 0) {
                        long duration = finishDownloadSample((Long) msg.obj);
                        args.putLong("INSTANT_MEASURE", duration);
                        status = 100;
                    } else {
                        return false;
                    }
                    break;
                // Worker error codes are only stored here; the next collector or summary logs
                // them.
                case 501:
                case 502:
                case 503:
                case 505:
                case 506:
                case 507:
                case 509:
                    errorCode = msg.what;
                    errorMessage = (String) msg.obj;
                    break;
                case 600:
                    requestLocation();
                    break;
                case 601:
                    handleFeedback((JSONObject) msg.obj);
                    break;
                case 700:
                case 718:
                case 719:
                case 720:
                case 724:
                    args.putLong("INSTANT_MEASURE", (Long) msg.obj);
                    break;
                // A null payload is passed on as null; any failure is logged and ends the video
                // through 725.
                case 706:
                    try {
                        StreamLink stream = (msg.obj != null) ? (StreamLink) msg.obj : null;
                        startVideoStream(stream);
                    } catch (Exception e) {
                        Monitor.logError(e);
                        handler.sendEmptyMessage(725);
                    }
                    break;
                // Video end, failure or stream-start failure codes; each ends the video test using
                // that code.
                case 709:
                case 722:
                case 723:
                case 725:
                    handleVideoProgress(code);
                    break;
                case 716:
                case 717:
                case 721:
                    args.putLong("INSTANT_MEASURE", ((Integer) msg.obj).intValue());
                    break;
                // DNS lookups finished; a failure while closing the section is ignored.
                case 802:
                    try {
                        appendRequests(requestList);
                    } catch (Exception ignored) {
                    }
                    break;
                case 1000:
                    if (config.isStart()) {
                        startTestSequence();
                    }
                    break;
                case 1002:
                    args.putInt("skippedReason", (Integer) msg.obj);
                    break;
                case 2001:
                    if (serverSelector != null && msg.getData() != null) {
                        serverSelector.loadFromBundle(msg.getData());
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
        // The listener is read again inside its own lock, so a clearListener running at the same
        // time cannot cause a call on null.
        try {
            BundleCallback current = listener;
            if (current != null) {
                synchronized (current) {
                    BundleCallback target = listener;
                    if (target != null) {
                        target.onResult(code, status, args);
                    }
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return false;
    }

    /**
     * Keeps only signal readings that include a data service; they are used for stage envelopes
     * and level messages.
     */
    @Override
    public void onSignalStrength(SignalInfo signal, int idx) {
        if (signal != null) {
            if (signal.hasType(CellRecord.ServiceType.DATA)) {
                this.activeNetwork = signal;
            }
        }
    }

    public int getClientDownloadResult() {
        return clientDownloadResult;
    }

    public double getDelayAvg() {
        return delayAvg;
    }

    public double getTrimmedDelay() {
        return trimmedDelay;
    }

    public double getDelayMin() {
        return delayMin;
    }

    public QueryResult getConnectionInfo() {
        return connectionInfo;
    }

    /**
     * Prefers the GPS tracker's last fix when LocationUtils judges it better than the monitor's
     * location.
     */
    public Location getLocation() {
        final Location newResult = Monitor.getLocation();
        if (locationProvider != null) {
            Location loc = locationProvider.getLastLocation();
            if (LocationUtils.isBetterLocation(loc, newResult)) {
                return loc;
            }
        }
        return newResult;
    }

    public Location getFreshLocation() {
        Location location = getLocation();
        if (location == null
                || LocationUtils.getLocationAgeSeconds(location) > 300L) {
            return null;
        }
        return location;
    }

    /**
     * Returns the config's duration estimate in seconds.
     */
    public int getMaxRetries() {
        return config.estimateDurationSeconds();
    }

    public double getLatencyAvg() {
        return latencyAvg;
    }

    public double getJitter() {
        return jitter;
    }

    public double getLatencyMin() {
        return latencyMin;
    }

    public void registerListener() {
        Monitor.getInstance().getScheduler().addLocationListener2(SpeedTestController.this);
    }

    public int getTestDuration() {
        return testDuration;
    }

    /**
     * Falls back to the configured website server before the web test has set testUrl.
     */
    public String getTestUrl() {
        if (testUrl != null && testUrl.length() > 0) {
            return testUrl;
        }
        return serverSelector.getWebsiteServer().getBaseUrl();
    }

    public void clearMessages() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Locks the current listener so that an in-progress delivery finishes before the listener is
     * removed.
     */
    public void clearListener() {
        BundleCallback current = listener;
        if (current != null) {
            synchronized (current) {
                listener = null;
            }
        }
    }

    /**
     * Creates the result lazily with the current time and test type; later sessions reuse it.
     */
    public SyncTask getOrCreateResult() {
        if (this.result == null) {
            this.result = new SyncTask(StorageUtils.getCurrentTime(), config.getType());
        }
        return this.result;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTestStartTime() {
        return testStartTime;
    }

    /**
     * Also queues a report, since setCancelReason always posts MSG_SEND_REPORT.
     */
    public void resetCancel() {
        setCancelReason(AvailabilityResult.CancelReason.NONE);
    }

    public void unregisterListener() {
        Monitor.getInstance().getScheduler().removeLocationListener2(SpeedTestController.this);
    }

    /**
     * Interrupts the current worker thread and cancels the transfer and video clients. Because
     * cancelled is set, the next collector or summary finishes the session instead of continuing.
     */
    public void abort() {
        cancelled = true;
        if (workerThread != null && workerThread.isAlive()) {
            workerThread.interrupt();
            if (workerTask != null) {
                workerTask.interrupt();
                workerTask = null;
            }
            workerThread = null;
        }

        if (downloadTest != null) {
            downloadTest.cancel();
        }
        if (uploadTest != null) {
            uploadTest.cancel();
        }
        if (videoTest != null) {
            videoTest.cancel();
        }
    }

    /**
     * Returns a page-timing client bound to this handler and the configured web timeout.
     */
    public PageLoadTimingClient createReporter() {
        return new PageLoadTimingClient(handler, config.getWebTimeout());
    }

    /**
     * Cell location updates are ignored; only signal strength is used.
     */
    @Override
    public void onCellLocation(CellLocationInfo info, int idx) {

    }

    public int getClientUploadResult() {
        return clientUploadResult;
    }

    /**
     * The code of each constant is the JSON key handleFeedback reads, and UNKNOWN's empty code
     * matches no feedback field.
     */
    private enum ConnectionType {
        MOBILE("m"), WIFI("w"), UNKNOWN("");
        final String code;

        ConnectionType(String code) {
            this.code = code;
        }
    }
}
