/*
 * Click listener that keeps the view holder and the appointment it was bound with, and on click
 * passes both to the holder's primary dispatch, which calls the primary callback if one is set.
 */
package app.appointments;

import android.view.View;

import app.appointments2.AppointmentDetails;

public final class PrimaryClickListener implements View.OnClickListener {
    public final AppointmentAdapter.AppointmentViewHolder holder;
    /**
     * Not final, so reassigning it changes which appointment a later click reports.
     */
    public AppointmentDetails item;

    public PrimaryClickListener(AppointmentAdapter.AppointmentViewHolder holder,
                                AppointmentDetails item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        PrimaryClickListener self = this;
        AppointmentAdapter.AppointmentViewHolder holder = self.holder;
        AppointmentAdapter.AppointmentViewHolder.dispatchPrimaryClick(holder, self.item, view);
    }
}
