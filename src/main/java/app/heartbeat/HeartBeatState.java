/*
 * Mutable heartbeat record shared by monitor, sender and storage, with a text form that is sent as
 * the upload token.
 */
package app.heartbeat;

import android.util.Base64;

class HeartBeatState {
    long activationTs = 0;
    long deactivationTs = 0;
    long lastTransmissionTs = 0;
    String lastTransmissionResponse = "";
    HeartBeatMonitor.HeartBeatMode heartBeatState = HeartBeatMonitor.HeartBeatMode.INACTIVE;

    /**
     * Builds a nested-brace form in which ACTIVE_MODE yields state{2}; the response is Base64
     * encoded so braces inside it cannot break the format.
     */
    String serialize() {
        StringBuilder sb = new StringBuilder();
        sb.append("hb{");
        sb.append("v{1}");
        sb.append("state{" + heartBeatState.ordinal() + "}");
        sb.append("aTs{" + activationTs + "}");
        sb.append("deATs{" + deactivationTs + "}");
        sb.append("lTransTs{" + lastTransmissionTs + "}");
        sb.append("lTransResp{" + Base64.encodeToString(lastTransmissionResponse.getBytes(), Base64.NO_WRAP) + "}");
        sb.append("}");
        return sb.toString();
    }
}
