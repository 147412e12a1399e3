/*
 * Records API calls as JSON entries in a file and later drains them into a report string. The
 * static and companion record methods reach a lazily created singleton. recordApiCall turns start
 * and end clock readings into a wall-clock timestamp and a duration, builds an ApiEvent and hands
 * it to appendEntry, which writes it to "ro_logs.dat" and counts it. appendLogs reads that file
 * through readAndDeleteDefault, writes the entries under an "APILogs" header and resets the count.
 * Recording stops after 1000 entries until the count is reset, and a reentrant lock guards the
 * count.
 */
package apilog;

import android.os.SystemClock;

import com.ixnebex.util.LinePackedStore;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import apilog.ApiEvent.EventType;
import app.ixnebex.FeatureConfig;
import app.json.JsonBuilder;
import app.monitor.Monitor;

import kotlin.text.Charsets;

public class ApiLogStore {
    public static final ApiLogCompanion COMPANION = new ApiLogCompanion();
    /**
     * Shared singleton, created on the first companion getInstance call and replaceable through
     * setInstance.
     */
    private static ApiLogStore instance;
    /**
     * Source of the boot-relative milliseconds that callers pass as start and end.
     */
    private static ApiClock clock = new ApiClock();
    /**
     * Entries written since the last reset. Only appendEntry raises it and clearCount zeroes it.
     */
    private int count;
    private final ReentrantLock lock = new ReentrantLock();

    public static final class ApiLogCompanion {
        private ApiLogCompanion() {}

        /**
         * Synchronized so that two first callers cannot each create a store. It throws
         * IllegalStateException if the field is still null after creation.
         */
        public final synchronized ApiLogStore getInstance() {
            if (getStore() == null) {
                setInstance(new ApiLogStore());
            }
            ApiLogStore store = getStore();
            if (store == null) {
                throw new IllegalStateException("Required value was null.");
            }
            return store;
        }

        public final ApiLogStore getStore() {
            return ApiLogStore.getInstance();
        }

        public final void setInstance(ApiLogStore apiLogStore) {
            ApiLogStore.setInstance(apiLogStore);
        }

        public final ApiClock getClock() {
            return ApiLogStore.getClock();
        }

        public final long getCurrentTime() {
            return getClock().elapsedRealtime();
        }

        /**
         * Static bridge that lets the instance methods ask whether logging is on.
         */
        public static final boolean isEnabled(ApiLogCompanion apiLogCompanion) {
            return apiLogCompanion.checkEnabled();
        }

        private final boolean checkEnabled() {
            FeatureConfig permissions = Monitor.getPermissions();
            // Without a configuration, logging counts as enabled; otherwise the isLogServer flag
            // decides.
            return permissions == null ? true : permissions.isLogServer();
        }

        public final void recordEntry(String str, String str2, String str3, long start, long end) {
            getInstance().recordApiCall(str, str2, str3, start, end);
        }

        /**
         * Passes start as end too, so recordApiCall records a duration of 0.
         */
        public final void recordCall(String str, String str2, long start) {
            recordEntry(str, str2, (String) null, start, start);
        }

        public final void recordCallRange(String str, String str2, long start, long end) {
            recordEntry(str, str2, (String) null, start, end);
        }

        public final synchronized void recordCallWithTag(String str, String str2, String str3, long start) {
            recordEntry(str, str2, str3, start, start);
        }
    }

    public static ApiLogStore getInstance() {
        return instance;
    }

    public static void setInstance(ApiLogStore apiLogStore) {
        instance = apiLogStore;
    }

    /**
     * Entries past the limit are dropped without notice. When persisting throws, the throwable is
     * reported to Monitor and count is not raised, so count reflects only successful writes.
     */
    private final void appendEntry(ApiEvent apiEvent) {
        if (isFull()) {
            return;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            persistEntry(apiEvent);
            this.count++;
            reentrantLock.unlock();
        } catch (Throwable errorVar) {
            try {
                Monitor.reportThrowable(errorVar);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public static void recordCall(String str, String str2, long start) {
        COMPANION.recordCall(str, str2, start);
    }

    public static void recordCallRange(String str, String str2, long start, long end) {
        COMPANION.recordCallRange(str, str2, start, end);
    }

    public static synchronized void recordCallWithTag(String str, String str2, String str3, long start) {
        COMPANION.recordCallWithTag(str, str2, str3, start);
    }

    public static ApiClock getClock() {
        return clock;
    }

    private final void persistEntry(ApiEvent apiEvent) {
        JsonBuilder jsonBuilder = new JsonBuilder();
        jsonBuilder.putSerializable("e", apiEvent);
        // The "apilogs" tag and the JSON text are both encoded as UTF-8 bytes and packed into one
        // entry. Nothing is written when encodeEntry returns null.
        byte[] bytes = "apilogs".getBytes(Charsets.UTF_8);
        byte[] bytes2 = jsonBuilder.toString().getBytes(Charsets.UTF_8);
        byte[] encodeEntry = LinePackedStore.encodeEntry(bytes, bytes2);
        if (encodeEntry != null) {
            // This is the same file name that loadLogs and the discard branch of appendLogs read
            // from.
            LinePackedStore.writeEntry(encodeEntry, "ro_logs.dat");
        }
    }

    public static long getCurrentTime() {
        return COMPANION.getCurrentTime();
    }

    // At most 1000 entries are stored between two reports.
    private final boolean isFull() {
        return this.count >= 1000;
    }

    private final HashMap loadLogs() {
        byte[] readAndDeleteDefault = LinePackedStore.readAndDeleteDefault("ro_logs.dat");
        // When the read gives null or zero bytes, the result is null, so appendLogs writes nothing
        // and leaves count as it is.
        if (readAndDeleteDefault == null || readAndDeleteDefault.length == 0) {
            return null;
        }
        return LinePackedStore.parseEntries(readAndDeleteDefault);
    }

    /**
     * Writes APILogs{v{2}...}, appending the entries in map order. count is reset when entries
     * were found or discarded. Runs under lock, so no entry is written between reading the file and
     * resetting count. clearCount takes the same lock again, which works because it is reentrant.
     */
    public final void appendLogs(StringBuilder sb) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // The file is read when logging is enabled, or when it is disabled but nothing was
            // counted. Only the disabled case with count above 0 falls through to the discard.
            // Example: disabled with count 5 discards, while disabled with count 0 still reads and
            // reports any stored entries.
            if (ApiLogCompanion.isEnabled(COMPANION) || this.count <= 0) {
                HashMap loadLogs = loadLogs();
                if (loadLogs != null) {
                    if (!loadLogs.isEmpty()) {
                        // Count is zeroed before writing, so later calls to appendEntry can again
                        // store up to 1000 entries.
                        clearCount();
                        sb.append("APILogs");
                        sb.append("{");
                        sb.append("v{");
                        sb.append(2);
                        sb.append("}");
                        Iterator it = loadLogs.entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            // Each value is appended through ByteArrayOutputStream.toString, which
                            // decodes its bytes with the platform default charset.
                            sb.append((ByteArrayOutputStream) entry.getValue());
                        }
                        sb.append("}");
                    }
                }
                reentrantLock.unlock();
                return;
            }
            // Logging is disabled: discard the stored entries.
            LinePackedStore.readAndDeleteDefault("ro_logs.dat");
            clearCount();
            reentrantLock.unlock();
        } catch (Throwable errorVar) {
            try {
                Monitor.reportThrowable(errorVar);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public synchronized void recordApiCall(String str, String str2, String str3, long start, long end) {
        try {
            if (ApiLogCompanion.isEnabled(COMPANION)) {
                long j = 0;
                // A duration needs a positive start that comes before end. For example, start 5000
                // and end 5300 give 300, while a start of 0 or a start equal to end gives 0.
                if (1 <= start && start < end) {
                    j = end - start;
                }
                // Example: start 5000, clock now 6000 and wall time 1,000,000 give j2 1000 and
                // timestamp 999,000, the wall time when the call began. A start of 0 or less keeps
                // the current wall time.
                long j2 = start > 0 ? getCurrentTime() - start: 0;
                long timestamp = System.currentTimeMillis() - j2;
                if (str3 != null) {
                    // A tag is joined to the message with "#", so "load" and "v2" give "load#v2".
                    str2 = str2 + "#" + str3;
                }
                appendEntry(new ApiEvent(EventType.API_CALL, timestamp, str, str2, j));
            }
        } catch (Exception exc) {
            // Exceptions from building or storing the event are logged and not passed to the
            // caller.
            Monitor.logError(exc);
        }
    }

    /**
     * Takes the lock so the reset cannot interleave with appendEntry raising the count. appendLogs
     * calls it while already holding the same lock.
     */
    public final void clearCount() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.count = 0;
            reentrantLock.unlock();
        } catch (Throwable errorVar) {
            try {
                Monitor.reportThrowable(errorVar);
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public static class ApiClock {
        public long elapsedRealtime() {
            // SystemClock.elapsedRealtime counts milliseconds since boot, including sleep, so
            // start and end values stay comparable when the wall clock changes.
            return SystemClock.elapsedRealtime();
        }
    }
}
