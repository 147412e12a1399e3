package results;

/** A download or upload step: the engine's main result in kbit/s. */
public class ThroughputResult extends TaskResult {

    private int result;

    public void setResult(int result) {
        this.result = result;
    }

    /** The main result in kbit/s, as the start screen's view model converts it to Mbit/s. */
    public Double getValue() {
        return (double) result;
    }
}
