package app.appointments2;

/**
 * The store of a booked appointment (AppointmentDetails.getStore); its callers only pass it on.
 */
public class ValueItem {
}
