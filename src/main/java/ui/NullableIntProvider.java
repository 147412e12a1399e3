package ui;

/**
 * Provides a nullable Integer value.
 */
public abstract class NullableIntProvider {

    /**
     * May return null, so callers must check before unboxing to int.
     */
    public abstract Integer getValue();
}
