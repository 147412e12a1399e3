package app.appointments2;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedAppointment  {
    private final long appointmentDay;
    private final MyProductsAdapter appointmentTimeSlot;

    /**
     * All three objects must be non-null; the day and the time slot are kept.
     */
    public SelectedAppointment(SelectedService service, Store2 store, long appointmentDay, MyProductsAdapter appointmentTimeSlot) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(appointmentTimeSlot, "appointmentTimeSlot");
        this.appointmentDay = appointmentDay;
        this.appointmentTimeSlot = appointmentTimeSlot;
    }

    public final long getAppointmentDay() {
        return this.appointmentDay;
    }

    public final MyProductsAdapter getAppointmentTimeSlot() {
        return this.appointmentTimeSlot;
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

        // Service and store are not kept, so the day and the time slot are compared
        SelectedAppointment selectedAppointment = (SelectedAppointment) other;
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        if (this.appointmentDay != selectedAppointment.appointmentDay) {
            return false;
        }

        if (!Intrinsics.areEqual(this.appointmentTimeSlot, selectedAppointment.appointmentTimeSlot)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Service and store are not kept, so the day and the time slot are hashed.
        return ((int) (this.appointmentDay ^ (this.appointmentDay >>> 32)) * 31) + this.appointmentTimeSlot.hashCode();
    }

    public String toString() {
        // Service and store always print as null.
        return "SelectedAppointment(service="+ null +", store="+ null+", appointmentDay="+this.appointmentDay+", appointmentTimeSlot="+ this.appointmentTimeSlot+")";
    }
}
