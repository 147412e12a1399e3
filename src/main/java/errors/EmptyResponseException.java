/*
 * Exception that keeps its non-null message in its own field instead of passing it to the
 * Throwable constructor. getMessage, equals, hashCode and toString all read that field, so two
 * instances with the same message compare equal.
 */
package errors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final public class EmptyResponseException extends Exception {

    @NotNull
    private final String message;

    public EmptyResponseException(@NotNull String message) {
        // super() leaves Throwable's own message null, so getMessage is overridden to return the
        // stored field instead.
        super();
        this.message = message;
    }

    // Kotlin default-argument constructor: mask bit 1 selects the default message
    public EmptyResponseException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "Empty response" : message);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyResponseException)) {
            return false;
        }
        EmptyResponseException that = (EmptyResponseException) other;
        // Intrinsics.areEqual is null-safe and compares two null messages as equal.
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @NotNull
    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "EmptyResponseException(message=" + this.message + ")";
    }
}
