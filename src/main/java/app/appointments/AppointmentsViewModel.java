/*
 * Holds the appointments screen's state as LiveData. It loads the appointment list once on
 * creation, publishes the list and a ListState, and derives shimmer and empty-view flags from that
 * state. A click function wraps the chosen appointment in a OneTimeEvent on actionEvents. refresh
 * emits a OneTimeEvent on refreshEvents for an observer to act on and does not reload data itself.
 */
package app.appointments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.appointments2.AppointmentDetails;
import app.appointments2.AppointmentsCallback;
import app.appointments2.AppointmentsHolder;
import app.viewmodel2.OneTimeEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppointmentsViewModel extends ViewModel {

    private final MutableLiveData actionEvents;
    private final MutableLiveData detailEvents;
    private final MediatorLiveData emptyVisible;
    private final MutableLiveData loadingEvents;
    private final Function1 onAppointmentClick;
    private final MutableLiveData refreshEvents;
    private final MediatorLiveData shimmerVisible;
    private final MutableLiveData stateLiveData;
    private final Function1 noopItemClick;

    public AppointmentsViewModel() {
        // Starts as SHIMMERING, the same state loadAppointments sets before each request.
        this.stateLiveData = new MutableLiveData(ListState.SHIMMERING);
        this.loadingEvents = new MutableLiveData();
        this.refreshEvents = new MutableLiveData();
        this.emptyVisible = new MediatorLiveData();
        // A MediatorLiveData only listens to its sources while it has an active observer, so these
        // seed values match the initial SHIMMERING state until then.
        this.emptyVisible.setValue(Boolean.FALSE);
        this.shimmerVisible = new MediatorLiveData();
        this.shimmerVisible.setValue(Boolean.TRUE);
        this.noopItemClick = NoOpAppointmentHandler.INSTANCE;
        this.detailEvents = new MutableLiveData();
        this.actionEvents = new MutableLiveData();

        // At most one flag is true at a time: SHIMMERING sets only shimmer, EMPTY only empty, and
        // SUCCESS and FAILURE clear both.
        this.shimmerVisible.addSource(this.stateLiveData, state -> {
            ListState list = (ListState) state;
            AppointmentsViewModel.this.shimmerVisible.setValue(list
                    == ListState.SHIMMERING);
        });
        this.emptyVisible.addSource(this.stateLiveData, state -> {
            ListState list = (ListState) state;
            AppointmentsViewModel.this.emptyVisible.setValue(list
                    == ListState.EMPTY);
        });
        // Runs before onAppointmentClick is assigned; the load callback only touches the state and
        // list LiveData, so it does not depend on that field.
        loadAppointments();
        class AppointmentClick extends Lambda implements Function1 {
            AppointmentClick() {
                super(1);
            }

            public final void handleClick(AppointmentDetails appointmentDetails) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                        appointmentDetails, "appointment");

                // Wrapping the item in a OneTimeEvent lets an observer handle each click once even
                // if it re-subscribes and receives the last value again.
                AppointmentsViewModel.this.
                        getActionEvents().setValue(new OneTimeEvent(appointmentDetails));
            }

            @Override
            public Object invoke(Object obj) {
                handleClick((AppointmentDetails) obj);
                return Unit.INSTANCE;
            }
        }
        this.onAppointmentClick = (Function1) new AppointmentClick();
    }

    public final LiveData<OneTimeEvent<Boolean>> getRefreshEvents() {
        return this.refreshEvents;
    }

    public final Function1 getNoopItemClick() {
        return this.noopItemClick;
    }

    public final Function1 getAppointmentClick() {
        return this.onAppointmentClick;
    }

    public final MutableLiveData<OneTimeEvent<AppointmentDetails>> getActionEvents() {
        return this.actionEvents;
    }

    public final MediatorLiveData getEmptyVisible() {
        return this.emptyVisible;
    }

    public final MediatorLiveData getShimmerVisible() {
        return this.shimmerVisible;
    }

    public final void refresh() {
        this.refreshEvents.setValue(new OneTimeEvent(Boolean.TRUE));
    }

    /**
     * setValue must be called on the main thread, so AppointmentsHolder has to deliver both
     * callbacks there.
     */
    public final void loadAppointments() {
        this.stateLiveData.setValue(ListState.SHIMMERING);
        AppointmentsHolder.instance.requireAppointments().getAppointments(new AppointmentsCallback() {
            @Override
            public void onAppointments(List<AppointmentDetails> appointments) {
                // The list is posted before the state, so an observer reacting to SUCCESS can
                // already read the new list. A failure leaves the previous list in detailEvents.
                detailEvents.setValue(appointments);
                stateLiveData.setValue(appointments.isEmpty() ? ListState.EMPTY : ListState.SUCCESS);
            }

            @Override
            public void onFailure() {
                stateLiveData.setValue(ListState.FAILURE);
            }
        });
    }

    public final MutableLiveData getDetailEvents() {
        return this.detailEvents;
    }
}
