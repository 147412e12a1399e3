package radio.log;

import java.util.TreeMap;

/**
 * The radio (RIL) log lines read so far, keyed by their log time in ms. RadioLogParser fills it;
 * CallSession writes a Snapshot's summary into the post-call ra{} block.
 */
public class CallEventSource {

    protected final TreeMap<Long, String> events = new TreeMap<>();

    /** A copy of the lines held now. */
    public Snapshot getState() {
        synchronized (events) {
            return new Snapshot(new TreeMap<>(events));
        }
    }

    /** Drops the lines held; the next refresh starts anew. */
    public void stop() {
        synchronized (events) {
            events.clear();
        }
    }

    public static final class Snapshot {
        private final TreeMap<Long, String> events;

        Snapshot(TreeMap<Long, String> events) {
            this.events = events;
        }

        /** The number of lines and the time span they cover: n{..}f{..}l{..}. */
        public String getSummary() {
            StringBuilder sb = new StringBuilder("n{").append(events.size()).append("}");
            if (!events.isEmpty()) {
                sb.append("f{").append(events.firstKey()).append("}");
                sb.append("l{").append(events.lastKey()).append("}");
            }
            return sb.toString();
        }
    }
}
