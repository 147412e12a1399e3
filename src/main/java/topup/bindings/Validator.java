package topup.bindings;

/**
 * Checks the amount a top-up form holds.
 */
public interface Validator {
}
