package app.appointments2;

/**
 * A store chosen for an appointment; its callers only pass it on.
 */
public class Store2 {
}
