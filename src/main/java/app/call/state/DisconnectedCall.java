/*
 * Final stage of a call, stored by CallSession.setPostCall; writeTo emits the record's start
 * fields followed by its end fields.
 */
package app.call.state;

import app.json.JsonBuilder;

/**
 * Tracks the postCall part of a call.
 */
public final class DisconnectedCall extends CallRecord {
    public DisconnectedCall(long startTime, long endTime, CellEvent type, int startState, int endState,
                            int subscriptionId) {
        super(startTime, endTime, type, startState, endState, subscriptionId);
    }

    @Override
    public void writeTo(JsonBuilder message) {
        fillStartMessage(message);
        fillEndMessage(message);
    }
}
