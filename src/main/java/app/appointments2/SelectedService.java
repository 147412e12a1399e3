package app.appointments2;

/**
 * A service chosen for an appointment; its callers only pass it on.
 */
public class SelectedService {
}
