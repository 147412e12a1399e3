/*
 * Shows a list of appointment records in a RecyclerView, one card per item, and connects the two
 * buttons on each card to callbacks supplied by the caller. The adapter owns the current list and
 * inflates a card binding for each view holder. On each bind it hands the item to the holder,
 * which fills the binding and attaches new click listeners that capture that item. A click goes
 * from those listeners through the holder's static dispatch methods to the stored Function1
 * callbacks; a null callback is skipped.
 */
package app.appointments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.appointments2.AppointmentDetails;
import app.ui.binding.ImageTextBinding3;
import app.ui.binding.ProductCardBinding;

import booking.TimeSlotSummary;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Declared with the raw adapter type, so onBindViewHolder receives a plain ViewHolder and must
 * cast it.
 */
public final class AppointmentAdapter extends RecyclerView.Adapter {
    /**
     * Replaced as a whole by setAppointments; both getItemCount and bindAppointment read it, so
     * positions always index this same list.
     */
    private List appointments;
    /**
     * Either callback may be null; the holder checks before invoking. Every holder created gets
     * the same two references.
     */
    private final Function1 onPrimaryClick;
    private final Function1 onSecondaryClick;

    public AppointmentAdapter(List appointments,
                              Function1 onPrimaryClick,
                              Function1 onSecondaryClick) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointments, "appointments");
        this.appointments = appointments;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    /**
     * An empty list binds nothing, and getItemCount is 0 then as well; a position past the end
     * throws from List.get, and a non-AppointmentDetails element throws ClassCastException at the
     * cast.
     */
    public void bindAppointment(AppointmentViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (!this.appointments.isEmpty()) {
            holder.bind((AppointmentDetails) this.appointments.get(position));
        }
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the item view itself and rejects a
        // child that already has a parent.
        ProductCardBinding inflate = ProductCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,\n                parent, false)");
        return new AppointmentViewHolder(inflate, this.onPrimaryClick, this.onSecondaryClick);
    }

    /**
     * Stores the caller's list reference as given, then notifyDataSetChanged rebinds every visible
     * row without item animations. Later edits to the same list object show only after another
     * notify.
     */
    public final void setAppointments(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.appointments = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.appointments.size();
    }

    /**
     * Keeps the card binding and the two callbacks for one row; bind may run many times on the
     * same holder as RecyclerView recycles it.
     */
    public final static class AppointmentViewHolder extends RecyclerView.ViewHolder {
        private final ProductCardBinding binding;
        private final Function1 onPrimaryClick;
        private final Function1 onSecondaryClick;

        public AppointmentViewHolder(ProductCardBinding productCardBinding,
                                     Function1 onPrimaryClick,
                                     Function1 onSecondaryClick) {

            // super must come first, so a null binding fails at getRoot with a
            // NullPointerException before the Kotlin null check below runs.
            super(productCardBinding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productCardBinding, "binding");
            this.binding = productCardBinding;
            this.onPrimaryClick = onPrimaryClick;
            this.onSecondaryClick = onSecondaryClick;
        }

        /**
         * Static entry points called by the listener classes; each forwards to the matching
         * private method.
         */
        public static void dispatchPrimaryClick(AppointmentAdapter.AppointmentViewHolder appointmentViewHolder,
                                                AppointmentDetails appointmentDetails,
                                                View view) {
            invokePrimaryClick(appointmentViewHolder, appointmentDetails, view);
        }

        public static void dispatchSecondaryClick(AppointmentAdapter.AppointmentViewHolder appointmentViewHolder,
                                                  AppointmentDetails appointmentDetails,
                                                  View view) {
            invokeSecondaryClick(appointmentViewHolder, appointmentDetails, view);
        }

        /**
         * Runs the primary callback with the item captured at bind time; a null callback makes the
         * click do nothing.
         */
        private static final void invokePrimaryClick(AppointmentViewHolder appointmentViewHolder,
                                                     AppointmentDetails appointmentDetails,
                                                     View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentViewHolder, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentDetails, "$item");
            Function1 function1 = appointmentViewHolder.onPrimaryClick;
            if (function1 != null) {
                function1.invoke(appointmentDetails);
            }
        }

        private static final void invokeSecondaryClick(AppointmentViewHolder appointmentViewHolder,
                                                       AppointmentDetails appointmentDetails,
                                                       View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentViewHolder, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentDetails, "$item");
            Function1 function1 = appointmentViewHolder.onSecondaryClick;
            if (function1 != null) {
                function1.invoke(appointmentDetails);
            }
        }

        /**
         * Pushes the item into the binding as the product, builds a TimeSlotSummary from the
         * item's date as the price, and sets the item as the details view's view model.
         */
        public final void bind(AppointmentDetails appointmentDetails) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appointmentDetails, "item");
            ImageTextBinding3 imageTextBinding3 = this.binding.detailsView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageTextBinding3, "binding.store");
            this.binding.setProduct(appointmentDetails);
            Long date = appointmentDetails.getDate();
            appointmentDetails.getTimeSlot();
            this.binding.
                    setPrice(new TimeSlotSummary(date,
                            null, true));
            imageTextBinding3.setViewModel(appointmentDetails);
            // Each bind sets new listeners that capture this item and replace those from an
            // earlier bind, so a recycled holder never reports a stale appointment.
            this.binding.primaryButton.setOnClickListener(new SecondaryClickListener(this, appointmentDetails));
            this.binding.secondaryButton.setOnClickListener(new PrimaryClickListener(this, appointmentDetails));
        }

    }

    /**
     * The cast holds because onCreateViewHolder only creates AppointmentViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAppointment((AppointmentViewHolder) viewHolder, position);
    }
}
