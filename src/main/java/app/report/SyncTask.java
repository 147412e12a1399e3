/*
 * Runs one upload cycle under a static lock, so runs from different SyncTask instances never
 * overlap. When the request has a payload, the run numbers it, prepends a report or token and
 * posts it. A successful post then flushes the queued messages. A request that is not sent and has
 * its encrypt flag set is stored, encoded, in the stats database queue. When there is no payload,
 * the run only flushes the queue. Each post notifies the request's own listener and the shared
 * ServerHelper listeners, and its outcome updates the packed transaction counters, which are saved
 * once per run.
 */
package app.report;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.monitor.Monitor;
import app.monitor.VersionChange;
import app.response.ResponseParser;
import com.ixnebex.util.StatsDatabase;
import device.telemetry.AppPreferences;
import device.telemetry.PackedCounters;
import device.telemetry.PackedStatsStore;

import org.json.JSONObject;

/**
 * Sends the prepared report or, when there is none, the queued messages, and
 * updates the transaction counters with the outcome.
 */
class SyncTask implements Runnable {
    /** Serializes runs of this task. */
    private static final Object runLock = new Object();
    /** Guards listener dispatch and clearing the request's listener. */
    private static final Object listenersLock = new Object();
    /**
     * Shared with the caller: the run rewrites its path, extras and delay, sendRequest clears its
     * listener, and the path is set to null at the end.
     */
    private final UploadConfig request;

    SyncTask(UploadConfig config) {
        request = config;
    }

    /** Stores the current app version when an update was detected. */
    private void notifyUpdateState() {
        if (VersionChange.detect() == VersionChange.ChangeType.UPDATED) {
            AppPreferences.setLastVersionCode(Monitor.getDeviceCode());
        }
    }

    /** Drops queued messages older than 30 days and adds their number to counter C. */
    private static void applyPendingDelay(PackedCounters stats) {
        StatsDatabase db = Monitor.getStatsDatabase();
        // Counting first skips the delete query when the queue is empty.
        if (db.countTxMessages() > 0) {
            int deleted = db.deleteTxMessagesOutsideWindow(2592000000L);
            // Only a positive removal count is added; for example, 3 expired messages raise
            // counter C by 3.
            if (deleted > 0) {
                stats.setCounterC(stats.getCounterC() + deleted);
            }
        }
    }

    /** Passes a server timestamp to registered observers. */
    private void notifyTimestamp(UploadListener primary, long timestamp) {
        // Holding listenersLock keeps a dispatch from overlapping with sendRequest clearing the
        // request's listener, and the shared list is iterated under the same lock.
        synchronized (listenersLock) {
            if (primary != null) {
                primary.onBytesSent(timestamp);
            }
            List<UploadListener> others = ServerHelper.listeners;
            if (!others.isEmpty()) {
                for (UploadListener listener : others) {
                    listener.onBytesSent(timestamp);
                }
            }
        }
    }

    /** Passes items returned by the backend to registered observers. */
    private void notifyItems(UploadListener primary, List items) {
        synchronized (listenersLock) {
            if (primary != null) {
                primary.onItemsLoaded(items);
            }
            List<UploadListener> others = ServerHelper.listeners;
            if (!others.isEmpty()) {
                for (UploadListener listener : others) {
                    listener.onItemsLoaded(items);
                }
            }
        }
    }

    /** Reports a failed upload item to registered observers. */
    private void notifyResult(UploadListener primary, ReportItem item) {
        synchronized (listenersLock) {
            if (primary != null) {
                primary.onItemFailed(item);
            }
            List<UploadListener> others = ServerHelper.listeners;
            if (!others.isEmpty()) {
                for (UploadListener listener : others) {
                    listener.onItemFailed(item);
                }
            }
        }
    }

    /** Passes the server time and item list of a successful response to observers. */
    private void handleResponse(ResponseParser responseParser, UploadConfig config, JSONObject response) {
        long timestamp = responseParser.getServerTime(response);
        // Values below 0 are treated as having no server time, so no timestamp callback is sent.
        if (timestamp > -1L) {
            notifyTimestamp(config.getListener(), timestamp);
        }
        List items = responseParser.getTasks(response);
        if (items.size() > 0) {
            notifyItems(config.getListener(), items);
        }
    }

    /**
     * Executes one report or queued-message request and updates local transport counters.
     *
     * Pooled payloads get a light report header prepended when the protocol allows it.
     */
    private boolean sendRequest(UploadConfig config, Date sync, PackedCounters tx, boolean fromPool) {
        boolean accepted = false;
        try {
            String server = ServerHelper.buildPrefix(config.getMode());
            String patch = config.dataName();
            // All three flags are true unless protocolVersion is 103. With 103, no light header is
            // added and the counters are left untouched after the send.
            boolean reqProtocol = config.protocolVersion != 103;
            boolean reqEncrypt = config.protocolVersion != 103;
            boolean reqUtc = config.protocolVersion != 103;
            String data = config.path != null ? config.path : "null";
            if (reqProtocol && fromPool) {
                data = DeviceReport.buildLightReport(true, sync) + data;
            }
            byte[] raw;
            data = MessageEncoder.buildMessage(
                    data,
                    true,
                    reqEncrypt,
                    reqProtocol,
                    tx,
                    config.getExtras(),
                    config.type);
            // Daily messages record the current time as the last daily send, whether or not the
            // post below succeeds.
            if (config.type == UploadConfig.EventType.DAILY) {
                PackedStatsStore.setLastDailyMessagePackedTs(StorageUtils.getCurrentTime());
            }
            String body;
            JSONObject json;
            ResponseParser responseParser;
            ReportItem item = new ReportItem();
            try {
                item.setName(server);
                notifyStart(config.listener, item);
                // body stays empty unless the post throws IOException. In that case body holds the
                // error text and raw is null, so the response is parsed from an empty string.
                body = "";
                try {
                    raw = ServerHelper.httpPost(server + patch, data, config.priority);
                } catch (IOException e) {
                    body = e.getMessage() != null ? e.getMessage() : "IOException";
                    Monitor.logError(e);
                    raw = null;
                }
                data = raw != null ? new String(raw) : "";
                responseParser = new ResponseParser();
                json = responseParser.parseOrEmpty(data);
                // Success is judged from both the error text and the parsed JSON. On success, the
                // JSON goes to the finish and response observers; on failure, the body text goes
                // to the failure observers.
                accepted = responseParser.isSuccessResponse(body, json);
                if (accepted) {
                    item.setJson(json);
                    notifyFinish(config.listener, item);
                    handleResponse(responseParser, config, json);
                } else {
                    item.setValue(body);
                    notifyResult(config.listener, item);
                }
            } catch (Exception e) {
                Monitor.logError(e);
                item.setValue("caught " + e.getClass().getSimpleName() + " exception");
                notifyResult(config.listener, item);
            }
            // On success the counters reset to A=1, B=0 and C=0. On failure B advances, and C also
            // advances once the attempt count has reached 10, for example on the tenth failed try
            // of a queued message.
            if (tx != null && reqUtc) {
                if (accepted) {
                    if (reqProtocol) {
                        tx.setCounterA(1);
                        tx.setCounterB(0);
                        tx.setCounterC(0);
                    } else {
                        tx.nextCounterA();
                    }
                } else {
                    tx.nextCounterB();
                    if (config.getExtras().getTxAttempted() >= 10) {
                        tx.nextCounterC();
                    }
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        // The per-request listener is dropped after every send, successful or not, so it receives
        // callbacks for this send only.
        synchronized (listenersLock) {
            config.listener = null;
        }
        return accepted;
    }

    /** Clears the request payload once the run is over. */
    private void clearRequest() {
        request.path = null;
    }

    /**
     * Walks the queued-message table and sends stored payloads until the backlog
     * is empty, a send fails, or 60 messages were tried.
     */
    private void processQueue(PackedCounters tx) {
        try {
            int id;
            StatsDatabase db = Monitor.getStatsDatabase();
            applyPendingDelay(tx);
            // attempts holds the previous message's limit. Starting at -1 and checking count > 1
            // lets the first load through, while a second consecutive load with the same limit
            // stops the loop instead of resending one message.
            int attempts = -1;
            int count = 0;
            while (count < 60 && db.countTxMessages() > 0) {
                count++;
                UploadConfig item = new UploadConfig();
                if (!db.loadTxMessage(item)) {
                    break;
                }
                if (count > 1 && attempts == item.limit) {
                    break;
                }
                attempts = item.limit;
                // id is the attempt count before this try; the stored count is now one higher.
                id = item.getExtras().nextTxAttempt();
                // Queued payloads are stored encoded, as run writes them, and are decoded before
                // sending.
                item.path = MessageEncoder.decodeString(item.path);
                item.priority = 0;
                // Passing fromPool as true lets sendRequest prepend a light report header. On
                // failure the loop stops. A message tried 10 or more times before this try is
                // deleted; otherwise its raised attempt count is written back. For example, id 9
                // saves count 10, and the next failure deletes the message.
                if (!sendRequest(item, StorageUtils.getLastSyncDate(), tx, true)) {
                    if (id >= 10) {
                        db.deleteTxMessage(item.limit);
                        break;
                    }
                    db.updateTxFlags(item.limit, item.getExtras().toFlagByte());
                    break;
                }
                if (!db.deleteTxMessage(item.limit)) {
                    break;
                }
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    /** Sends a callback at the start of an upload attempt. */
    private void notifyStart(UploadListener primary, ReportItem item) {
        synchronized (listenersLock) {
            if (primary != null) {
                primary.onItemStarted(item);
            }
            List<UploadListener> others = ServerHelper.listeners;
            if (!others.isEmpty()) {
                for (UploadListener listener : others) {
                    listener.onItemStarted(item);
                }
            }
        }
    }

    /** Sends a callback after a successful round-trip. */
    private void notifyFinish(UploadListener primary, ReportItem item) {
        synchronized (listenersLock) {
            if (primary != null) {
                primary.onItemFinished(item);
            }
            List<UploadListener> others = ServerHelper.listeners;
            if (!others.isEmpty()) {
                for (UploadListener listener : others) {
                    listener.onItemFinished(item);
                }
            }
        }
    }

    /** Returns whether the current request should hit the network immediately. */
    private boolean canSend() {
        // The non-short-circuit & evaluates both sides. The result is true only when sendNow is
        // false and either the network is up or protocolVersion is 102.
        return (NetworkUtils.isInternetAvailable() || this.request.protocolVersion == 102) & !this.request.sendNow;
    }

    @Override
    public void run() {
        StatsDatabase db = Monitor.getStatsDatabase();
        // The counters are loaded and saved inside runLock, so concurrent runs cannot overwrite
        // each other's counter updates.
        synchronized (runLock) {
            try {
                PackedCounters tx = PackedStatsStore.loadTransactionStats();
                try {
                    /*
                     * A null request path means the task should only flush
                     * previously queued messages.
                     */
                    if (request.path == null) {
                        processQueue(tx);
                    } else {
                        Date sync = StorageUtils.getLastSyncDate();
                        // Each non-103 request takes the current packed value as its message
                        // number, then the stored value is advanced for the next message.
                        if (request.protocolVersion != 103) {
                            request.getExtras().setMessageNumber(tx.getPackedValue());
                            tx.nextPackedValue();
                        }
                        // Requests with enabled set get a full device report prepended. Otherwise
                        // a non-empty token is prepended, and with neither the payload is sent
                        // unchanged.
                        if (request.enabled) {
                            request.path = DeviceReport.buildFullReport(true, sync) + request.path;
                        } else if (request.token != null && request.token.length() > 0) {
                            request.path = request.token + request.path;
                        }
                        boolean reqEncrypt = request.encrypt;
                        boolean canSend = canSend();
                        boolean sent = false;
                        if (canSend) {
                            // The attempt count rises before the send, so both the limit check in
                            // sendRequest and any queued copy include this try.
                            request.getExtras().nextTxAttempt();
                            if (sendRequest(request, sync, tx, false)) {
                                sent = true;
                                // Only a successful send drains the backlog, so queued messages
                                // wait while sends keep failing.
                                processQueue(tx);
                            }
                        }
                        // A request that was not sent, whether canSend skipped it or the send
                        // failed, is queued only if its encrypt flag was set; otherwise it is
                        // dropped.
                        if (!sent && reqEncrypt) {
                            applyPendingDelay(tx);
                            if (db.countTxMessages() < 60) {
                                request.delay = sync.getTime();
                                request.path = MessageEncoder.encodeString(request.path);
                                db.insertTxMessage(request);
                            } else {
                                // With 60 or more messages already queued, the request is
                                // discarded and counted in C.
                                tx.nextCounterC();
                            }
                        }
                    }
                } catch (Exception e) {
                    Monitor.logError(e);
                }
                // The counters are saved even when processing threw, since that exception is
                // caught just above.
                PackedStatsStore.savePackedStats(tx, Monitor.getSdkInfo());
            } catch (Exception e2) {
                Monitor.logError(e2);
            }
        }
        clearRequest();
        // Runs after the lock is released and records the current app version if VersionChange
        // reports an update.
        notifyUpdateState();
    }
}
