// Stand-in for Tealium's remote command (Tealium is not served here): a named command that the
// Tealium stand-in runs with a JSON payload.
package com.tealium.remotecommands;

import org.json.JSONObject;

public abstract class RemoteCommand {

    private final String commandId;

    public RemoteCommand(String commandId, String description) {
        this.commandId = commandId;
    }

    public final String getCommandId() {
        return commandId;
    }

    public final void invoke(JSONObject payload) {
        onInvoke(new Response(payload));
    }

    protected abstract void onInvoke(Response response);

    public static class Response {
        private final JSONObject requestPayload;

        Response(JSONObject requestPayload) {
            this.requestPayload = requestPayload;
        }

        public JSONObject getRequestPayload() {
            return requestPayload;
        }
    }
}
