/*
 * Thin facade over one AutoTestController it creates itself; every call delegates to it, and
 * appendState appends the current config as JSON to the caller's buffer only when a config is set.
 */
package app.autotest;

import app.json.JsonBuilder;

public class AutoTestManager {

    private final AutoTestController controller = new AutoTestController();

    public AutoTestConfig getConfig() {
        return controller.getConfig();
    }

    public void appendState(StringBuilder sb) {
        if (getConfig() != null) {
            final JsonBuilder builder = new JsonBuilder();
            getConfig().writeTo(builder);
            sb.append(builder);
        }
    }

    public void logTo(CallEvent baseCall) {
        if (controller.getTaskLog() != null) {
            controller.getTaskLog().logToAndroid(baseCall);
        }
    }

    /**
     * Sets new configuration data and starts the task sequence.
     * 
     * @param config New controller configuration.
     */
    void start(AutoTestConfig config) {
        controller.start(config);
    }

    public AutoTestController.AutoTestControllerState getState() {
        return controller.getState();
    }

    public void scheduleConfig(AutoTestConfig byId) {
        controller.scheduleConfig(byId);
    }

    /**
     * Nothing happens when loadConfig returns null; otherwise start goes through the controller's
     * setConfig, which first stops any running config with stop(false).
     */
    public void startDefault() {
        final AutoTestConfig config = AutoTestConfig.loadConfig();
        if (config != null) {
            start(config);
        }
    }

    /**
     * stop(true) also runs stopCurrent, so the current config is reset, dropped from the pending
     * queue and cleared from the state store.
     */
    public void stop() {
        controller.stop(true);
    }

}
