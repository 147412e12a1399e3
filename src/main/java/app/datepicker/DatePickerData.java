/*
 * Immutable value holding a date picker's title, optional selected dates and calendar constraints,
 * compared and hashed by all three fields.
 */
package app.datepicker;

import com.google.android.material.datepicker.CalendarConstraints;

import app.util.pool.Credentials;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerData {

    private final String title;

    private final Credentials selectedDates;

    private final CalendarConstraints constraints;

    public DatePickerData(String title, Credentials selectedDates, CalendarConstraints constraints) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        this.title = title;
        this.selectedDates = selectedDates;
        this.constraints = constraints;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DatePickerData)) {
            return false;
        }
        
        DatePickerData other = (DatePickerData) o;
        
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        // selectedDates may be null, and two nulls count as equal.
        if (!Intrinsics.areEqual(selectedDates, other.selectedDates)) {
            return false;
        }
        return Intrinsics.areEqual(constraints, other.constraints);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. For title hash t, dates hash d and constraints hash c,
        // the result is 31 * (31 * t + d) + c, with d = 0 when no dates are selected.
        var result = title.hashCode();
        result = 31 * result + (selectedDates == null ? 0 : selectedDates.hashCode());
        return 31 * result + constraints.hashCode();
    }

    @Override
    public String toString() {
        return "DatePickerData(title=" + title + ", selectedDates=" + selectedDates + ", constraints=" + constraints + ")";
    }
}
