package app.autotest;

/**
 * One step of a call as the automatic call test logs it: what happened, when, the call state
 * where one applies, and the ticket of the call that was running.
 */
public class CallEvent {

    public enum CallEventType {
        APC_INVOKE_CALL_START,
        APC_INVOKE_CALL_END,
        CALL_STATE_CHANGED,
        CALL_RIL_CONNECT,
        CALL_RIL_ALERT
    }

    private final CallEventType type;
    private final long timestamp;
    private final String state;
    private final CallTicket ticket;

    public CallEvent(CallEventType type, long timestamp, CallTicket ticket) {
        this(type, timestamp, null, ticket);
    }

    public CallEvent(CallEventType type, long timestamp, String state, CallTicket ticket) {
        this.type = type;
        this.timestamp = timestamp;
        this.state = state;
        this.ticket = ticket;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(type).append(';').append(timestamp);
        if (state != null) {
            sb.append(';').append(state);
        }
        if (ticket != null) {
            sb.append(';').append(ticket.type).append(';').append(ticket.taskId).append(';').append(ticket.taskInit);
        }
        return sb.toString();
    }
}
