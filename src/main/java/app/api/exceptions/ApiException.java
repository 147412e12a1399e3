/*
 * Abstract Throwable base for API failures that rejects a null message; because it extends
 * Throwable directly, a catch (Exception) block does not catch it.
 */
package app.api.exceptions;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiException extends Throwable {
    public ApiException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
