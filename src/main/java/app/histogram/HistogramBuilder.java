package app.histogram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sorts samples into buckets by the key its Keyer makes for each; every bucket keeps its samples
 * in the order they were added.
 */
public class HistogramBuilder {

    /** Names the metric and makes the bucket key of a sample. */
    public interface Keyer {
        MetricType getMetricType();

        CellKey createKey(Object sample);
    }

    private final Keyer keyer;
    private final HashMap<CellKey, List<Object>> buckets = new HashMap<>();

    public HistogramBuilder(Keyer keyer) {
        this.keyer = keyer;
    }

    public void addSamples(List samples) {
        for (Object sample : samples) {
            buckets.computeIfAbsent(keyer.createKey(sample), key -> new ArrayList<>()).add(sample);
        }
    }

    public Keyer getKeyer() {
        return keyer;
    }

    public HashMap<CellKey, List<Object>> getBuckets() {
        return buckets;
    }
}
