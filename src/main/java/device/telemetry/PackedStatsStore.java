/*
 * Persists session statistics and four transaction counters under short fixed keys, plus one
 * delegate-backed timestamp for the last packed daily message. loadPackedStats is not a pure read:
 * it folds the current start time into the stored stats and writes part of them back, so each call
 * counts as one more reconnect. savePackedStats writes whichever of its two arguments is non-null
 * in one apply. loadTransactionStats rebuilds the counters from the same four keys, with 0 for any
 * key that is missing.
 */
package device.telemetry;

import android.content.SharedPreferences;

import app.monitor.SessionStats;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.device4.StorageUtils;

public final class PackedStatsStore {
    static final KProperty[] properties;
    public static final PackedStatsStore instance;
    private static final PreferenceDelegate lastDailyMessagePackedTs;

    static {
        // the property reference is built while instance is still unassigned (null)
        properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(PackedStatsStore.instance, PackedStatsStore.class, "lastDailyMessagePackedTs", "getLastDailyMessagePackedTs()J", 0))};
        PackedStatsStore packedStatsStore = new PackedStatsStore();
        instance = packedStatsStore;
        // Constructing the delegate reads PreferencesHolder's SharedPreferences, so this class
        // must not load before PreferencesHolder.initialize.
        lastDailyMessagePackedTs = new PreferenceDelegate("KEY_LAST_DAILY_MSG_PACKED", 0L);
    }

    private PackedStatsStore() {
    }

    public static final SessionStats loadPackedStats() {
        SessionStats sessionStats = new SessionStats(0L, 0, 0, 0L, 0, 0, 0L, 127, null);
        // The stats keys are read from PreferenceStore's file, while the daily-message timestamp
        // goes through PreferencesHolder's.
        SharedPreferences prefs = PreferenceStore.getPrefs();
        sessionStats.setStartMillis(prefs.getLong("prf.lt", 0));
        sessionStats.setActiveSeconds(prefs.getInt("prf.ut", 0));
        sessionStats.setReconnectCount(prefs.getInt("prf.rsa", 0));
        sessionStats.setDataRecoveries(prefs.getInt("prf.rsd", 0));
        sessionStats.setMpCount(prefs.getInt("prf.mp", 0));
        sessionStats.setLastTickMillis(prefs.getLong("prf.ldrt", 0));
        sessionStats.setLastLinkMillis(prefs.getLong("tx.l.aggmp", 0));
        long startTime = StorageUtils.getStartTime();
        // A start time earlier than the stored last tick is counted through
        // incrementDataRecoveries. For example, a stored 5000 and a start of 3000 count, while a
        // start of 6000 does not.
        if (startTime < sessionStats.getLastTickMillis()) {
            sessionStats.incrementDataRecoveries();
        }
        // The stored tick is replaced by this start time, so the next load compares against it.
        sessionStats.setLastTickMillis(startTime);
        sessionStats.incrementReconnects();
        // Only reconnects, data recoveries and the tick are written back here; the other fields
        // stay as loaded until savePackedStats.
        PreferencesEditor preferencesEditor = new PreferencesEditor();
        preferencesEditor.putInt("prf.rsa", sessionStats.getReconnectCount());
        preferencesEditor.putInt("prf.rsd", sessionStats.getDataRecoveries());
        preferencesEditor.putLong("prf.ldrt", sessionStats.getLastTickMillis());
        preferencesEditor.apply();
        return sessionStats;
    }

    public static final void setLastDailyMessagePackedTs(long j) {
        lastDailyMessagePackedTs.setValue(instance, properties[0], Long.valueOf(j));
    }

    public static final void savePackedStats(PackedCounters packedCounters, SessionStats sessionStats) {
        // With both arguments null nothing is opened or written; otherwise one editor collects
        // every key for a single apply.
        if (!(packedCounters == null && sessionStats == null)) {
            PreferencesEditor preferencesEditor = new PreferencesEditor();
            if (packedCounters != null) {
                preferencesEditor.putInt("tx.number", packedCounters.getPackedValue());
                preferencesEditor.putInt("tx.success", packedCounters.getCounterA());
                preferencesEditor.putInt("tx.failed", packedCounters.getCounterB());
                preferencesEditor.putInt("tx.dropped", packedCounters.getCounterC());
            }
            if (sessionStats != null) {
                preferencesEditor.putLong("prf.lt", sessionStats.getStartMillis());
                preferencesEditor.putLong("prf.ldrt", sessionStats.getLastTickMillis());
                preferencesEditor.putInt("prf.ut", sessionStats.getActiveSeconds());
                preferencesEditor.putInt("prf.rsa", sessionStats.getReconnectCount());
                preferencesEditor.putInt("prf.rsd", sessionStats.getDataRecoveries());
                preferencesEditor.putInt("prf.mp", sessionStats.getMpCount());
                preferencesEditor.putLong("tx.l.aggmp", sessionStats.getLastLinkMillis());
            }
            preferencesEditor.apply();
        }
    }

    public static final long getLastDailyMessagePackedTs() {
        // 0 until a timestamp has been stored.
        return ((Number) lastDailyMessagePackedTs.getValue(instance, properties[0])).longValue();
    }

    public static final PackedCounters loadTransactionStats() {
        SharedPreferences prefs = PreferenceStore.getPrefs();
        // The keys are read in the order savePackedStats writes them: number, success, failed,
        // dropped.
        return new PackedCounters(prefs.getInt("tx.number", 0), prefs.getInt("tx.success", 0), prefs.getInt("tx.failed", 0), prefs.getInt("tx.dropped", 0));
    }
}
