/*
 * Defines the common view of a configured task (its type, name, identifier, radio access type,
 * validity timestamps, transmission interval, mutable state, and optional geofence, rule and
 * action elements), along with string-to-enum lookups and shared default logic. TaskConfigHelper
 * holds the derived checks and the activation step that TaskConfigImpl forwards to. Activation
 * passes the config on to the monitor's connectivity component.
 */
package task.config;

import app.monitor.Monitor;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface TaskConfig {
    void activate();

    ActionElement getActionElement();

    GeoFencingElement getGeoFencingElement();

    String getIdentifier();

    String getName();

    JSONObject getJsonData();

    RatType getRatType();

    RuleElement getTaskRule();

    int getTxInterval();

    TaskType getType();

    long getEndTs();

    long getStartTs();

    boolean hasActionElement();

    boolean hasGeoFencing();

    boolean hasTaskRule();

    boolean hasTxInterval();

    boolean isActive();

    boolean isTimeValid();

    void setState(int state);

    int getState();

    enum TaskType {
        /**
         * Each constant carries the label that fromValue maps back to it and that toString
         * returns.
         */
        Unknown(""), DeleteTask("delete_tasks"), EventTask("event_task"), AutoTestTask("autotest_task"), ConnectionTestTask("conn_test");

        private final String label;
        public static final TaskTypeLookup LOOKUP = new TaskTypeLookup(null);

        TaskType(String label) {
            this.label = label;
        }

        public static final class TaskTypeLookup {
            public TaskTypeLookup(DefaultConstructorMarker marker) {
                this();
            }

            private TaskTypeLookup() {
            }

            /**
             * Switches on the string's hashCode and then confirms with equals, so a different
             * string with the same hash still falls through. Matching is exact and case-sensitive:
             * anything unmatched, for example "Conn_Test", yields Unknown. A null value throws.
             */
            public final TaskType fromValue(String value) {
                Intrinsics.checkNotNullParameter(value, "value");
                switch (value.hashCode()) {
                    case -584259131:
                        if (value.equals("conn_test")) {
                            return TaskType.ConnectionTestTask;
                        }
                        break;
                    case -416991238:
                        if (value.equals("delete_tasks")) {
                            return TaskType.DeleteTask;
                        }
                        break;
                    case 16239683:
                        if (value.equals("autotest_task")) {
                            return TaskType.AutoTestTask;
                        }
                        break;
                    case 984353802:
                        if (value.equals("event_task")) {
                            return TaskType.EventTask;
                        }
                        break;
                }
                return TaskType.Unknown;
            }
        }

        @Override
        public String toString() {
            return this.label;
        }
    }

    enum RatType {
        MOBILE, WIFI, UNKNOWN;
        public static final RatTypeLookup LOOKUP = new RatTypeLookup(null);

        public static final class RatTypeLookup {
            public RatTypeLookup(DefaultConstructorMarker marker) {
                this();
            }

            private RatTypeLookup() {
            }

            public final RatType fromKey(String key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Only the exact keys "m" and "w" map to MOBILE and WIFI. Any other key, including
                // "M", gives UNKNOWN, and a null key throws.
                return Intrinsics.areEqual(key, "m") ? RatType.MOBILE : Intrinsics.areEqual(key, "w") ? RatType.WIFI : RatType.UNKNOWN;
            }
        }
    }

    abstract class TaskConfigHelper {
        public static boolean hasActionElement(TaskConfig taskConfig) {
            return taskConfig.getActionElement() != null;
        }

        public static boolean hasGeoFencing(TaskConfig taskConfig) {
            // Assumes a non-null geofence. TaskConfigImpl guarantees one, and its default element
            // has every field unset, so this returns false for that default.
            return taskConfig.getGeoFencingElement().isValid();
        }

        public static boolean hasTaskRule(TaskConfig taskConfig) {
            return taskConfig.getTaskRule() != null;
        }

        public static boolean hasTxInterval(TaskConfig taskConfig) {
            return taskConfig.getTxInterval() > 0;
        }

        public static boolean isActive(TaskConfig taskConfig) {
            // Only state 1 counts as active, and activate is the method here that sets it.
            return taskConfig.getState() == 1;
        }

        public static boolean isTimeValid(TaskConfig taskConfig) {
            // Requires both timestamps to be positive but does not check that start comes before
            // end, so start 200 with end 100 still passes.
            return taskConfig.getStartTs() > 0 && taskConfig.getEndTs() > 0;
        }

        // Marks the task as active (state 1) and hands it on
        public static void activate(TaskConfig taskConfig) {
            // State is set before the monitor is notified, so isActive is already true when
            // reportTask runs.
            taskConfig.setState(1);
            Monitor.getInstance().getConnectivity().reportTask(taskConfig);
        }
    }
}
