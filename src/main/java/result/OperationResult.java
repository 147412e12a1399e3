/*
 * Success or error outcome carrying a numeric code and an optional message, which both constants
 * leave null.
 */
package result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OperationResult {
    /**
     * Mask 2 gives 2 & 2 != 0, so the message argument is dropped: SUCCESS gets code 0 and a null
     * message.
     */
    SUCCESS(0, (String) null, 2, (DefaultConstructorMarker) null),
    ERROR(1, (String) null, 2, (DefaultConstructorMarker) null);
    
    private final int code;
    private String message;

    private OperationResult(int i, String str) {
        this.code = i;
        this.message = str;
    }

    // Default-argument bridge: bit 2 of the mask means the message was omitted.
    private OperationResult(int i, String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, (mask & 2) != 0 ? null : str);
    }

    public final String getMessage() {
        return this.message;
    }
}
