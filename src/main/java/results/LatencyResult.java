package results;

/** A step that measures a delay in ms; getValue is the figure the start screen shows. */
public abstract class LatencyResult extends TaskResult {

    public abstract Double getValue();
}
