package app.appointments2;

/**
 * The service of a booked appointment (AppointmentDetails.getService); its callers only pass it on.
 */
public class ActionCardAdapter {
}
