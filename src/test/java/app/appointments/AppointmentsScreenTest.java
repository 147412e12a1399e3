package app.appointments;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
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

import java.util.Collections;

import app.appointments2.AppointmentsCallback;
import app.appointments2.AppointmentsHolder;
import app.appointments2.BookingCallback;
import app.appointments2.SelectedAppointment;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlotsCallback;
import booking.AppointmentFormatter;
import com.lorrania.mva10.framework.appointments.AppointmentsFragment;

/** Job 3: the hosted appointments list shows the host's booked appointment as a card with its date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentsScreenTest {
    @Test
    public void theHostedListShowsTheBookedAppointment() {
        AppointmentsListTest.Booked booked = new AppointmentsListTest.Booked();
        AppointmentsHolder.instance.setAppointmentsRepository(new StoreRepository() {
            @Override
            public void getAppointments(AppointmentsCallback callback) {
                callback.onAppointments(Collections.singletonList(booked));
            }

            @Override
            public void getStoreTimeSlots(Store2 store, TimeSlotsCallback callback) { }

            @Override
            public void bookAppointment(SelectedAppointment appointment, BookingCallback callback) { }
        });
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
}
