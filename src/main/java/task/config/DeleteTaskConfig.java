/*
 * Holds the criteria of a delete task (a type, name and id, a start and end timestamp, and an int
 * of states) next to a TaskConfigImpl that carries the common task data. Every TaskConfig method
 * is forwarded to that config. The criteria are only stored and exposed through getters, and
 * nothing here applies them. Equality and hashing cover all the criteria plus the wrapped config.
 */
package task.config;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTaskConfig implements TaskConfig {
    private final String typeToDelete, nameToDelete, idToDelete;
    /**
     * These timestamps are separate from getStartTs and getEndTs, which report the delete task's
     * own time window from the wrapped config.
     */
    private final long startTsToDelete, endTsToDelete;
    /**
     * Stored as one int; this class does not read it as a list or a bit mask.
     */
    private final int statesToDelete;
    private final TaskConfigImpl config;

    /**
     * The three string criteria and config must be non-null, or checkNotNullParameter throws. The
     * timestamps and statesToDelete are stored unchecked, so a 0 is kept as given rather than
     * treated as unset.
     */
    public DeleteTaskConfig(String typeToDelete, String nameToDelete, String idToDelete, long startTsToDelete, long endTsToDelete, int statesToDelete, TaskConfigImpl config) {
        Intrinsics.checkNotNullParameter(typeToDelete, "typeToDelete");
        Intrinsics.checkNotNullParameter(nameToDelete, "nameToDelete");
        Intrinsics.checkNotNullParameter(idToDelete, "idToDelete");
        Intrinsics.checkNotNullParameter(config, "config");
        this.typeToDelete = typeToDelete;
        this.nameToDelete = nameToDelete;
        this.idToDelete = idToDelete;
        this.startTsToDelete = startTsToDelete;
        this.endTsToDelete = endTsToDelete;
        this.statesToDelete = statesToDelete;
        this.config = config;
    }

    public final long getEndTsToDelete() {
        return this.endTsToDelete;
    }

    public final String getIdToDelete() {
        return this.idToDelete;
    }

    public final String getNameToDelete() {
        return this.nameToDelete;
    }

    public final long getStartTsToDelete() {
        return this.startTsToDelete;
    }

    public final int getStatesToDelete() {
        return this.statesToDelete;
    }

    public final String getTypeToDelete() {
        return this.typeToDelete;
    }

    public int hashCode() {
        // Hashes the fields in declaration order: strings by hashCode, timestamps with
        // Long.hashCode, states with Integer.hashCode and config last. Since config's hash
        // includes its mutable state, the result changes after setState.
        return (((((((((((this.typeToDelete.hashCode() * 31) + this.nameToDelete.hashCode()) * 31) + this.idToDelete.hashCode()) * 31) + Long.hashCode(this.startTsToDelete)) * 31) + Long.hashCode(this.endTsToDelete)) * 31) + Integer.hashCode(this.statesToDelete)) * 31) + this.config.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteTaskConfig)) {
            return false;
        }
        DeleteTaskConfig deleteTaskConfig = (DeleteTaskConfig) other;
        // Returns false at the first differing field, checking in the same order that hashCode
        // folds them.
        if (!Intrinsics.areEqual(this.typeToDelete, deleteTaskConfig.typeToDelete) || !Intrinsics.areEqual(this.nameToDelete, deleteTaskConfig.nameToDelete) || !Intrinsics.areEqual(this.idToDelete, deleteTaskConfig.idToDelete) || this.startTsToDelete != deleteTaskConfig.startTsToDelete || this.endTsToDelete != deleteTaskConfig.endTsToDelete || this.statesToDelete != deleteTaskConfig.statesToDelete || !Intrinsics.areEqual(this.config, deleteTaskConfig.config)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "DeleteTaskConfig(typeToDelete=" + this.typeToDelete + ", nameToDelete=" + this.nameToDelete + ", idToDelete=" + this.idToDelete + ", startTsToDelete=" + this.startTsToDelete + ", endTsToDelete=" + this.endTsToDelete + ", statesToDelete=" + this.statesToDelete + ", config=" + this.config + ')';
    }

    public void activate() {
        // Activation and state live in the wrapped TaskConfigImpl, so the monitor is handed that
        // config rather than this wrapper.
        this.config.activate();
    }

    public ActionElement getActionElement() {
        return this.config.getActionElement();
    }

    public String getIdentifier() {
        return this.config.getIdentifier();
    }

    public JSONObject getJsonData() {
        return this.config.getJsonData();
    }

    public RatType getRatType() {
        return this.config.getRatType();
    }

    public TaskType getType() {
        return this.config.getType();
    }

    public boolean hasActionElement() {
        return this.config.hasActionElement();
    }

    public boolean hasGeoFencing() {
        return this.config.hasGeoFencing();
    }

    public boolean hasTaskRule() {
        return this.config.hasTaskRule();
    }

    public boolean hasTxInterval() {
        return this.config.hasTxInterval();
    }

    public boolean isActive() {
        return this.config.isActive();
    }

    public boolean isTimeValid() {
        // Checks only that the wrapped config's own start and end are positive; the ToDelete
        // timestamps play no part.
        return this.config.isTimeValid();
    }

    public void setState(int state) {
        this.config.setState(state);
    }

    public RuleElement getTaskRule() {
        return this.config.getTaskRule();
    }

    public String getName() {
        return this.config.getName();
    }

    public long getEndTs() {
        return this.config.getEndTs();
    }

    public long getStartTs() {
        return this.config.getStartTs();
    }

    public int getState() {
        return this.config.getState();
    }

    public int getTxInterval() {
        return this.config.getTxInterval();
    }

    public GeoFencingElement getGeoFencingElement() {
        return this.config.getGeoFencingElement();
    }
}
