package app.autotest;

import device.telemetry.AppPreferences;
import device.telemetry.PreferencesEditor;

public class CallTicket {

    public enum TicketType {

        MANUAL,
        AUTOMATIC;
    }
    public CallTicket() {
        this.type = TicketType.MANUAL;
        this.taskId = 0;
        this.taskInit = 0;
    }
    /**
     * Whether the call was started manually or automatically
     */
    public TicketType type;
    /**
     * Task id if call type is AUTOMATIC
     */
    public long taskId;
    /**
     * Task start timestamp if call type is AUTOMATIC
     */
    public long taskInit;

    /**
     * Load call ticket from preferences
     *
     * @return call ticket or null if one of them is missing
     */
    public static CallTicket load() {
        int ticket_type = AppPreferences.readInt("CALL_TICKET_TYPE", -1);
        long task_id = AppPreferences.getLong2("CALL_TICKET_TASK_ID", -1);
        long task_init = AppPreferences.getLong2("CALL_TICKET_TASK_INIT", -1);
        if (ticket_type == -1 || task_id == -1 || task_init == -1) {
            return null;
        }
        CallTicket ticket = new CallTicket();
        ticket.type = CallTicket.TicketType.values()[ticket_type];
        ticket.taskId = task_id;
        ticket.taskInit = task_init;
        return ticket;
    }

    /**
     * Persist call ticket as private preferences
     *
     * @param ticket call ticket to be persisted Removes old call ticket if
     * current ticket is null
     */
    public static void save(CallTicket ticket) {
        PreferencesEditor editor = new PreferencesEditor();

        if (ticket != null) {
            editor.putInt("CALL_TICKET_TYPE", ticket.type.ordinal());
            editor.putLong("CALL_TICKET_TASK_ID", ticket.taskId);
            editor.putLong("CALL_TICKET_TASK_INIT", ticket.taskInit);

        } else {
            editor.remove("CALL_TICKET_TASK_ID");
            editor.remove("CALL_TICKET_TYPE");
            editor.remove("CALL_TICKET_TASK_INIT");
        }
        editor.apply();
    }
}
