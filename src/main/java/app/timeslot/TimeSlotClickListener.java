/*
 * Forwards every click on the view to ChipBinder.bindClick, passing the stored delegate, a null
 * second argument and the clicked view.
 */
package app.timeslot;

import android.view.View;

import app.appointments2.MyProductsAdapter;

import kotlin.jvm.functions.Function1;

public final class TimeSlotClickListener implements View.OnClickListener {
    public final Function1 timeSlotClickDelegate;

    public TimeSlotClickListener(Function1 timeSlotClickDelegate, MyProductsAdapter timeSlotViewModel) {
        this.timeSlotClickDelegate = timeSlotClickDelegate;
    }

    @Override
    public final void onClick(View view) {
        ChipBinder.bindClick(this.timeSlotClickDelegate, null, view);
    }
}
