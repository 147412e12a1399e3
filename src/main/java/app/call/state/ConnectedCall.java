/*
 * Connected stage of a call, serialized as its start fields, then a signal strength report under
 * SIt, then its end fields.
 */
package app.call.state;

import app.json.JsonBuilder;

import qos.SignalStrengthHistory;

/**
 * Holds information about a call in progress.
 */
public final class ConnectedCall extends CallRecord {
    /**
     * Created with the call and exposed through getMediaStats so that other code can record
     * samples into it.
     */
    private final SignalStrengthHistory mediaStats;

    public ConnectedCall(long startTime, long endTime, CellEvent type, int startState, int endState,
                         int subscriptionId) {
        super(startTime, endTime, type, startState, endState, subscriptionId);
        mediaStats = new SignalStrengthHistory();
    }

    @Override
    public void writeTo(JsonBuilder message) {
        fillStartMessage(message);
        message.putString("SIt", mediaStats.buildReport());
        fillEndMessage(message);
    }

    public SignalStrengthHistory getMediaStats() {
        return mediaStats;
    }
}
