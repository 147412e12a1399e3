package app.appointments2;

/**
 * The appointments repository that the host hands to AppointmentsHolder and that the booking
 * screens load through.
 */
public abstract class StoreRepository {
    /** Hands the user's appointments to the callback. */
    public abstract void getAppointments(AppointmentsCallback callback);

    /** Books the appointment and tells the callback whether it is booked. */
    public abstract void bookAppointment(SelectedAppointment appointment, BookingCallback callback);

    /** Hands the store's bookable days, each with its time slots, to the callback. */
    public abstract void getStoreTimeSlots(Store2 store, TimeSlotsCallback callback);
}
