/*
 * Holds the actual data of one task and implements TaskConfig directly; the delete, auto-test and
 * connection-test configs delegate to an instance of it. Everything is fixed at construction
 * except state, which setState and activate change in place. The derived checks and activation are
 * forwarded to TaskConfigHelper with this object, so the helper reads this instance's fields.
 */
package task.config;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskConfigImpl implements TaskConfig {
    private final JSONObject jsonData;
    private final TaskConfig.TaskType type;
    private final String name, identifier;
    private final TaskConfig.RatType ratType;
    private final long startTs, endTs;
    private final int txInterval;
    /**
     * The only mutable field. Because equals and hashCode include it, changing state changes the
     * results of both.
     */
    private int state;
    /**
     * Never null, but it may be an element with all fields at -1.0, which hasGeoFencing reports as
     * no fence.
     */
    private final GeoFencingElement geoFencingElement;
    /**
     * taskRule and actionElement may be null, and hasTaskRule and hasActionElement test for
     * exactly that.
     */
    private final RuleElement taskRule;
    private final ActionElement actionElement;

    // Default-argument constructor: each bit set in mask replaces that argument with its default
    public TaskConfigImpl(JSONObject jsonData, TaskConfig.TaskType type, String name, String identifier, TaskConfig.RatType ratType, long startTs, long endTs, int txInterval, int state, GeoFencingElement geoFencingElement, RuleElement ruleElement, ActionElement actionElement, int mask, DefaultConstructorMarker marker) {
        // The defaults are a new JSONObject, Unknown type, empty name and identifier, UNKNOWN rat
        // type, zero times, interval and state, an all-unset geofence (mask 15), and a null rule
        // and action. Example: mask 3584 (512+1024+2048) keeps the first nine arguments and
        // replaces only the geofence, rule and action.
        this((mask & 1) != 0 ? new JSONObject() : jsonData, (mask & 2) != 0 ? TaskConfig.TaskType.Unknown : type, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : identifier, (mask & 16) != 0 ? TaskConfig.RatType.UNKNOWN : ratType, (mask & 32) != 0 ? 0L : startTs, (mask & 64) != 0 ? 0L : endTs, (mask & 128) != 0 ? 0 : txInterval, (mask & 256) != 0 ? 0 : state, (mask & 512) != 0 ? new GeoFencingElement(0.0d, 0.0d, 0.0d, 0.0d, 15, null) : geoFencingElement, (mask & 1024) != 0 ? null : ruleElement, (mask & 2048) != 0 ? null : actionElement);
    }

    /**
     * jsonData, type, name, identifier, ratType and geoFencingElement must be non-null, or
     * checkNotNullParameter throws; taskRule and actionElement may be null. Numbers are stored
     * without range checks.
     */
    public TaskConfigImpl(JSONObject jsonData, TaskConfig.TaskType type, String name, String identifier, TaskConfig.RatType ratType, long startTs, long endTs, int txInterval, int state, GeoFencingElement geoFencingElement, RuleElement taskRule, ActionElement actionElement) {
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(ratType, "ratType");
        Intrinsics.checkNotNullParameter(geoFencingElement, "geoFencingElement");
        this.jsonData = jsonData;
        this.type = type;
        this.name = name;
        this.identifier = identifier;
        this.ratType = ratType;
        this.startTs = startTs;
        this.endTs = endTs;
        this.txInterval = txInterval;
        this.state = state;
        this.geoFencingElement = geoFencingElement;
        this.taskRule = taskRule;
        this.actionElement = actionElement;
    }

    public int hashCode() {
        // Hashes the twelve fields in declaration order with multiplier 31, counting an absent
        // rule or action as 0.
        int hashCode = ((((((((((((((((getJsonData().hashCode() * 31) + getType().hashCode()) * 31) + getName().hashCode()) * 31) + getIdentifier().hashCode()) * 31) + getRatType().hashCode()) * 31) + Long.hashCode(getStartTs())) * 31) + Long.hashCode(getEndTs())) * 31) + Integer.hashCode(getTxInterval())) * 31) + Integer.hashCode(getState())) * 31;
        int geoHash = getGeoFencingElement().hashCode();
        return ((((hashCode + geoHash) * 31) + (getTaskRule() != null ? getTaskRule().hashCode() : 0)) * 31) + (getActionElement() != null ? getActionElement().hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskConfigImpl)) {
            return false;
        }
        TaskConfigImpl taskConfigImpl = (TaskConfigImpl) other;
        // Enums are compared by identity and the other fields with Intrinsics.areEqual, which also
        // handles the nullable rule and action.
        if (!Intrinsics.areEqual(getJsonData(), taskConfigImpl.getJsonData()) || getType() != taskConfigImpl.getType() || !Intrinsics.areEqual(getName(), taskConfigImpl.getName()) || !Intrinsics.areEqual(getIdentifier(), taskConfigImpl.getIdentifier()) || getRatType() != taskConfigImpl.getRatType() || getStartTs() != taskConfigImpl.getStartTs() || getEndTs() != taskConfigImpl.getEndTs() || getTxInterval() != taskConfigImpl.getTxInterval() || getState() != taskConfigImpl.getState() || !Intrinsics.areEqual(getGeoFencingElement(), taskConfigImpl.getGeoFencingElement()) || !Intrinsics.areEqual(getTaskRule(), taskConfigImpl.getTaskRule()) || !Intrinsics.areEqual(getActionElement(), taskConfigImpl.getActionElement())) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "TaskConfigImpl(jsonData=" + getJsonData() + ", type=" + getType() + ", name=" + getName() + ", identifier=" + getIdentifier() + ", ratType=" + getRatType() + ", startTs=" + getStartTs() + ", endTs=" + getEndTs() + ", txInterval=" + getTxInterval() + ", state=" + getState() + ", geoFencingElement=" + getGeoFencingElement() + ", taskRule=" + getTaskRule() + ", actionElement=" + getActionElement() + ')';
    }

    @Override
    public void activate() {
        // Passes this instance to the helper, so even when the call comes through a wrapper, the
        // monitor receives this TaskConfigImpl with state already set to 1.
        TaskConfig.TaskConfigHelper.activate(this);
    }

    @Override
    public ActionElement getActionElement() {
        return this.actionElement;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public JSONObject getJsonData() {
        return this.jsonData;
    }

    @Override
    public TaskConfig.RatType getRatType() {
        return this.ratType;
    }

    @Override
    public TaskConfig.TaskType getType() {
        return this.type;
    }

    @Override
    public boolean hasActionElement() {
        return TaskConfig.TaskConfigHelper.hasActionElement(this);
    }

    @Override
    public boolean hasGeoFencing() {
        return TaskConfig.TaskConfigHelper.hasGeoFencing(this);
    }

    @Override
    public boolean hasTaskRule() {
        return TaskConfig.TaskConfigHelper.hasTaskRule(this);
    }

    @Override
    public boolean hasTxInterval() {
        return TaskConfig.TaskConfigHelper.hasTxInterval(this);
    }

    @Override
    public boolean isActive() {
        return TaskConfig.TaskConfigHelper.isActive(this);
    }

    @Override
    public boolean isTimeValid() {
        // Returns true only once both timestamps are positive; the default start of 0 gives false.
        return TaskConfig.TaskConfigHelper.isTimeValid(this);
    }

    @Override
    public void setState(int state) {
        // Accepts any int, but isActive reads only 1 as active.
        this.state = state;
    }

    @Override
    public GeoFencingElement getGeoFencingElement() {
        return this.geoFencingElement;
    }

    @Override
    public RuleElement getTaskRule() {
        return this.taskRule;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public long getEndTs() {
        return this.endTs;
    }

    @Override
    public long getStartTs() {
        return this.startTs;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public int getTxInterval() {
        return this.txInterval;
    }
}
