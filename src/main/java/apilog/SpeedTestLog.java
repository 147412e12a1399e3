package apilog;

import java.util.ArrayList;
import java.util.List;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

/**
 * Collects timestamped entries for a speed test and writes them as JSON under "SpeedTestLog" with
 * version 1. addEntry accepts entries until one slot remains, then checkCapacity fills that slot
 * with a marker, so the list holds at most 1100 items.
 */
public final class SpeedTestLog implements JsonSerializable {
    public static final SpeedTestLogCompanion COMPANION = new SpeedTestLogCompanion();
    private static final int CAPACITY = 1100;
    /**
     * Starts with room for 715 items, 65% of capacity.
     */
    private List<TimestampedLog> entries = new ArrayList<TimestampedLog>((int) (((double) CAPACITY) * 0.65d));

    public static final class SpeedTestLogCompanion {
        private SpeedTestLogCompanion() {}
    }

    // Marks the log as full once the last free slot is reached.
    private final void checkCapacity() {
        // Example: with 1098 entries, an add makes 1099. This line then adds the marker with
        // timestamp -1 to reach 1100, and later adds are refused.
        if (this.entries.size() == CAPACITY - 1) {
            this.entries.add(new TimestampedLog(-1, "SpeedTestLog", "Maximum log capacity reached [" + CAPACITY + "]"));
        }
    }

    @Override
    public void writeTo(JsonBuilder jsonBuilder) {
        jsonBuilder.putObject("SpeedTestLog", new JsonBuilder().putInt("v", 1).addElements("e", this.entries));
    }

    public final boolean addEntry(TimestampedLog timestampedLog) {
        // Rejects at 1099 or more entries, which includes the state after the marker is added.
        if (this.entries.size() >= CAPACITY - 1) {
            return false;
        }
        this.entries.add(timestampedLog);
        checkCapacity();
        return true;
    }

    public final boolean hasEntries() {
        return !this.entries.isEmpty();
    }
}
