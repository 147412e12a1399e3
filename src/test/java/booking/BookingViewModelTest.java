package booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.appointments2.AppointmentsCallback;
import app.appointments2.BookingCallback;
import app.appointments2.AppointmentsHolder;
import app.appointments2.DaySlot;
import app.appointments2.SelectedAppointment;
import app.appointments2.SelectedService;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlot;
import app.appointments2.TimeSlotsCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingViewModelTest {
    @Test
    public void theBookingOpensAtItsFirstStepOnceTheHostHandsInTheAppointments() {
        AppointmentsHolder.instance.setAppointmentsRepository(new NoSlots());
        BookingViewModel viewModel = new BookingViewModel();
        viewModel.getStepMediator().observeForever(step -> { });
        assertEquals(BookingViewModel.BookingStep.SERVICE, viewModel.getCurrentStep().getValue());
        assertEquals(1, viewModel.getStepMediator().getValue());
        assertEquals(4, viewModel.getSteps().size());
    }

    @Test
    public void aPickedDayAndSlotMakeTheAppointmentToConfirm() {
        AppointmentsHolder.instance.setAppointmentsRepository(new NoSlots());
        BookingViewModel viewModel = new BookingViewModel();
        assertThrows(IllegalArgumentException.class, viewModel::getSelectedAppointment);
        viewModel.onServiceSelected(new SelectedService());
        viewModel.onStoreSelected(new Store2());
        TimeSlot slot = new TimeSlot();
        viewModel.onTimeSlotSelected(new DaySlot(1_800_000_000_000L, Collections.singletonList(slot)), slot);
        assertEquals(BookingViewModel.BookingStep.SUMMARY, viewModel.getCurrentStep().getValue());
        assertEquals(1_800_000_000_000L, viewModel.getSelectedAppointment().getAppointmentDay());
        assertEquals(slot, viewModel.getSelectedTimeSlot());
    }

    /** A repository whose stores have no bookable days. */
    static class NoSlots extends StoreRepository {
        @Override
        public void bookAppointment(SelectedAppointment appointment, BookingCallback callback) {
            callback.onResult(false);
        }

        @Override
        public void getAppointments(AppointmentsCallback callback) {
            callback.onAppointments(Collections.emptyList());
        }

        @Override
        public void getStoreTimeSlots(Store2 store, TimeSlotsCallback callback) {
            callback.onTimeSlots(Collections.emptyList());
        }
    }

    @Test
    public void theBookingRefusesToOpenBeforeTheHostHandsInTheAppointments() {
        AppointmentsHolder.instance.setAppointmentsRepository(null);
        assertThrows(IllegalStateException.class, BookingViewModel::new);
    }
}
