package app.timeslot;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorrania.mva10.framework.appointments.booking.steps.timeslot.BookAppointmentsSelectTimeSlotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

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
import app.appointments2.TimeSlotsCallback;
import booking.AppointmentFormatter;
import booking.BookingViewModel;

/**
 * Job 3: the hosted time-slot step shows the store's days and the day picked on its calendar. The
 * step sits two levels under the fragment owning the booking, as in the booking screen's nested host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeSlotScreenTest {
    @Test
    public void theStepShowsTheStoresDaysAndThePickedDay() {
        // The days have no slots: a slot's chip text is not built (AppointmentFormatter.buildTimeSlotText throws).
        DaySlot tenth = new DaySlot(TimeSlotStepTest.day(10), Collections.emptyList());
        DaySlot eleventh = new DaySlot(TimeSlotStepTest.day(11), Collections.emptyList());
        View step = hostStep(Arrays.asList(tenth, eleventh));
        CalendarView calendar = find(step, CalendarView.class);
        assertEquals(TimeSlotStepTest.day(10), calendar.getMinDate());
        assertEquals(TimeSlotStepTest.day(11), calendar.getMaxDate());
        // A tap on the 11th, as the calendar reports it: the calendar's footer shows the picked day.
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        tap.onSelectedDayChange(calendar, 2026, Calendar.MARCH, 11);
        ShadowLooper.idleMainLooper();
        String picked = AppointmentFormatter.INSTANCE.formatDateTime(step, TimeSlotStepTest.day(11), false);
        assertEquals(picked, find(step, TextView.class, picked).getText().toString());

        assertFalse(find(step, Button.class).isEnabled());
    }

    @Test
    public void aStoreWithNoDaysLeavesTheCalendarOpen() {
        CalendarView calendar = find(hostStep(Collections.emptyList()), CalendarView.class);
        assertTrue(calendar.getMinDate() < calendar.getMaxDate());
    }

    /** Hosts the step for a store whose days are those given. */
    private static View hostStep(List<DaySlot> days) {
        Store2 store = new Store2();
        AppointmentsHolder.instance.setAppointmentsRepository(new StoreRepository() {
            @Override
            public void getAppointments(AppointmentsCallback callback) {
                callback.onAppointments(Collections.emptyList());
            }

            @Override
            public void bookAppointment(SelectedAppointment appointment, BookingCallback callback) { }

            @Override
            public void getStoreTimeSlots(Store2 asked, TimeSlotsCallback callback) {
                callback.onTimeSlots(asked == store ? days : Collections.emptyList());
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment owner = new Fragment();
        Fragment stepHost = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(owner, "booking").commitNow();
        owner.getChildFragmentManager().beginTransaction().add(stepHost, "steps").commitNow();
        BookingViewModel booking = new ViewModelProvider(owner).get(BookingViewModel.class);
        booking.onServiceSelected(new SelectedService());
        booking.onStoreSelected(store);

        Fragment timeSlotStep = new BookAppointmentsSelectTimeSlotFragment();
        stepHost.getChildFragmentManager().beginTransaction().add(timeSlotStep, "time").commitNow();
        ShadowLooper.idleMainLooper();
        return timeSlotStep.requireView();
    }
}
