package app.call.state;

import app.json.JsonBuilder;

/**
 * Tracks the postCall part of a call.
 */
public final class DisconnectedCall extends CallRecord {
    public DisconnectedCall(long startTime, long endTime, CallOrigin type, int startState, int endState,
                            int subscriptionId) {
        super(startTime, endTime, type, startState, endState, subscriptionId, null);
    }

    /**
     * Writes only the start and end fields.
     */
    @Override
    public void writeTo(JsonBuilder message) {
        fillStartMessage(message);
        fillEndMessage(message);
    }
}
