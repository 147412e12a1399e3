package app.appointments;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.appointments2.AppointmentDetails;

import app.appointments2.AppointmentsCallback;
import app.appointments2.AppointmentsHolder;
import app.appointments2.BookingCallback;
import app.appointments2.SelectedAppointment;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlotsCallback;
import booking.AppointmentFormatter;
import com.lorrania.foundation.ui.progressstepview.ProgressStepView;
import com.lorrania.mva10.framework.appointments.AppointmentsFragment;
import com.lorrania.mva10.framework.appointments.booking.BookAppointmentsFragment;

/** Job 3: the hosted appointments list shows the host's booked appointment as a card with its date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentsScreenTest {
    @Test
    public void theHostedListShowsTheBookedAppointment() {
        AppointmentsListTest.Booked booked = new AppointmentsListTest.Booked();
        AppointmentsHolder.instance.setAppointmentsRepository(booked(Collections.singletonList(booked)));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AppointmentsFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        ViewPager2 pager = find(activity.findViewById(android.R.id.content), ViewPager2.class);
        assertEquals(View.VISIBLE, pager.getVisibility());
        RecyclerView rows = (RecyclerView) pager.getChildAt(0);
        assertEquals(1, rows.getAdapter().getItemCount());
        String date = AppointmentFormatter.INSTANCE.formatDateTime(pager, booked.getDate(), true);
        assertEquals(date, find(rows.getChildAt(0), TextView.class, date).getText().toString());
    }

    /** The booking screen's progress shows the booking's steps, the first one current. */
    @Test
    public void theBookingScreenShowsItsStepsWithTheFirstOneCurrent() {
        AppointmentsHolder.instance.setAppointmentsRepository(booked(Collections.emptyList()));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BookAppointmentsFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        ProgressStepView steps = find(activity.findViewById(android.R.id.content), ProgressStepView.class);
        // One step a booking step (service, store, time slot, summary), each with its label.
        List<Boolean> current = new ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            current.add(((ViewGroup) steps.getChildAt(i)).getChildAt(1).isSelected());
        }
        assertEquals(List.of(true, false, false, false), current);
    }

    private static StoreRepository booked(List<AppointmentDetails> appointments) {
        return new StoreRepository() {
            @Override
            public void getAppointments(AppointmentsCallback callback) {
                callback.onAppointments(appointments);
            }

            @Override
            public void getStoreTimeSlots(Store2 store, TimeSlotsCallback callback) { }

            @Override
            public void bookAppointment(SelectedAppointment appointment, BookingCallback callback) { }
        };
    }
}
