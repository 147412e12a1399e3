package results;

/** An HTTP or ICMP ping step: minimum, average and deviation of the delays in ms. */
public class PingResult extends LatencyResult {

    private double min;
    private double avg;
    private double deviation;

    public void setMin(double min) {
        this.min = min;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public void setDeviation(double deviation) {
        this.deviation = deviation;
    }

    /** The average delay. */
    @Override
    public Double getValue() {
        return avg;
    }
}
