/*
 * Declares the getters an appointment record must supply: typed store, service and time-slot
 * objects, their display names, and a date held as a long.
 */
package app.appointments2;

public abstract class AppointmentDetails {
    public abstract String getReference();
    public abstract ValueItem getStore();
    public abstract MyProductsAdapter getTimeSlot();
    public abstract long getDate();
    public abstract String getStatus();
    public abstract ActionCardAdapter getService();
    public abstract String getStoreName();
    public abstract String getServiceName();
    public abstract String getNotes();
    public abstract String getLocation();
}
