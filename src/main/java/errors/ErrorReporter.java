/*
 * Sends a throwable to Firebase Crashlytics with custom keys about the endpoint and the response.
 * When no throwable is given but some list keys are flagged true, it builds an
 * EmptyResponseException instead. The flag map is reduced to its keys flagged true, and their
 * presence both supplies a cause and forces reporting. For an ApiResponseException, the HTTP code,
 * error code and retry flag are taken from it. Nothing is recorded unless enforce is true or some
 * key is flagged, and layoutName is non-null.
 */
package errors;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import app.api.exceptions.ApiResponseException;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.stream.Collectors;

import retrofit2.Response;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class ErrorReporter {

    public static void reportError(final Throwable t, final String layoutName, final HashMap<String, Boolean> empty, boolean enforce) {

        // Keys whose flag is true, in the map's iteration order
        final Set<String> map = empty != null ? empty.entrySet().stream()
                .filter(entry -> entry.getValue())
        .collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue(), (first, second) -> second, LinkedHashMap::new)).keySet() : null;

        // A null map counts as having no flagged keys.
        final Set<String> used = map != null ? map : Collections.emptySet();

        // Example: {"offers": true, "bills": false} leaves [offers], so hasEmptyData is true and
        // the key is reported as "[offers]".
        final boolean hasEmptyData = !used.isEmpty();

        // Compute final throwable
        final Throwable cause = t != null ? t : (hasEmptyData == true ? new EmptyResponseException(null, 1, null) : null);

        if (cause != null) {
            String responseCode = null;
            String responseErrorBody = null;
            boolean emptyResponseRealized = false;

            if(cause instanceof ApiResponseException) {
                final ApiResponseException apiException = (ApiResponseException) cause;

                final Response response = apiException.getResponse();
                Integer code = null;
                if (response != null) {
                    code = response.code();
                }
                // String.valueOf turns a missing response into the text "null", so the Response
                // code key is set whenever the cause is an ApiResponseException.
                responseCode = String.valueOf(code);
                responseErrorBody = apiException.getErrorCode();
                emptyResponseRealized = apiException.isRetryable();
            }

            // Report only if needed
            if (enforce || hasEmptyData) {

                if(layoutName != null) {
                    FirebaseCrashlytics instance = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);

                    instance.setCustomKey("Endpoint", layoutName);
                    if (hasEmptyData) instance.setCustomKey("Empty list key", used.toString());
                    instance.setCustomKey("Cause", cause.toString());
                    instance.setCustomKey("Empty response", String.valueOf(emptyResponseRealized));
                    if (responseErrorBody != null && responseErrorBody != null)
                        instance.setCustomKey("Response error body", responseErrorBody);
                    if (responseCode != null) instance.setCustomKey("Response code", responseCode);
                    // Custom keys are set before recordException so that they are attached to this
                    // record.
                    instance.recordException(cause);
                }

            }
        }
    }

    // Kotlin default-argument form: mask bits 1, 4 and 8 select the defaults of t, empty and enforce
    public static void reportError$default(Throwable t, String layoutName, HashMap<String, Boolean> empty, boolean enforce, int mask, Object marker) {
        reportError((mask & 1) != 0 ? null : t, layoutName, (mask & 4) != 0 ? null : empty, (mask & 8) != 0 ? false : enforce);
    }
}
