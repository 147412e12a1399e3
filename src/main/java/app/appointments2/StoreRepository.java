package app.appointments2;

/**
 * The appointments repository that AppointmentsHolder hands to the booking screens; its callers only pass it on.
 */
public class StoreRepository {
}
