/*
 * Adds a connection-test interval and a GPS-location flag to a TaskConfigImpl and forwards every
 * TaskConfig method to it. The interval also acts as the on/off switch through isConnTestEnabled,
 * while the task's state, times and elements stay in the wrapped config.
 */
package task.config;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ConnTestTaskConfig implements TaskConfig {
    private final long connTestInterval;
    private final boolean isConnTestGpsLocationEnabled;
    private final TaskConfigImpl config;

    /**
     * Only config is null-checked. connTestInterval is stored without range checks, so zero or
     * negative values are accepted and are simply read as disabled.
     */
    public ConnTestTaskConfig(long connTestInterval, boolean isConnTestGpsLocationEnabled, TaskConfigImpl config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.connTestInterval = connTestInterval;
        this.isConnTestGpsLocationEnabled = isConnTestGpsLocationEnabled;
        this.config = config;
    }

    public final long getConnTestInterval() {
        return this.connTestInterval;
    }

    public int hashCode() {
        // Combines the interval, the flag (as 1 or 0) and config with multiplier 31. Like equals
        // it covers all three fields, and it changes whenever the wrapped config's state changes.
        return (((Long.hashCode(this.connTestInterval) * 31) + (this.isConnTestGpsLocationEnabled ? 1 : 0)) * 31) + this.config.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnTestTaskConfig)) {
            return false;
        }
        ConnTestTaskConfig connTestTaskConfig = (ConnTestTaskConfig) other;
        if (this.connTestInterval != connTestTaskConfig.connTestInterval || this.isConnTestGpsLocationEnabled != connTestTaskConfig.isConnTestGpsLocationEnabled || !Intrinsics.areEqual(this.config, connTestTaskConfig.config)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "ConnTestTaskConfig(connTestInterval=" + this.connTestInterval + ", isConnTestGpsLocationEnabled=" + this.isConnTestGpsLocationEnabled + ", config=" + this.config + ')';
    }

    public void activate() {
        // Activation runs on the wrapped TaskConfigImpl, so the monitor receives that object and
        // not this wrapper.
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
        // This refers to the task's txInterval in the wrapped config, not to connTestInterval; the
        // two values are independent.
        return this.config.hasTxInterval();
    }

    public boolean isActive() {
        return this.config.isActive();
    }

    public boolean isTimeValid() {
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

    public final boolean isConnTestEnabled() {
        // Any strictly positive interval turns the test on: 0 or -5 give false and 1 gives true.
        // This class does not fix the interval's unit.
        return this.connTestInterval > 0;
    }

    public final boolean isConnTestGpsLocationEnabled() {
        return this.isConnTestGpsLocationEnabled;
    }
}
