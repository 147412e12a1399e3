package app.diagnostics;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.monitor.Monitor;

/**
 * Traces the SDK service's lifecycle and start reasons into the Monitor's metadata, one entry an
 * event, while tracing is enabled in the feature config.
 */
public final class ServiceTraceLogger {

    public enum ServiceTraceEvent {
        OnCreate,
        OnDestroy,
        OnLowMemory,
        OnStartCommand,
        OnTaskRemoved,
        OnTrimMemory,
        OnStartFromRebootIntent,
        OnStartFromScheduler,
        OnStartScheduledAfterReboot
    }

    private final boolean enabled;
    private final Monitor monitor;

    public ServiceTraceLogger(boolean enabled, Monitor monitor) {
        this.enabled = enabled;
        this.monitor = monitor;
    }

    public void traceEvent(ServiceTraceEvent event) {
        trace(event, "");
    }

    public void trace(ServiceTraceEvent event, String detail) {
        if (enabled) {
            monitor.addMetadata("ServiceTrace", new JsonBuilder()
                    .putString("event", event.name())
                    .putLongAsString("ts", StorageUtils.getCurrentTime())
                    .putString("detail", detail)
                    .toString());
        }
    }
}
