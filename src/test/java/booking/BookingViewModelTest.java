package booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.appointments2.AppointmentsHolder;
import app.appointments2.DaySlot;
import app.appointments2.SelectedService;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlot;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BookingViewModelTest {
    @Test
    public void theBookingOpensAtItsFirstStepOnceTheHostHandsInTheAppointments() {
        AppointmentsHolder.instance.setAppointmentsRepository(new StoreRepository());
        BookingViewModel viewModel = new BookingViewModel();
        viewModel.getStepMediator().observeForever(step -> { });
        assertEquals(BookingViewModel.BookingStep.SERVICE, viewModel.getCurrentStep().getValue());
        assertEquals(1, viewModel.getStepMediator().getValue());
        assertEquals(4, viewModel.getSteps().size());
    }

    @Test
    public void aPickedDayAndSlotMakeTheAppointmentToConfirm() {
        AppointmentsHolder.instance.setAppointmentsRepository(new StoreRepository());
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

    @Test
    public void theBookingRefusesToOpenBeforeTheHostHandsInTheAppointments() {
        AppointmentsHolder.instance.setAppointmentsRepository(null);
        assertThrows(IllegalStateException.class, BookingViewModel::new);
    }
}
