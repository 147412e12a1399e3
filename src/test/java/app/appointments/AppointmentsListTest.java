package app.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.appointments2.ActionCardAdapter;
import app.appointments2.AppointmentDetails;
import app.appointments2.AppointmentsCallback;
import app.appointments2.AppointmentsHolder;
import app.appointments2.BookingCallback;
import app.appointments2.MyProductsAdapter;
import app.appointments2.SelectedAppointment;
import app.appointments2.Store2;
import app.appointments2.StoreRepository;
import app.appointments2.TimeSlotsCallback;
import app.appointments2.ValueItem;

/** Job 3: the appointments list (empty, then the booked appointment, opened by a tap). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppointmentsListTest {
    static class Booked extends AppointmentDetails {
        public String getReference() { return "APP-1"; }
        public ValueItem getStore() { return null; }
        public MyProductsAdapter getTimeSlot() { return null; }
        public long getDate() { return 1_800_000_000_000L; }
        public String getStatus() { return "BOOKED"; }
        public ActionCardAdapter getService() { return null; }
        public String getStoreName() { return "Milano Centro"; }
        public String getServiceName() { return "SIM"; }
        public String getNotes() { return null; }
        public String getLocation() { return null; }
    }

    @Test
    public void theListShowsTheBookedAppointmentsAndATapOpensOne() {
        List<AppointmentDetails> appointments = new ArrayList<>();
        AppointmentsHolder.instance.setAppointmentsRepository(new StoreRepository() {
            @Override
            public void getAppointments(AppointmentsCallback callback) {
                callback.onAppointments(new ArrayList<>(appointments));
            }

            @Override
            public void getStoreTimeSlots(Store2 store, TimeSlotsCallback callback) { }

            @Override
            public void bookAppointment(SelectedAppointment appointment, BookingCallback callback) { }
        });
        AppointmentsViewModel viewModel = new AppointmentsViewModel();
        viewModel.getEmptyVisible().observeForever(visible -> { });
        viewModel.getShimmerVisible().observeForever(visible -> { });
        assertTrue((Boolean) viewModel.getEmptyVisible().getValue());

        Booked booked = new Booked();
        appointments.add(booked);
        viewModel.loadAppointments();
        assertFalse((Boolean) viewModel.getEmptyVisible().getValue());
        assertFalse((Boolean) viewModel.getShimmerVisible().getValue());
        assertEquals(appointments, viewModel.getDetailEvents().getValue());

        viewModel.getAppointmentClick().invoke(booked);
        assertSame(booked, viewModel.getActionEvents().getValue().getContentIfNotHandled());
    }
}
