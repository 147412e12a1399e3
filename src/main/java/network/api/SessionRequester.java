/*
 * Turns a state index into a session path and sends it asynchronously through ApiClient. It logs a
 * success, the parsed error message, or the transport failure; nothing is returned to the caller.
 */
package network.api;

import android.net.Uri;

import it.vodafone.myVodafoneBusiness.data.api.entity.EmptyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.log.Logger2;

public class SessionRequester {

    private static final String HEADER = "zr/session/";
    private static final String[] NETWORK_STATES = {
            HEADER + "start",
            HEADER + "end",
            HEADER + "keep"
    };

    /**
     * state must be 0, 1 or 2 (start, end, keep); any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void sendRequest(int state) {
        String url = Uri.parse(NETWORK_STATES[state]).getPath();
        // Strips one leading slash because the endpoint template already supplies it;
        // zr/session/end has none and passes through unchanged.
        String requestPath = url.startsWith("/") ? url.replaceFirst("/", "") : url;

        Call<EmptyResponse> call = ApiClient.getService().requestPath(requestPath);
        call.enqueue(new Callback<EmptyResponse>() {
            @Override
            public void onResponse(Call<EmptyResponse> call, Response<EmptyResponse> response) {
                if (response.isSuccessful()) {
                    Logger2.log("NETWORK CALLBACK success response: %s", response);
                } else {
                    Logger2.log("NETWORK CALLBACK failure error: %s", ApiClient.extractErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<EmptyResponse> call, Throwable t) {
                Logger2.log("NETWORK CALLBACK failure error %s", t.toString());
            }
        });
    }
}
