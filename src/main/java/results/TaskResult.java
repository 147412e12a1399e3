package results;

import app.speedtest.NetworkInfo;

/**
 * The result of one step of a speed test, as SpeedTestRunner hands it to its AvailabilityResult
 * listener: the network at the step's start and end, the last two instant measures, the start
 * time and whether the step is valid.
 */
public class TaskResult {

    /** One instant measure; Integer.MIN_VALUE when none was reported. */
    public static final class Measure {
        private int value = Integer.MIN_VALUE;

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    private NetworkInfo startInfo;
    private NetworkInfo endInfo;
    private final Measure primaryMeasure = new Measure();
    private final Measure secondaryMeasure = new Measure();
    private long startTime;
    private boolean valid;

    public void setStartInfo(NetworkInfo startInfo) {
        this.startInfo = startInfo;
    }

    public void setEndInfo(NetworkInfo endInfo) {
        this.endInfo = endInfo;
    }

    public Measure getPrimaryMeasure() {
        return primaryMeasure;
    }

    public Measure getSecondaryMeasure() {
        return secondaryMeasure;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{start=" + startTime + ", valid=" + valid
                + ", measures=" + primaryMeasure + "/" + secondaryMeasure + "}";
    }
}
