package app.monitor;

import android.location.Location;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import cell.signal.SignalInfo;

/**
 * The network environment that goes with a measurement's messages: the phase it was taken in
 * (INIT, PRE before the measurement, POST after), its time, and, when known, the serving signal
 * and the location.
 */
public final class EnvelopeBuilder {

    public enum Phase {
        INIT,
        PRE,
        POST
    }

    private EnvelopeBuilder() {
    }

    public static JsonBuilder build(Phase phase) {
        return buildAt(phase, StorageUtils.getCurrentTime());
    }

    public static JsonBuilder buildAt(Phase phase, long timestamp) {
        return buildFull(phase, timestamp, null, Monitor.getLocation());
    }

    public static JsonBuilder buildWithLocation(Phase phase, long timestamp, SignalInfo signal) {
        return buildFull(phase, timestamp, signal, Monitor.getLocation());
    }

    public static JsonBuilder buildFull(Phase phase, long timestamp, SignalInfo signal, Location location) {
        JsonBuilder envelope = new JsonBuilder().putString("phase", phase.name()).putLongAsString("dt", timestamp);
        if (signal != null) {
            envelope.putObject("signal", signal.toMessage());
        }
        if (location != null) {
            envelope.putDouble("lat", location.getLatitude())
                    .putDouble("lon", location.getLongitude())
                    .putDouble("acc", location.getAccuracy());
        }
        return envelope;
    }
}
