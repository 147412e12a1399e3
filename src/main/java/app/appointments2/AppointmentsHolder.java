/*
 * Process-wide singleton whose static fields hold the appointments repository, two function fields
 * and a one-time-event state LiveData, so every caller shares them. The host must call
 * setAppointmentsRepository before requireAppointments; until then requireAppointments throws.
 */
package app.appointments2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.OneTimeEvent;
import kotlin.jvm.functions.Function1;

public final class AppointmentsHolder {
    public static final AppointmentsHolder instance = new AppointmentsHolder();
    private static Function1 repositoryFlow;
    private static Function1 appointmentsFlow;
    private static StoreRepository appointmentsRepository;
    /**
     * Starts out holding a FALSE one-time event, so an observer receives a value as soon as it
     * subscribes, before anything is posted.
     */
    private static MutableLiveData<OneTimeEvent<Boolean>> stateLiveData = new MutableLiveData<>(new OneTimeEvent(Boolean.FALSE));


    private AppointmentsHolder() {
    }

    public final Function1 getRepositoryFlow() {
        return repositoryFlow;
    }

    public final Function1 getAppointmentsFlow() {
        return appointmentsFlow;
    }

    /**
     * Returns the same mutable holder, typed as LiveData, so callers see only the read-only API.
     */
    public final LiveData<OneTimeEvent<Boolean>> getStateLiveData() {
        return stateLiveData;
    }

    /** The host (its AppointmentsBuilder) hands the repository in here before opening the Appointments screen. */
    public final void setAppointmentsRepository(StoreRepository repository) {
        appointmentsRepository = repository;
    }

    /**
     * Throws IllegalStateException until the host has handed in a repository.
     */
    public final StoreRepository requireAppointments() {
        if (appointmentsRepository != null) return appointmentsRepository;
        throw new IllegalStateException("Please call the AppointmentsBuilder and pass the AppointmentsRepository before opening the Appointments screen.".toString());
    }
}
