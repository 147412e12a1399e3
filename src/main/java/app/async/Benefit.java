package app.async;

/**
 * A benefit row that BenefitAdapter shows; its callers only pass it on.
 */
public class Benefit {
}
