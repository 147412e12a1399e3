package app.call.state;

import app.cellinfo.CellLocationInfo;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import cell.signal.SignalInfo;

/**
 * One handover checkpoint of a call: the time relative to the call's start, whether dual SIM was
 * active, the serving cell and the signal at that moment. Equal checkpoints are the same handover.
 */
public class CellEvent implements JsonSerializable {
    private final long time;
    private final boolean dualSim;
    private final CellLocationInfo cell;
    private final SignalInfo signal;

    public CellEvent(long time, boolean dualSim, CellLocationInfo cell, SignalInfo signal) {
        this.time = time;
        this.dualSim = dualSim;
        this.cell = cell;
        this.signal = signal;
    }

    @Override
    public void serialize(JsonBuilder builder) {
        builder.putLong("t", time).putBoolean("ds", dualSim);
        if (cell != null) {
            builder.putString("cell", cell.toString());
        }
        if (signal != null) {
            builder.putObject("sig", signal.toMessage());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CellEvent)) {
            return false;
        }
        CellEvent event = (CellEvent) other;
        return time == event.time && dualSim == event.dualSim
                && java.util.Objects.equals(cell, event.cell) && java.util.Objects.equals(String.valueOf(signal), String.valueOf(event.signal));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(time, dualSim, cell);
    }
}
