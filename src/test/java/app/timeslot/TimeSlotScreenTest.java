package app.timeslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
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
    private static long day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, dayOfMonth, 9, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void theStepShowsTheStoresDaysAndThePickedDay() {
        // The days have no slots: a slot's chip text is not built (AppointmentFormatter.buildTimeSlotText throws).
        DaySlot tenth = new DaySlot(day(10), Collections.emptyList());
        DaySlot eleventh = new DaySlot(day(11), Collections.emptyList());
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
                callback.onTimeSlots(asked == store ? Arrays.asList(tenth, eleventh) : Collections.emptyList());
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
        View step = timeSlotStep.requireView();
        CalendarView calendar = find(step, CalendarView.class);
        assertEquals(day(10), calendar.getMinDate());
        assertEquals(day(11), calendar.getMaxDate());
        // A tap on the 11th, as the calendar reports it: the calendar's footer shows the picked day.
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        tap.onSelectedDayChange(calendar, 2026, Calendar.MARCH, 11);
        ShadowLooper.idleMainLooper();
        String picked = AppointmentFormatter.INSTANCE.formatDateTime(step, day(11), false);
        assertEquals(picked, find(step, TextView.class, picked).getText().toString());

        assertFalse(find(step, Button.class).isEnabled());
    }

    /** The first view of the type under root (showing the text, if one is given). */
    static <T extends View> T find(View root, Class<T> type, String... text) {
        if (type.isInstance(root) && (text.length == 0
                || text[0].equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
