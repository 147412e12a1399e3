package app.datepicker;

import com.google.android.material.datepicker.CalendarConstraints;

import app.util.pool.Credentials;

import rp.m;

/**
 * Value type: two instances are equal when title, selectedDates and constraints are all equal.
 */
public final class DatePickerData {

    private final String title;

    private final Credentials selectedDates;

    private final CalendarConstraints constraints;

    public DatePickerData(String title, Credentials selectedDates, CalendarConstraints constraints) {
        m.g(title, "title");
        m.g(constraints, "constraints");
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
        
        if (!m.b(title, other.title)) {
            return false;
        }
        if (!m.b(selectedDates, other.selectedDates)) {
            return false;
        }
        return m.b(constraints, other.constraints);
    }

    @Override
    public int hashCode() {
        // selectedDates may be null and then adds 0. hashCode dereferences title and constraints
        // without a guard, so neither may be null here.
        var result = title.hashCode();
        // The 31-multiplier combination matches the field order used in equals.
        result = 31 * result + (selectedDates == null ? 0 : selectedDates.hashCode());
        return 31 * result + constraints.hashCode();
    }

    @Override
    public String toString() {
        return "DatePickerData(title=" + title + ", selectedDates=" + selectedDates + ", constraints=" + constraints + ")";
    }
}
