/*
 * Progress states of a checklist entry, each holding an integer code.
 */
package app.dashboard3;

public enum ProgressStatus {

    DONE(0),
    ERROR(1),
    IN_PROGRESS(2);

    private final int code;

    ProgressStatus(int code) {
        this.code = code;
    }
}
