package app.appointments2;

/**
 * A time slot as DaySlot, SelectedAppointment and AppointmentDetails hold it; its callers only pass it on.
 */
public class MyProductsAdapter {
}
