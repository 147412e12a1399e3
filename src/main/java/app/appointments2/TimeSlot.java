package app.appointments2;

/**
 * A bookable time slot of an appointment day; its callers (BookingViewModel, AppointmentFormatter, TimeSlotSummary) only pass it on.
 */
public class TimeSlot extends MyProductsAdapter {
}
