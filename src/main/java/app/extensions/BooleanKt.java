/*
 * Unboxes a nullable Boolean and uses a fallback when it is null; orFalse is that call with false
 * as the fallback.
 */
package app.extensions;

public abstract class BooleanKt {
    public static final boolean orDefault(Boolean bool, boolean z) {
        return bool != null ? bool.booleanValue() : z;
    }

    public static final boolean orFalse(Boolean bool) {
        return orDefault(bool, false);
    }
}
