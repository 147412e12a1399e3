package app.api.exceptions;

import rp.Intrinsics;

/**
 * Extends Throwable directly, so catch (Exception e) does not catch it.
 */
public abstract class ApiException extends Throwable {
    public ApiException(String message) {
        super(message);
        Intrinsics.g(message, "message");
    }
}
