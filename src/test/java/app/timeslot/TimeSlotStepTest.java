package app.timeslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.appointments2.AppointmentsCallback;
import app.appointments2.AppointmentsHolder;
import app.appointments2.BookingCallback;
import app.appointments2.DaySlot;
import app.appointments2.SelectedAppointment;
import app.appointments2.SelectedService;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlot;
import app.appointments2.TimeSlotsCallback;
import booking.BookingViewModel;
import booking.TimeSlotSummary;
import kotlin.Unit;

/** Job 3: the booking's time-slot step (the store's days, a picked day and slot) and its confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSlotStepTest {
    static long day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, dayOfMonth, 9, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void aPickedDayWithoutSlotsIsThatDay() {
        TimeSlotViewModel viewModel = (TimeSlotViewModel) new TimeSlotViewModelFactory((store, callback) -> {
            callback.onTimeSlots(Arrays.asList(new DaySlot(day(10), Collections.singletonList(new TimeSlot())),
                    new DaySlot(day(12), Collections.singletonList(new TimeSlot()))));
            return Unit.INSTANCE;
        }, (daySlot, timeSlot) -> Unit.INSTANCE).create(TimeSlotViewModel.class);
        viewModel.fetchTimeSlots(new Store2());
        viewModel.selectDate(2026, Calendar.MARCH, 11);
        DaySlot picked = (DaySlot) viewModel.getSelectedDay().getValue();
        assertEquals(day(11), picked.getDate());
        assertEquals(Collections.emptyList(), picked.getTimeSlots());
    }

    @Test
    public void aPickedDayAndSlotOfTheStoreGoToTheBookingSummary() {
        TimeSlot morning = new TimeSlot();
        TimeSlot evening = new TimeSlot();
        DaySlot tenth = new DaySlot(day(10), Collections.singletonList(morning));
        DaySlot eleventh = new DaySlot(day(11), Arrays.asList(morning, evening));
        Store2 store = new Store2();
        List<SelectedAppointment> booked = new ArrayList<>();
        AppointmentsHolder.instance.setAppointmentsRepository(new StoreRepository() {
            @Override
            public void getAppointments(AppointmentsCallback callback) {
                callback.onAppointments(Collections.emptyList());
            }

            @Override
            public void bookAppointment(SelectedAppointment appointment, BookingCallback callback) {
                booked.add(appointment);
                callback.onResult(true);
            }

            @Override
            public void getStoreTimeSlots(Store2 asked, TimeSlotsCallback callback) {
                callback.onTimeSlots(asked == store ? Arrays.asList(tenth, eleventh) : Collections.emptyList());
            }
        });
        BookingViewModel booking = new BookingViewModel();
        booking.onServiceSelected(new SelectedService());
        booking.onStoreSelected(store);
        // Wired as BookAppointmentsSelectTimeSlotFragment wires it.
        StoreRepository repository = booking.getSelectedSlotInfo();
        TimeSlotViewModel viewModel = (TimeSlotViewModel) new TimeSlotViewModelFactory(
                (asked, callback) -> { repository.getStoreTimeSlots(asked, callback); return Unit.INSTANCE; },
                (daySlot, timeSlot) -> { booking.onTimeSlotSelected(daySlot, timeSlot); return Unit.INSTANCE; })
                .create(TimeSlotViewModel.class);
        viewModel.getSelectionResult().observeForever(summary -> { });

        viewModel.fetchTimeSlots(booking.getSelectedStore());
        assertEquals(Arrays.asList(tenth, eleventh), viewModel.getTimeSlots().getValue());
        viewModel.selectDate(2026, Calendar.MARCH, 11);
        assertSame(eleventh, viewModel.getSelectedDay().getValue());
        assertEquals(Long.valueOf(day(11)), ((TimeSlotSummary) viewModel.getSelectionResult().getValue()).getTimestamp());
        viewModel.getSlotClickHandler().invoke(evening);
        viewModel.confirmSelection();

        assertEquals(BookingViewModel.BookingStep.SUMMARY, booking.getCurrentStep().getValue());
        assertEquals(day(11), booking.getSelectedAppointment().getAppointmentDay());
        assertSame(evening, booking.getSelectedTimeSlot());
        booking.confirmBooking();
        assertSame(evening, booked.get(0).getAppointmentTimeSlot());
        assertEquals(day(11), booked.get(0).getAppointmentDay());
        assertEquals(Boolean.TRUE, booking.getLoading().getValue().getContentIfNotHandled());
    }
}
