package app.appointments2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedAppointment  {
    private final long appointmentDay;

    /**
     * All three objects must be non-null, although only appointmentDay is kept.
     */
    public SelectedAppointment(SelectedService service, Store2 store, long appointmentDay, MyProductsAdapter appointmentTimeSlot) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(appointmentTimeSlot, "appointmentTimeSlot");
        this.appointmentDay = appointmentDay;
    }

    public final long getAppointmentDay() {
        return this.appointmentDay;
    }

    public final MyProductsAdapter getAppointmentTimeSlot() {
        // Always returns null.
        return null;
    }

    public final AppointmentDetails findAppointment(String appointmentId) {
        Intrinsics.checkNotNullParameter(appointmentId, "appointmentId");
        // Always throws NullPointerException.
        throw null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SelectedAppointment)) {
            return false;
        }

        // Service, store and time slot are not kept, so only the day is compared
        SelectedAppointment selectedAppointment = (SelectedAppointment) other;
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        // Two instances are equal exactly when their days match.
        if (this.appointmentDay != selectedAppointment.appointmentDay) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Always throws NullPointerException, so instances cannot be put into hash-based
        // collections.
        throw null;
    }

    public String toString() {
        // Service, store and time slot always print as null.
        return "SelectedAppointment(service="+ null +", store="+ null+", appointmentDay="+this.appointmentDay+", appointmentTimeSlot="+ null+")";
    }
}
