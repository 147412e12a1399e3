/*
 * Immutable billing period whose start and end are nullable strings kept exactly as given. Nothing
 * here parses them or checks one against the other.
 */
package uistate;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPeriodUiScreenState {
    private final String startDateTime;
    private final String endDateTime;

    public BillingPeriodUiScreenState(String startDateTime, String endDateTime) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public final String getEndDateTime() {
        return this.endDateTime;
    }

    public final String getStartDateTime() {
        return this.startDateTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if ((other instanceof BillingPeriodUiScreenState) == false) {
            return false;
        } else {
            BillingPeriodUiScreenState that = (BillingPeriodUiScreenState)other;
            // Both fields must match; Intrinsics.areEqual lets a null field equal only another
            // null.
            if (!Intrinsics.areEqual(this.startDateTime, that.startDateTime)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.endDateTime, that.endDateTime);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(start) + hash(end), with null counting as 0; start "a" and end "b"
        // give 97 * 31 + 98 = 3105. Swapping the two strings gives 98 * 31 + 97 = 3135, so the
        // hash depends on field order.
        String text = this.startDateTime;
        int endHash = 0;
        int hash;
        if (text == null) {
            hash = 0;
        } else {
            hash = text.hashCode();
        }

        hash *= 31;
        text = this.endDateTime;
        if (text != null) {
            endHash = text.hashCode();
        }

        return hash + endHash;
    }

    @Override
    public String toString() {
        return "BillingPeriodUiScreenState(startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ")";
    }
}
