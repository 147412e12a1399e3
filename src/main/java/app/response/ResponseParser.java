/*
 * Reads a server reply that arrives as a JSON string. parseOrEmpty turns the text into a
 * JSONObject, falling back to an empty object, and the other methods read the status, length,
 * config id and task list from that object. isSuccessResponse combines an error string with the
 * object's status and length to decide whether the reply succeeded.
 */
package app.response;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.remote.ConfigId;
import app.remote.RemoteTaskParser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseParser {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    private final int readStatus(JSONObject serverResponse) {
        // A missing or non-numeric status gives −1, which never equals 200.
        return serverResponse.optInt("status", -1);
    }

    private final int readLength(JSONObject serverResponse) {
        // A missing length gives 0, which isSuccess rejects.
        int length = serverResponse.optInt("length");
        return length;
    }

    public final JSONObject parseOrEmpty(String serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "serverResponse");
        try {
            // Empty text and malformed JSON both give an empty object, so callers never see a
            // JSONException; the status of that object then reads −1.
            if (serverResponse.length() > 0) {
                return new JSONObject(serverResponse);
            }
            return new JSONObject();
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    public final boolean isSuccess(String ioException, int status, int length) {
        Intrinsics.checkNotNullParameter(ioException, "ioException");
        // All three must hold: status 200, no error text and a positive length; a status of 200
        // with length 0 still fails.
        return status == 200 && ioException.length() == 0 && length > 0;
    }

    public final boolean isSuccessResponse(String ioException, JSONObject serverResponse) {
        Intrinsics.checkNotNullParameter(ioException, "ioException");
        Intrinsics.checkNotNullParameter(serverResponse, "serverResponse");
        return isSuccess(ioException, readStatus(serverResponse), readLength(serverResponse));
    }

    public final long getServerTime(JSONObject serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "serverResponse");
        // Builds a ConfigId from the whole reply and returns its config id as the server time.
        return ConfigId.Companion.fromJson(serverResponse).getConfigId();
    }

    public final List getTasks(JSONObject serverResponse) {
        Intrinsics.checkNotNullParameter(serverResponse, "serverResponse");
        // Tasks are parsed only when a "tasks" key exists; otherwise the result comes from
        // CollectionsKt.emptyList().
        return serverResponse.has("tasks") ? RemoteTaskParser.parseAll(serverResponse) : CollectionsKt.emptyList();
    }
}
