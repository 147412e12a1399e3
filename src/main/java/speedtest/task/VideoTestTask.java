/*
 * Runs one video playback test on an Android MediaPlayer and records how long the video took to
 * load, play and stall, plus how many bytes it pulled and at what rate. init() either fetches the
 * stream on a background thread or posts a StreamLink built from the config; startVideo() then
 * prepares the player asynchronously, and the player callbacks fill in timestamps, stall
 * intervals, buffer samples and an event timeline. Progress reaches the UI as numbered messages on
 * uiHandler, while repeating pollers for position, bytes and stalls run on workHandler. endVideo()
 * tears everything down once, and serialize() writes all results into a "Video" JSON object.
 */
package speedtest.task;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;

import app.autotest.AutoSpeedTask;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.http.timing.EventTimeline;
import app.http.timing.EventTimeline.EventType;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import app.monitor.TrafficStatsCache;
import com.ixnebex.util.Logger2;
import media.stream.StreamFetchTask;
import media.stream.StreamInfo;
import media.stream.StreamLink;
import speedtest.SpeedTestConfig;
import telephony.DataActivityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays a video to measure the playback time and the stall time.
 */
public class VideoTestTask implements MediaPlayer.OnBufferingUpdateListener,
MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, DataActivityListener, JsonSerializable {

    private static final String LOG_TAG = "RO.VideoTestTask";

    /**
     * started becomes true on the first onPrepared and in endVideo; completed is set by
     * onCompletion, onError or endVideo; ended makes endVideo run its teardown only once.
     */
    private boolean started;
    private boolean completed;
    private boolean ended;
    private boolean hasStalls;
    private String errorMessage;
    /**
     * Both are read from the player in onCompletion, onError and endVideo, and serialized as "LE"
     * and "POT"; getStallTime subtracts lastPosition from the elapsed wall time.
     */
    private int lastDuration;
    private int lastPosition;
    private final Handler uiHandler; // handler to post UI events
    private Uri videoUri;
    /**
     * Both builders are merged into the "Video" object after its own fields, preParams first.
     */
    private JsonBuilder preParams = new JsonBuilder(); // parameters pre-pended to output
    private JsonBuilder postParams = new JsonBuilder(); // parameters appended to output
    private SpeedTestConfig config; // configuration of video test

    /*
     * Currently played stream
     */
    private StreamLink currentStream = null;
    /*
     * Support for stalls
     */
    private boolean stalling = false;
    /**
     * stallCount goes up on each MEDIA_INFO_BUFFERING_START; stallTimeMs is the summed stall
     * duration, and stallStartTime is moved forward on each update so no interval is counted
     * twice.
     */
    private int stallCount = 0;
    private long stallTimeMs = 0;
    private long stallStartTime = 0;
    /*
     * Used for download speed calculation
     */
    private long timeoutMs = 60000L;
    /**
     * Byte counting and rate sampling only happen while uid is positive.
     */
    private int uid = -1;
    /**
     * Fixed in the constructor from the Wi-Fi state: device-wide TrafficStats totals when true,
     * per-uid cached counters otherwise.
     */
    private boolean useTrafficStats = false;
    /**
     * lastRxBytes and lastSampleTime are the baseline of the last accepted rate sample, not of the
     * last poll.
     */
    private long lastRxBytes;
    private long lastSampleTime;
    /**
     * Raw list holding Long values, averaged by computeMeanRate.
     */
    private List speedSamples; // rate samples in bit/s
    /**
     * Created in the constructor, so its runnables run on the looper of the thread that built this
     * task.
     */
    private final Handler workHandler; // used for delayed runnables
    private final EventTimeline eventLog;
    // Used to disable audio when the video is in test mode
    private boolean muteVideo = false;
    /**
     * Stays -1 until onPrepared reads the duration from the player.
     */
    private int videoDuration = -1;
    // whether bytesPoller has already been scheduled
    private boolean speedScheduled = false;

    /**
     * Overwritten by every endVideo call, even one that returns early because the task has already
     * ended.
     */
    private int endReason = 709;

    /**
     * The default 709 counts as not canceled; 726 is the code cancel() passes. The result is
     * serialized as "can".
     */
    private boolean isCanceled() {
        return endReason == 722 ||
            endReason == 723 ||
            endReason == 725 ||
            endReason == 726;
    }

    /**
     * Same source selection as getRxBytes, so rx and tx always come from the same counters.
     */
    private long getTxBytes() {
      return (useTrafficStats) ? TrafficStats.getTotalTxBytes() : TrafficStatsCache.getTxBytes(uid);
    }

    /**
     * Resets the byte baseline and the sample list, then registers for data-activity callbacks.
     * lastSampleTime is set first so the first rate sample is measured from the start of the test.
     */
    private void startSpeedMeasurement() {
      long rx = 0;
      long tx = 0;
      startBytes = 0;
      lastRxBytes = 0;
      lastSampleTime = StorageUtils.getCurrentTime(); // reference time of the first sample
      speedSamples = new ArrayList();
      Monitor.getInstance().getScheduler().addDataActivityListener(this); // listen for rx bytes
      uid = StorageUtils.getAppVersionCode();
      // Starting rx plus tx is captured here so onDataActivity can report bytesTransferred
      // relative to this moment.
      if (uid > 0) {
          rx = getRxBytes();
          lastRxBytes = rx;
          tx = getTxBytes();
          startBytes = rx + tx;
      }
      // On Wi-Fi one sample is taken right away; that call also schedules bytesPoller the first
      // time.
      if (NetworkUtils.isWifiConnected()) {
          onDataActivity(3, ServiceRegistry.getTelephonyInfo().getNetworkType());
      }
    }

    /**
     * Writes one row into the four 180-slot vectors; sampleCount keeps growing past 180, but later
     * rows are dropped. timeVec holds ms since startTime, and stallVec holds ms since loadedTime
     * once playback has started, 0 before.
     */
    private void addSample() {
      if (sampleCount < 180) {
            bufferVec[sampleCount] = bufferPercent;
            if (mediaPlayer != null) {
                positionVec[sampleCount] = mediaPlayer.getCurrentPosition();
            } else {
                positionVec[sampleCount] = 0;
            }
            timeVec[sampleCount] = (int) (StorageUtils.getStartTime() - startTime);
            if (started) {
                stallVec[sampleCount] = (int) (StorageUtils.getStartTime() - loadedTime);
            } else {
                stallVec[sampleCount] = 0;
            }
        }
        sampleCount++;
    }

    /**
     * Stops the byte poller, unregisters the listener and posts the mean rate as message 724. It
     * can run twice, at 100% buffering and again in endVideo, and each run posts 724.
     */
    private void stopSpeedMeasurement() {
      workHandler.removeCallbacks(bytesPoller);
      Monitor.getInstance().getScheduler().removeDataActivityListener(this);
      uiHandler.obtainMessage(724, Long.valueOf(getMeanRate())).sendToTarget();
    }

    /**
     * Posts the new count as message 721 so the UI sees each stall as it begins.
     */
    private void incrementStallCount() {
      stallCount++;
      uiHandler.obtainMessage(721, Integer.valueOf(stallCount)).sendToTarget();
    }

    /**
     * Adds the time since stallStartTime and then moves stallStartTime to now. Example: a stall
     * starting at 1000 ms, polled at 2000 ms and ended at 2500 ms adds 1000 and then 500, for 1500
     * ms in total.
     */
    private void updateStallTime() {
      if (stalling) {
          long now = StorageUtils.getCurrentTime();
          stallTimeMs += Math.abs(now - stallStartTime);
          uiHandler.obtainMessage(720, Long.valueOf(stallTimeMs)).sendToTarget();
          stallStartTime = now;
      }
    }

        /**
         * Reset in startVideo and then advanced by onPrepared (loadedTime) and by completion,
         * error or endVideo (completeTime); the getters derive load, play and stall times from
         * their differences.
         */
        private long startTime;
        private long loadedTime;
        private long completeTime;

    public StreamLink getCurrentStream() {
      return currentStream;
    }

    /**
     * Samples bytes every 500 ms until stopSpeedMeasurement or endVideo removes it; onDataActivity
     * posts it only while speedScheduled is still false.
     */
    private final Runnable bytesPoller = new Runnable() {

        @Override
        public void run() {
            onDataActivity(3, ServiceRegistry.getTelephonyInfo().getNetworkType());
            workHandler.postDelayed(this, 500);
        }
    };

    public int getLastDuration() {
      return lastDuration;
    }
    /*
     * Used for firing media status messages
     */
    private final Runnable positionPoller = new Runnable() {

        @Override
        public void run() {
            if (mediaPlayer != null) {
                int position = mediaPlayer.getCurrentPosition();
                uiHandler.obtainMessage(717, Integer.valueOf(position)).sendToTarget();
                if (mediaPlayer.isPlaying()) {
                    workHandler.postDelayed(this, 1000 - (position % 1000));
                }
            }
        }
    };

    /**
     * YouTube-type configs are resolved by StreamFetchTask on a new thread, which reports back
     * through uiHandler. Any other config gets a StreamLink built from the config URL and title,
     * posted as message 706.
     */
    public void init() {
        initTime = StorageUtils.getCurrentTime();
        eventLog.recordEvent(EventType.OnInit);
        if (config.isVideoYt()) {
            fetchStream(config.getVideoUrl());
        } else {
            StreamLink info = new StreamLink();
            info.setUrl(config.getVideoUrl());
            info.setTitle(config.getVideoTitle());
            uiHandler.obtainMessage(706, info).sendToTarget();
        }
    }

    private void fetchStream(String url) {
        StreamFetchTask task = new StreamFetchTask(uiHandler, url, config);
        new Thread(task).start();
    }

    /**
     * Starts playback of the given stream.
     *
     * @param stream stream to play
     * @param ctx context used to open the stream
     * @return true if the player is being prepared, false on failure
     */
    public boolean startVideo(StreamLink stream, Context ctx) {
        // A stream without a URI is rejected before any state is touched; errorMessage then holds
        // the reason.
        if (stream == null || stream.getUri() == null) {
            errorMessage = "VideoTestTask start failed - stream invalid";
            return false;
        }

        currentStream = stream;
        // Byte counting starts before preparation, so bytes used while loading are included.
        startSpeedMeasurement();
        // start timeout counter
        uiHandler.sendEmptyMessageDelayed(722, timeoutMs);
        // initialize some values
        startTime = StorageUtils.getStartTime();
        // Load and completion times equal startTime until the callbacks move them, so getLoadTime
        // and getPlayTime return 0 for a run that never progresses.
        loadedTime = startTime;
        completeTime = startTime;
        completed = false;
        hasStalls = false;
        errorMessage = null;
        lastDuration = 0;
        final Integer defaultValue = (Integer) 0;
        // All 180 slots are zeroed so serialize never emits nulls or values left over from a
        // previous run.
        for (int i = 0; i < 180; ++i) {
            bufferVec[i] = defaultValue;
            positionVec[i] = defaultValue;
            stallVec[i] = defaultValue;
            timeVec[i] = defaultValue;
        }
        started = false;
        sampleCount = 0;
        bufferPercent = 0;
        if (mediaPlayer == null) {
            try {
                videoUri = stream.getUri();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(ctx, videoUri);
                if (mediaPlayer == null) {
                    errorMessage = "MediaPlayer creation failed for url:" + stream.getUri();
                    return false;
                }
            } catch (Exception e) {
                Monitor.logError(e);
                errorMessage = e.getMessage();
                return false;
            }
        } else {
            // A reused player is reset to its idle state first, because MediaPlayer accepts a new
            // data source only in that state.
            mediaPlayer.reset();
            try {
                videoUri = stream.getUri();
                mediaPlayer.setDataSource(ctx, videoUri);
            } catch (Exception e) {
                Monitor.logError(e);
                errorMessage = e.getMessage();
                return false;
            }
        }
        // set various listeners on media player
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        // The buffering-update listener is not set here; onPrepared adds it.
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // pull content
        mediaPlayer.prepareAsync();
        Logger2.logInfo(LOG_TAG, "video started");
        return true;
    }

    /**
     * Runs every second while stalling, folding the elapsed stall time into stallTimeMs and
     * posting it; onInfo first posts it 100 ms after a stall begins.
     */
    private final Runnable stallPoller = new Runnable() {

        @Override
        public void run() {
            updateStallTime();
            if (stalling) {
                workHandler.postDelayed(this, 1000);
            }
        }
    };

    public void setPostParams(JsonBuilder params) {
        postParams = params;
    }

    /**
     * Fields are written in a fixed order: version, base URL, stream details, times and counters,
     * the four vectors joined with "|", the merged pre and post params, and finally the event
     * timeline as a string.
     */
    @Override
    public void serialize(JsonBuilder builder) {
        JsonBuilder video = new JsonBuilder();
        video.putInt("v", 7);
        video.putString("burl", config.getVideoUrl());
        StreamLink stream = getCurrentStream();
        if (stream != null) {
            stream.serialize(video);
        }
        // "ST" is derived from the wall time minus the position reached, while "STBuff" is the
        // buffering time measured between info events.
        video.putDateTime("dt", initTime).putDateTime("dtE", endTime).putInt("cfgres", getVideoResolution())
                .putBoolean("can", isCanceled()).putInt("LE", lastDuration).putLong("LT", getLoadTime())
                .putInt("PT", getPlayTime()).putInt("POT", lastPosition).putInt("ST", getStallTime())
                .putLong("STBuff", stallTimeMs).putInt("STCnt", stallCount).putString("er", errorMessage);
        // Each vector is written in full, all 180 entries, including unused trailing zeros.
        if (bufferVec != null && positionVec != null && stallVec != null && timeVec != null) {
            video.putList("BUF_VEC", "|", Arrays.asList(bufferVec));
            video.putList("POT_VEC", "|", Arrays.asList(positionVec));
            video.putList("PT_VEC", "|", Arrays.asList(stallVec));
            video.putList("T_VEC", "|", Arrays.asList(timeVec));
        }
        video.merge(preParams);
        video.merge(postParams);
        if (eventLog != null) {
            video.putString("VideoTs", eventLog.serialize());
        }
        builder.putObject("Video", video);
    }

    public void setPreParams(JsonBuilder params) {
        preParams = params;
    }

    /**
     * MediaPlayer OnBufferingListener implementation.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Only non-decreasing percentages are accepted; a lower value is ignored and adds no
        // sample, while a repeated value adds one.
        if (percent >= bufferPercent) {
            bufferPercent = percent;
            if (uiHandler != null) {
                uiHandler.obtainMessage(716, Integer.valueOf(percent)).sendToTarget();
                // Full buffering posts 713 and ends the rate measurement, since no further
                // download is expected.
                if (percent == 100) {
                    uiHandler.sendEmptyMessage(713);
                    stopSpeedMeasurement();
                }
            }
            addSample();
        }
    }

    /**
     * MediaPlayer OnCompletionListener implementation.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Pending start, 722, 723 and 709 messages are cleared, 715 is posted, and 709 is re-sent
        // one second later only the first time the run completes.
        eventLog.recordEvent(EventType.OnCompletion);
        // ensure no other messages are dispatched
        uiHandler.removeMessages(704);
        uiHandler.removeMessages(722);
        uiHandler.removeMessages(723);
        uiHandler.removeMessages(709);
        uiHandler.sendEmptyMessage(715);
        if (!completed) {
            uiHandler.sendEmptyMessageDelayed(709, 1000);
        }
        completed = true;
        // record some values
        completeTime = StorageUtils.getStartTime();
        // The run is judged to have stalls when the time from load to completion differs from the
        // media duration by 1000 ms or more. Example: loaded at 10000, completed at 42500,
        // duration 30000 gives 2500, so the run has stalls.
        lastPosition = mp.getDuration();
        lastDuration = lastPosition;
        // log completion time
        long completionTime = completeTime - loadedTime;
        Logger2.logInfo(LOG_TAG, "CompletionTime[ms]: " + completionTime);
        Logger2.logInfo(LOG_TAG, "VideoTestTask: CompletionTime[ms]: " + completionTime);
        completionTime -= mp.getDuration();
        if ((completionTime < 1000) && (completionTime > -1000)) {
            Logger2.logInfo(LOG_TAG, " videotest no stalls");
            hasStalls = false;
        } else {
            hasStalls = true;
            Logger2.logInfo(LOG_TAG, " videotest with stalls");
        }
    }

    /**
     * MediaPlayer OnErrorListener implementation.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Records what and extra on the timeline and stores them as "what|extra", for example what
        // 1 and extra -1004 give "1|-1004".
        eventLog.recordValues(EventType.OnError, new int[] {
            what, extra
        });
        // dismiss the pending start message
        uiHandler.removeMessages(704);
        // Message 723 is scheduled only if the run has not already completed.
        if (!completed) {
            uiHandler.sendEmptyMessageDelayed(723, 1000);
        }
        // record error
        errorMessage = "" + what + "|" + extra;
        // record some data
        completeTime = StorageUtils.getStartTime();
        if (mp != null) {
            lastDuration = mp.getDuration();
            lastPosition = mp.getCurrentPosition();
        }
        long completionTime = completeTime - loadedTime;
        completionTime -= lastDuration;
        completed = true;
        // Uses the same plus or minus 1000 ms rule as onCompletion, based on the duration read
        // from the player here.
        if ((completionTime >= 1000) || (completionTime <= -1000)) {
            hasStalls = true;
        } else {
            hasStalls = false;
        }
        Logger2.logInfo(LOG_TAG, "VideoTestTask onError()");
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call
        // onCompletion.
        return true;
    }

    /**
     * MediaPlayer OnInfoListener implementation.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        eventLog.recordValues(EventType.OnInfo, new int[] {
            what, extra
        });
        // Buffering start and end bracket a stall; rendering start posts 714 and starts the
        // position poller. Returning false leaves other info codes unhandled.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                stalling = true;
                stallStartTime = StorageUtils.getCurrentTime();
                incrementStallCount();
                workHandler.postDelayed(stallPoller, 100);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // The last interval must be folded in before stalling is cleared, because
                // updateStallTime only counts time while stalling is true.
                updateStallTime();
                workHandler.removeCallbacks(stallPoller);
                stalling = false;
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                uiHandler.sendEmptyMessage(714);
                workHandler.postDelayed(positionPoller, 100);
                break;
        }

        return false;
    }

    /**
     * MediaPlayer OnPreparedListener implementation.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Takes loadedTime, posts the load time as 700 and then posts 712. The 722 timeout is
        // restarted only on the first preparation, so playback gets a full timeoutMs from this
        // point.
        eventLog.recordEvent(EventType.OnPrepared);
        // compute loading time
        loadedTime = StorageUtils.getStartTime();
        long loadingTime = loadedTime - startTime;
        Logger2.logInfo(LOG_TAG, "Time to load video[ms]:" + loadingTime);
        Logger2.logInfo(LOG_TAG, "VideoTestTask: Time to load video[ms]:" + loadingTime);
        uiHandler.obtainMessage(700, Long.valueOf(loadingTime)).sendToTarget();
        uiHandler.sendEmptyMessage(712);
        uiHandler.removeMessages(709);
        uiHandler.removeMessages(722);
        if (!started) {
            uiHandler.sendEmptyMessageDelayed(722, timeoutMs);
        }
        started = true;

        // start the video
        if (muteVideo) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
        // Muting, duration and size are applied before start so they take effect from the first
        // frame.
        videoDuration = mediaPlayer.getDuration();
        updateVideoSize(mediaPlayer);
        /*
         * to fire buffer updates after preparation
         */
        mediaPlayer.setOnBufferingUpdateListener(this);
        startPlayback(mediaPlayer);
    }

    /**
     * The timeline gets OnVideoStarted just before start() so its timestamp precedes any playback
     * callback.
     */
    private void startPlayback(MediaPlayer mp) {
      eventLog.recordEvent(EventType.OnVideoStarted);
      mp.start();
    }

    /**
     * MediaPlayer OnSeekCompleteListener implementation.
     *
     * UNUSED
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    /**
     * MediaPlayer OnVideoSizeChangedListener implementation.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // A 0x0 size means no size is known yet, so nothing is recorded.
        if ((width == 0) && (height == 0)) {
            // no size reported
            return;
        }
        eventLog.recordValues(EventType.OnVideoSizeChanged, new int[] {
            width, height
        });
    }

    public long getMeanRate() {
        return computeMeanRate();
    }

    /**
     * Only updated by onDataActivity while uid is positive; otherwise it stays 0.
     */
    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public long getLoadTime() {
        if (loadedTime > startTime) {
            return (loadedTime - startTime);
        } else {
            return 0;
        }
    }

    /**
     * Non-zero only after the run has completed and completeTime has moved past loadedTime.
     */
    public int getPlayTime() {
        if ((completeTime > loadedTime) && completed) {
            return (int) (completeTime - loadedTime);
        } else {
            return 0;
        }
    }

    public int getStallCount() {
        return stallCount;
    }

    public int getBufferingTime() {
        return (int) stallTimeMs;
    }

    /**
     * Elapsed time from load to end minus the position reached. Example: loaded at 10000, ended at
     * 42500, position 30000 gives 2500 ms.
     */
    public int getStallTime() {
        if (completeTime > loadedTime) {
            return (int) (completeTime - loadedTime) - lastPosition;
        } else {
            return 0;
        }
    }

    private int sampleCount;
    /**
     * The four sample vectors are allocated with 180 slots in the constructor and filled by
     * addSample.
     */
    private Integer[] bufferVec;
    private Integer[] positionVec;
    private Integer[] stallVec;
    private Integer[] timeVec;
    private int bufferPercent;
    private MediaPlayer mediaPlayer;
    private long startBytes;
    private long bytesTransferred;
    /**
     * Wall-clock times from getCurrentTime, serialized as "dt" and "dtE".
     */
    private long initTime;
    private long endTime;

    /**
     * The passed player may be null, in which case startVideo creates one. A positive config
     * timeout replaces the 60000 ms default, and audio is muted only when the config is an
     * AutoSpeedTask.
     */
    public VideoTestTask(SpeedTestConfig config, Handler uiHandler, MediaPlayer mp) {

        long now = StorageUtils.getStartTime();
        eventLog = new EventTimeline(StorageUtils.getCurrentTime(), StorageUtils.getStartTime());
        startTime = now;
        loadedTime = now;
        completeTime = now;
        completed = false;
        hasStalls = false;
        errorMessage = null;
        this.uiHandler = uiHandler;
        lastDuration = 0;
        started = false;
        bufferVec = new Integer[180];
        positionVec = new Integer[180];
        stallVec = new Integer[180];
        timeVec = new Integer[180];
        sampleCount = 0;
        bufferPercent = 0;
        this.mediaPlayer = mp;
        this.config = config;
        if (config.getVideoTimeout() > 0L) {
            timeoutMs = this.config.getVideoTimeout();
        }
        workHandler = new Handler();
        useTrafficStats = NetworkUtils.isWifiConnected();
        Logger2.logInfo(LOG_TAG, "VideoTestTask constructor");
        // only enable in AutoSpeedTask
        muteVideo = config instanceof AutoSpeedTask;
    }

    /**
     * Ends the test with code 726, which isCanceled reports as canceled and the timeline logs as
     * OnCanceled.
     */
    public void cancel() {
        endVideo(726);
    }

    /**
     * The reason is stored before the ended check, so a later call can still change the reported
     * reason, but the teardown never repeats.
     */
    public void endVideo(int endReason) {
        this.endReason = endReason;
        if (ended) {
            return;
        }
        // ensure no other messages are dispatched
        uiHandler.removeMessages(709);
        uiHandler.removeMessages(704);
        started = true;
        ended = true;
        // A run stopped before natural completion gets its end time taken here, then goes through
        // the same completion bookkeeping, and keeps the position it reached.
        if (!completed) {
            completeTime = StorageUtils.getStartTime();
            completed = true;
            if (mediaPlayer != null) {
                onCompletion(mediaPlayer);
                lastDuration = mediaPlayer.getDuration();
                lastPosition = mediaPlayer.getCurrentPosition();
            }
        }
        // dismiss pending callbacks
        releasePlayer();
        // Runs after the player is released, so a mean rate is posted even for canceled or failed
        // runs.
        stopSpeedMeasurement();
        if (workHandler != null) {
            workHandler.removeCallbacks(positionPoller);
            workHandler.removeCallbacks(bytesPoller);
            workHandler.removeCallbacks(stallPoller);
            // drop everything else still queued
            workHandler.removeCallbacksAndMessages(null);
        }

        // The end time is taken after teardown and written to both the timeline and "dtE"; 722 is
        // logged as OnTimeOut.
        endTime = StorageUtils.getCurrentTime();
        if (this.endReason == 722) {
          eventLog.recordEvent(EventType.OnTimeOut);
        } else if (this.endReason == 726) {
          eventLog.recordEvent(EventType.OnCanceled);
        }
        eventLog.setEndTime(endTime);
        Logger2.logInfo(LOG_TAG, "VideoTestTask endVideo()");
    }

    @Override
    public void onDataActivity(int dir, int networkType) {
        Logger2.logInfo(LOG_TAG, "dir:" + dir);
        if (uid > 0) {
          long totalBytesReceived = 0;
          long rx = getRxBytes();
          long tx = getTxBytes();
          totalBytesReceived = rx + tx;

          bytesTransferred = totalBytesReceived - startBytes;

          Logger2.logInfo(LOG_TAG, "bytes: " + bytesTransferred);

          uiHandler.obtainMessage(719, Long.valueOf(bytesTransferred)).sendToTarget();

            // Math.abs keeps the rate positive if the counter ever goes down between samples.
            long rxBytes = rx - lastRxBytes;
            long nowTime = StorageUtils.getCurrentTime();
            // Seconds since the last accepted sample: 2300 ms gives dt = 2.3, and 250000 bytes
            // then give 869565 bit/s. With no time passed the result is Infinity (cast to
            // Long.MAX_VALUE) or NaN (cast to 0), and the range check below rejects both.
            float dt = Math.abs(nowTime - lastSampleTime) / 1000f;
            long speed = (long) (Math.abs(rxBytes) * 8L / dt);
            // A rejected sample leaves the baseline unchanged, so the next accepted sample covers
            // the longer interval.
            if ((speed > 0) && (speed < Long.MAX_VALUE)) {
                if (speedSamples != null) {
                    speedSamples.add(Long.valueOf(speed));
                }
                Logger2.logInfo(LOG_TAG, "bytes/ms: " + speed);
                uiHandler.obtainMessage(718, Long.valueOf(speed)).sendToTarget();
                lastSampleTime = nowTime;
                lastRxBytes = rx;
            }
            // The first call starts bytesPoller, which then calls this method every 500 ms.
            if (!speedScheduled) {
                speedScheduled = true;
                workHandler.postDelayed(bytesPoller, 100);
            }
        }
    }

    /**
     * Device-wide totals on Wi-Fi, per-uid cached counters otherwise, as chosen in the
     * constructor.
     */
    private long getRxBytes() {
      return (useTrafficStats) ? TrafficStats.getTotalRxBytes() : TrafficStatsCache.getRxBytes(uid);
    }

    private int getVideoResolution() {
      return config.getVideoRes();
    }

    /**
     * For direct URLs that are not StreamInfo streams, this writes the decoded width and height
     * into the stream's format. It relies on currentStream having been set by startVideo.
     */
    private void updateVideoSize(MediaPlayer mp) {
      if (config.isVideoYt()) {
        return;
      }
      if (currentStream instanceof StreamInfo) {
        return;
      }
      currentStream.getFormat().setSize(mp.getVideoWidth(), mp.getVideoHeight());
    }

    private void releasePlayer() {
      if (mediaPlayer != null) {
        try {
          try {
            // stop() throws IllegalStateException if the player never reached a started or
            // prepared state; it is caught on its own so reset and release still run.
            mediaPlayer.stop();
          } catch (IllegalStateException e) {
            Monitor.logError(e);
          }
          mediaPlayer.reset();
          mediaPlayer.release();
          mediaPlayer.setOnCompletionListener(null);
          mediaPlayer.setOnErrorListener(null);
          mediaPlayer.setOnInfoListener(null);
          mediaPlayer.setOnPreparedListener(null);
          mediaPlayer.setOnSeekCompleteListener(null);
          mediaPlayer.setOnVideoSizeChangedListener(null);
          mediaPlayer.setOnBufferingUpdateListener(null);
        } catch (IllegalStateException e) {
          Monitor.logError(e);
        }
      }
    }

    /**
     * Arithmetic mean of the accepted samples in bit/s, truncated to a long. Example: 800000,
     * 1200000 and 1000000 give 1000000; an empty or absent list gives 0.
     */
    private long computeMeanRate() {
      double rate = 0.0;
      if (speedSamples != null && !speedSamples.isEmpty()) {
        long sum = 0;
        for (Long speed : (List<Long>) speedSamples) {
          sum += speed;
        }
        rate = (1.0d * sum) / speedSamples.size();
      }
      return (long) rate;
    }
}
