/*
 * Exception for an unsuccessful API reply. It holds the Retrofit response, an error code, a status
 * code and a retry flag, all optional except the message. The masked constructor fills in defaults
 * and delegates to the full constructor, which stores each value once. The getters only read these
 * values.
 */
package app.api.exceptions;

import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResponseException extends ApiException {


    private final Response response;

    private final boolean retryable;
    private final String errorCode;
    private final Integer statusCode;

    public final String getErrorCode() {
        return errorCode;
    }

    public final Integer getStatusCode() {
        return statusCode;
    }

    public final Response getResponse() {
        return response;
    }

    public final boolean isRetryable() {
        return retryable;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public ApiResponseException(String message,
                                Response response,
                                String errorCode,
                                boolean retryable,
                                Integer statusCode,
                                int mask,
                                DefaultConstructorMarker marker) {
        // Example: mask 0x12 keeps message, errorCode and retryable but sets response and
        // statusCode to null; mask 1 alone swaps in the fixed default message text.
        this((mask & 1) != 0 ? "ApiResponseNotSuccessful Exception" : message,
                (mask & 2) != 0 ? null : response,
                (mask & 4) != 0 ? null : errorCode,
                (mask & 8) != 0 ? false : retryable,
                (mask & 0x10) == 0 ? statusCode : null);
    }

    public ApiResponseException(String message,
                                Response response,
                                String errorCode,
                                boolean retryable,
                                Integer statusCode){
        super(message);
        // super(message) must run first, so this check follows it; ApiException's constructor has
        // already made the same check.
        Intrinsics.checkNotNullParameter(message, "message");

        this.response = response;
        this. errorCode = errorCode;
        this.retryable = retryable;
        this.statusCode = statusCode;
    }

}
