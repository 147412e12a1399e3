package app.report;

import java.util.Date;

import app.config.AppSettings;
import app.monitor.Monitor;

/**
 * The device part that uploads carry before their payload, in the reports' name{value} form.
 * With pending set, the errors and metadata collected since the last upload are handed over and
 * cleared; the fallback record of a failed encoding leaves them for the next upload.
 */
public final class DeviceReport {

    private DeviceReport() {
    }

    /** Drops the braces that open and close the report's fields, as the error texts do. */
    public static String escapeSpecialChars(String value) {
        return value == null ? "" : value.replace("{", "").replace("}", "");
    }

    /** The app, device and config names, then the light report. */
    public static String buildFullReport(boolean pending, Date sync) {
        StringBuilder sb = new StringBuilder("dev{");
        sb.append("na{").append(escapeSpecialChars(Monitor.getAppLabel())).append("}");
        sb.append("np{").append(escapeSpecialChars(Monitor.getDeviceGroup())).append("}");
        sb.append("mo{").append(escapeSpecialChars(Monitor.getDeviceModel())).append("}");
        sb.append("mfv{").append(escapeSpecialChars(Monitor.getDeviceName())).append("}");
        sb.append("mfvc{").append(Monitor.getDeviceCode()).append("}");
        AppSettings settings = Monitor.getConfig();
        if (settings != null) {
            sb.append("libv{").append(escapeSpecialChars(settings.getVersion())).append("}");
            sb.append("libvc{").append(settings.getRevision()).append("}");
            sb.append("cfgid{").append(settings.getConfigId()).append("}");
        }
        sb.append("}");
        return sb.append(buildLightReport(pending, sync)).toString();
    }

    /** The last sync time in seconds, then with pending the collected errors and metadata. */
    public static String buildLightReport(boolean pending, Date sync) {
        StringBuilder sb = new StringBuilder("wt{").append(sync.getTime() / 1000).append("}");
        if (pending) {
            Monitor.appendErrors(sb);
            Monitor.dumpLog(sb);
        }
        return sb.toString();
    }
}
