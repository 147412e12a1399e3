package app.autotest;

/**
 * The kind of an auto-test task. A task's JSON stores the type's ordinal as its code, and
 * fromCode reads it back; an unknown code is UNDEFINED.
 */
public enum TaskType {
    UNDEFINED,
    AUTOSPEEDTEST,
    CALLEVENT,
    DATA_TRANSMISSION_TASK,
    EXTERNAL_ACTION_TASK;

    public int getCode() {
        return ordinal();
    }

    public static TaskType fromCode(int code) {
        TaskType[] all = values();
        return code >= 0 && code < all.length ? all[code] : UNDEFINED;
    }
}
