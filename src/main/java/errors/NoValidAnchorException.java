/*
 * Exception that keeps its non-null message in its own field, with "No valid anchor" as the
 * default. getMessage, equals, hashCode and toString all read that field, so instances with equal
 * messages are equal.
 */
package errors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final public class NoValidAnchorException extends Exception {

    @NotNull
    private final String message;

    public NoValidAnchorException(@NotNull String message) {
        // super() leaves Throwable's own message null, so getMessage returns the stored field
        // instead.
        super();
        this.message = message;
    }

    // Kotlin default-argument constructor: mask bit 1 selects the default message
    public NoValidAnchorException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "No valid anchor" : message);
    }

    /**
     * The no-argument form gives the same default message as mask bit 1 in the Kotlin constructor.
     */
    public NoValidAnchorException() {
        this("No valid anchor");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoValidAnchorException)) {
            return false;
        }
        NoValidAnchorException that = (NoValidAnchorException) other;
        // Intrinsics.areEqual is null-safe and treats two null messages as equal.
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
        // The hash comes from the message alone, which matches equals.
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "NoValidAnchorException(message=" + this.message + ")";
    }
}
