package booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.appointments2.AppointmentsHolder;
import app.appointments2.StoreRepository;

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
    public void theBookingRefusesToOpenBeforeTheHostHandsInTheAppointments() {
        AppointmentsHolder.instance.setAppointmentsRepository(null);
        assertThrows(IllegalStateException.class, BookingViewModel::new);
    }
}
