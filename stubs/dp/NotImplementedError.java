// Stand-in for R8-renamed kotlin.NotImplementedError (final there): the same error and message, with the synthetic default constructor.
package dp;

public class NotImplementedError extends Error {
    public NotImplementedError(String message) { super(message); }

    public NotImplementedError(String message, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
