/*
 * Sends the three kinds of heartbeat upload and reacts to their results. Each send sets an event
 * type and the serialized shared HeartBeatState as token on one UploadConfig, whose listener is
 * this sender, and passes it to ServerHelper.startUpload. When an upload finishes, the time and
 * JSON response are written into the shared state and persisted. A deactivation code reported
 * through onBytesSent, or a response without configId in ACTIVE_MODE, stores a code that
 * HeartBeatMonitor.checkDeactivation later acts on.
 */
package app.heartbeat;

import java.util.List;

import com.ixnebex.util.Logger2;

import app.device4.StorageUtils;
import app.monitor.Monitor;
import app.report.ReportItem;
import app.report.ServerHelper;
import app.report.UploadConfig;
import app.report.UploadListener;

class HeartBeatSender implements UploadListener {
    private HeartBeatState state;
    /**
     * Built once per sender with this as listener; each send method changes only the type and
     * token before uploading.
     */
    private UploadConfig messageBuilder;

    HeartBeatSender(HeartBeatState state) {
        this.state = state;
        messageBuilder = new UploadConfig(this).useDebug().setEnabled(false).setPath("");
    }

    void sendActiveHeartbeat() {
        Logger2.logInfo("RO.HeartBeat", "send heartbeat");

        // The token is serialized at send time, so it reflects the state fields as they are at
        // this moment.
        messageBuilder.setType(UploadConfig.EventType.HEART_BEAT_ACTIVE).setToken(state.serialize());

        ServerHelper.startUpload(messageBuilder);
    }

    void sendDeactivationHeartbeat() {
        Logger2.logInfo("RO.HeartBeat", "send deactivation heartbeat");

        messageBuilder.setType(UploadConfig.EventType.HEART_BEAT_OFF).setToken(state.serialize());

        ServerHelper.startUpload(messageBuilder);
    }

    @Override
    public void onBytesSent(long result) {
        Logger2.logInfo("RO.HeartBeat", "HeartBeat: onConfigResponse - " + result);

        // The reported value is treated as a code; only the deactivation code matters, and it is
        // stored with the flag cleared instead of deactivating at once.
        if (HeartBeatMonitor.isDeactivationCode(result)) {
            HeartBeatMonitor.applyActivation(false, result);
            Monitor.getStateMachine().onHeartBeatDeactivated();
        }
    }

    void sendInitialHeartbeat() {
        Logger2.logInfo("RO.HeartBeat", "send initial heartbeat");

        messageBuilder.setType(UploadConfig.EventType.HEART_BEAT_ON).setToken(state.serialize());

        ServerHelper.startUpload(messageBuilder);
    }

    @Override public void onItemsLoaded(List items) { }
    @Override public void onItemStarted(ReportItem item) { }
    @Override public void onItemFailed(ReportItem item) { }

    @Override
    public void onItemFinished(ReportItem item)
    {
        // Time and response of the accepted upload are recorded, so the 3-day resend check counts
        // from it.
        state.lastTransmissionTs = StorageUtils.getCurrentTime();
        // Without JSON the previous response is kept.
        if(item.hasJson()){
            state.lastTransmissionResponse = item.getJson().toString();
        }

        // Persists every field, including the mode set in startMonitoring.
        HeartBeatStorage.saveState(state);

        // a response without a config id deactivates the heartbeat in active mode
        if(item.hasJson() && !item.getJson().has("configId")
                && state.heartBeatState == HeartBeatMonitor.HeartBeatMode.ACTIVE_MODE) {
            // Stores 0, which checkDeactivation treats as a stop only while in ACTIVE_MODE.
            HeartBeatMonitor.applyActivation(false, 0);
            Monitor.getStateMachine().onHeartBeatDeactivated();
        }
    }

}
