package app.ims;

import android.telephony.ims.ImsReasonInfo;

import java.util.Objects;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

/**
 * Why an IMS call ended: when, the reason code with its extra code and message, and the call type.
 * Two causes with the same values are the same event.
 */
public final class DisconnectCause implements JsonSerializable {
    private final long timestamp;
    private final int code;
    private final int extraCode;
    private final String extraMessage;
    private final int callType;

    public DisconnectCause(long timestamp, ImsReasonInfo reasonInfo, int callType) {
        this.timestamp = timestamp;
        this.code = reasonInfo != null ? reasonInfo.getCode() : -1;
        this.extraCode = reasonInfo != null ? reasonInfo.getExtraCode() : -1;
        this.extraMessage = reasonInfo != null && reasonInfo.getExtraMessage() != null ? reasonInfo.getExtraMessage() : "";
        this.callType = callType;
    }

    @Override
    public void writeTo(JsonBuilder message) {
        message.putLongAsString("ts", timestamp).putInt("code", code).putInt("extra", extraCode)
                .putString("msg", extraMessage).putInt("callType", callType);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DisconnectCause)) {
            return false;
        }
        DisconnectCause cause = (DisconnectCause) other;
        return timestamp == cause.timestamp && code == cause.code && extraCode == cause.extraCode
                && callType == cause.callType && extraMessage.equals(cause.extraMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, code, extraCode, extraMessage, callType);
    }
}
