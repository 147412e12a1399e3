/*
 * Pairs an optional AutoTestConfig with a TaskConfigImpl and forwards every TaskConfig method to
 * that wrapped config. Type, times, state, geofence, rule and action all live in the
 * TaskConfigImpl, and this class itself holds only the autoTestConfig, which may be null.
 */
package task.config;

import app.autotest.AutoTestConfig;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AutoTestTaskConfig implements TaskConfig {
    private final AutoTestConfig autoTestConfig;
    private final TaskConfigImpl config;

    /**
     * Only config is null-checked, so a null autoTestConfig is accepted and getAutoTestConfig
     * returns it unchanged.
     */
    public AutoTestTaskConfig(AutoTestConfig autoTestConfig, TaskConfigImpl config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.autoTestConfig = autoTestConfig;
        this.config = config;
    }

    public final AutoTestConfig getAutoTestConfig() {
        return this.autoTestConfig;
    }

    public int hashCode() {
        AutoTestConfig autoTestConfig = this.autoTestConfig;
        // A null autoTestConfig contributes 0. Because config's hash includes its mutable state,
        // this hash changes after setState or activate, so the state of an instance stored as a
        // hash key should not change while it is stored.
        return ((autoTestConfig == null ? 0 : autoTestConfig.hashCode()) * 31) + this.config.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoTestTaskConfig)) {
            return false;
        }
        AutoTestTaskConfig autoTestTaskConfig = (AutoTestTaskConfig) other;
        if (!Intrinsics.areEqual(this.autoTestConfig, autoTestTaskConfig.autoTestConfig) || !Intrinsics.areEqual(this.config, autoTestTaskConfig.config)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "AutoTestTaskConfig(autoTestConfig=" + this.autoTestConfig + ", config=" + this.config + ')';
    }

    public void activate() {
        // The wrapped config runs TaskConfigHelper.activate on itself, so it sets state 1 and the
        // monitor receives that TaskConfigImpl, not this wrapper.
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
        return this.config.isTimeValid();
    }

    public void setState(int state) {
        // Writes straight into the wrapped TaskConfigImpl, so anything else holding that same
        // config sees the new state.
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
