/*
 * Dialing stage of a call, which keeps the dialed number that CallSession.getMsisdn uses when
 * there is no active call. writeTo emits only the start part of the record.
 */
package app.call.state;

import app.json.JsonBuilder;

/**
 * Tracks the preCall part of a call, including the dialed number.
 */
public final class DialingCall extends CallRecord {
    private final String dialedNumber; // MSISDN

    public DialingCall(long startTime, long endTime, CellEvent type, int startState, int endState,
                       int subscriptionId, String dialedNumber) {
        super(startTime, endTime, type, startState, endState, subscriptionId);
        this.dialedNumber = dialedNumber;
    }

    @Override
    public void writeTo(JsonBuilder message) {
        super.fillStartMessage(message);
    }

    public String getDialedNumber() {
        return dialedNumber;
    }
}
