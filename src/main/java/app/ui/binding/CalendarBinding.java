/*
 * Holds typed references to a calendar screen's title text, calendar widget and footer text, plus
 * a TimeSlotViewModel slot that concrete subclasses fill through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.timeslot.TimeSlotViewModel;

public abstract class CalendarBinding extends ViewDataBinding {

    public final CalendarView calendar;
    public final TextView footerText;
    public final TextView titleText;
    protected TimeSlotViewModel viewModel;

    /**
     * The two TextView arguments are positional: the first becomes titleText and the last
     * footerText, so swapping them compiles but binds the wrong views.
     */
    protected CalendarBinding(Object obj, View view, int fieldCount, TextView textView, CalendarView calendarView, TextView textView2) {
        super(obj, view, fieldCount);
        this.titleText = textView;
        this.calendar = calendarView;
        this.footerText = textView2;
    }

    public abstract void setViewModel(TimeSlotViewModel timeSlotViewModel);
}
