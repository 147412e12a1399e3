package app.appointments2;

import java.util.List;

/**
 * Receives the user's appointments from StoreRepository.getAppointments, or their failure to
 * load; AppointmentsViewModel lists them.
 */
public interface AppointmentsCallback {
    void onAppointments(List<AppointmentDetails> appointments);

    void onFailure();
}
