/*
 * Keeps per-task outcome counters in app preferences. For each task id it stores a type code and
 * counts of attempts, successes and failures, under keys formed from a prefix plus the id. The ids
 * seen so far are kept as one pipe-separated string so that clear can find every counter. Reads go
 * through AppPreferences and writes through the single PreferencesEditor.
 */
package app.autotest;

import java.util.ArrayList;
import java.util.List;

import app.monitor.Monitor;
import device.telemetry.AppPreferences;
import device.telemetry.PreferencesEditor;

public class TaskStatsStore {

    public enum Outcome {

        ATTEMPT,
        SUCCESS,
        FAIL;
    }
    final private PreferencesEditor prefs;
    private String keysetKey = "KEY_CNT_KEYSET";
    private String typePrefix = "CNT_TYPE_";
    private String successPrefix = "CNT_SUCCESS_";
    private String attemptPrefix = "CNT_ATTEMPT_";
    private String failPrefix = "CNT_FAIL_";

    TaskStatsStore() {
        prefs = new PreferencesEditor();
    }

    private void addTaskId(long task_id) {
        List<Long> ids = loadIds();
        if (!ids.contains(task_id)) {
            ids.add(task_id);
            saveIds(ids);
        }
    }

    /**
     * A null or empty list writes nothing, so only clear removes the keyset. Ids 3 and 7 are saved
     * as "3|7".
     */
    private void saveIds(List<Long> ids) {
        if (ids != null && ids.isEmpty() == false) {
            String cfg = "";

            for (int l = 0; l < ids.size(); l++) {
                if (l == 0) {
                    cfg = String.valueOf(ids.get(l));
                } else {
                    cfg += "|" + String.valueOf(ids.get(l));
                }
            }
            prefs.putString(keysetKey, cfg);
            prefs.apply();
        }
    }

    /**
     * Unparsable entries are logged and skipped; an empty keyset gives an empty list.
     */
    private List<Long> loadIds() {
        String kset = AppPreferences.getStringWithDefault(keysetKey, "");
        List<Long> res = new ArrayList<Long>();

        if (kset.length() > 0) {
            if (kset.contains("|")) {
                String[] splits = kset.split("\\|");

                for (String split1 : splits) {
                    String split = split1;
                    try {
                        Long task_id = Long.valueOf(split);
                        res.add(task_id);
                    } catch (NumberFormatException e) {
                        Monitor.logError(e);
                    }
                }
            } else {
                try {
                    Long task_id = Long.valueOf(kset);
                    res.add(task_id);
                } catch (NumberFormatException e) {
                    Monitor.logError(e);
                }
            }
        }

        return res;
    }

    /**
     * Removes all four keys of every listed id and then the keyset. With no listed ids nothing is
     * removed, so counters of ids absent from the keyset remain.
     */
    void clear() {
        List<Long> ids = loadIds();
        if (ids != null && ids.isEmpty() == false) {
            for (long task_id : ids) {
                //reset all combinations
                this.prefs.remove(typePrefix + task_id);
                this.prefs.remove(successPrefix + task_id);
                this.prefs.remove(attemptPrefix + task_id);
                this.prefs.remove(failPrefix + task_id);
            }
            //reset keyset
            this.prefs.remove(keysetKey);
            this.prefs.apply();
        }
    }

    /**
     * Each call rewrites the type code and adds 1 to exactly one counter read from its current
     * value; two SUCCESS calls for task 7 leave CNT_SUCCESS_7 at 2. A null task is ignored.
     */
    void recordOutcome(AutoTestTask task, Outcome outcome) {
        if (task == null) {
            return;
        }
        //add task id to keyset for later loadIds
        this.addTaskId(task.id);
        long task_id = task.id;
        String id = String.valueOf(task_id);
        this.prefs.putInt(typePrefix + id, task.getType().getCode());
        if (outcome == Outcome.SUCCESS) {
            int val = AppPreferences.readInt(successPrefix + id, 0);
            val++;
            this.prefs.putInt(successPrefix + id, val);
        }
        if (outcome == Outcome.ATTEMPT) {
            int val = AppPreferences.readInt(attemptPrefix + id, 0);
            val++;
            this.prefs.putInt(attemptPrefix + id, val);
        }
        if (outcome == Outcome.FAIL) {
            int val = AppPreferences.readInt(failPrefix + id, 0);
            val++;
            this.prefs.putInt(failPrefix + id, val);
        }
        this.prefs.apply();
    }
}
