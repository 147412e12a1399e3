package app.appointments2;

/**
 * Receives whether StoreRepository.bookAppointment booked the appointment; BookingViewModel
 * hands it on as its loading event.
 */
public interface BookingCallback {
    void onResult(boolean booked);
}
