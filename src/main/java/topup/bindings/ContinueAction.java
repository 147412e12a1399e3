package topup.bindings;

/**
 * What the continue button of an auto top-up setup step does.
 */
public interface ContinueAction {
}
