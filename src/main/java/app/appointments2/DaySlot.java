/*
 * Value object pairing a day, held as a long, with its list of time slots, using equality and
 * hashing over both fields.
 */
package app.appointments2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DaySlot {
    private final long date;
    private final List<MyProductsAdapter> timeSlots;

    public DaySlot(long date, List<MyProductsAdapter> timeSlots) {
        // timeSlots must be non-null because hashCode and toString call it without a null check.
        Intrinsics.checkNotNullParameter(timeSlots, "timeSlots");
        this.date = date;
        this.timeSlots = timeSlots;
    }

    public final long getDate() {
        return this.date;
    }

    public final List<MyProductsAdapter> getTimeSlots() {
        return this.timeSlots;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DaySlot)) {
            return false;
        }
        DaySlot daySlot = (DaySlot) other;
        if (this.date != daySlot.date) {
            return false;
        }
        // List equality compares the elements in order, so the same slots in a different order
        // make two DaySlots unequal.
        if (!Intrinsics.areEqual(this.timeSlots, daySlot.timeSlots)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares. For example, date 0 with an empty list
        // gives 0 * 31 + 1 = 1, because an empty List hashes to 1.
        int result = Long.hashCode(this.date);
        return (result * 31) + this.timeSlots.hashCode();
    }

    public String toString() {
        return "DaySlot(date=" + this.date + ", timeSlots=" + this.timeSlots + ')';
    }
}
