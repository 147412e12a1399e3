/*
 * Persists heartbeat data in a private preferences file of its own, through static methods only.
 * The activation code has its own key and is written separately. saveState writes the other fields
 * together in one editor, and loadState reads them back with defaults matching a fresh
 * HeartBeatState. clearStorage removes everything, the code included, and also deletes the backing
 * files.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;

import app.monitor.Monitor;

abstract class HeartBeatStorage {

    /** Responsible for saving state from, and loading state into, SharedPreferences. */

    private static final String KEY_ACTIVATION_CODE = "KEY_ACTIVATION_CODE";
    /**
     * The key text is stored as spelled; changing it would leave values saved under the old key
     * unread.
     */
    private static final String KEY_ACTICATION_TS = "KEY_ACTICATION_TS";
    private static final String KEY_DEACTIVATION_TS = "KEY_DEACTIVATION_TS";
    private static final String KEY_LAST_TRANSMISSION_TS = "KEY_LAST_TRANSMISSION_TS";
    private static final String KEY_LAST_TRANSMISSION_RESPONSE = "KEY_LAST_TRANSMISSION_RESPONSE";
    private static final String KEY_HEARTBEAT_STATE = "KEY_HEARTBEAT_STATE";

    private static SharedPreferences getPreferences() {
        return Monitor.getAppContext().getSharedPreferences("tm_heartbeat_prefs", Context.MODE_PRIVATE);
    }

    private static long readLong(String key, long defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs.getLong(key, defaultValue);
    }

    private static void writeLong(String key, long value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following read sees the value.
        editor.apply();
    }

    static long loadActivationCode() {
        // -1 stands for no stored code and matches neither the activation nor the deactivation
        // codes.
        return readLong(KEY_ACTIVATION_CODE, -1);
    }

    static void saveActivationCode(long value) {
        writeLong(KEY_ACTIVATION_CODE, value);
    }

    static void saveState(HeartBeatState state) {
        SharedPreferences.Editor editor = getPreferences().edit();

        editor.putLong(KEY_ACTICATION_TS, state.activationTs);
        editor.putLong(KEY_DEACTIVATION_TS, state.deactivationTs);
        editor.putLong(KEY_LAST_TRANSMISSION_TS, state.lastTransmissionTs);
        // NO_WRAP keeps the encoded response on one line; loadState decodes it with the same flag.
        editor.putString(KEY_LAST_TRANSMISSION_RESPONSE, Base64.encodeToString(state.lastTransmissionResponse.getBytes(), Base64.NO_WRAP));
        // The mode is stored by ordinal, so the enum order must stay fixed.
        editor.putInt(KEY_HEARTBEAT_STATE, state.heartBeatState.ordinal());

        editor.apply();
    }

    static HeartBeatState loadState() {
        SharedPreferences prefs = getPreferences();

        HeartBeatState state = new HeartBeatState();

        state.activationTs = prefs.getLong(KEY_ACTICATION_TS, 0);
        state.deactivationTs = prefs.getLong(KEY_DEACTIVATION_TS, 0);
        state.lastTransmissionTs = prefs.getLong(KEY_LAST_TRANSMISSION_TS, 0);
        state.lastTransmissionResponse = new String(Base64.decode(prefs.getString(KEY_LAST_TRANSMISSION_RESPONSE, ""), Base64.NO_WRAP));
        // A stored ordinal outside values() throws ArrayIndexOutOfBoundsException.
        state.heartBeatState = HeartBeatMonitor.HeartBeatMode.values()[prefs.getInt(KEY_HEARTBEAT_STATE, 0)];

        return state;
    }

    static void clearStorage() {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Clearing through the editor also empties the preferences this process holds in memory,
        // which deleting the files alone would not.
        editor.clear();
        editor.apply();

        // ensure file is deleted
        String sharedPrefPath = Monitor.getAppContext().getFilesDir().getParent() + "/shared_prefs/tm_heartbeat_prefs.xml";
        File prefpath = new File(sharedPrefPath);
        prefpath.delete();

        sharedPrefPath = Monitor.getAppContext().getFilesDir().getParent() + "/shared_prefs/tm_heartbeat_prefs.bak";
        prefpath = new File(sharedPrefPath);
        prefpath.delete();
    }
}
