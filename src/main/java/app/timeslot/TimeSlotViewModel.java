/*
 * Keeps a store's day slots, the chosen day and the chosen time slot as LiveData, and derives a
 * summary stream from the chosen day. fetchTimeSlots fills the day list through the first use
 * case, and selectDate searches that list, so slots must be fetched first for a real day to be
 * found. Clicks routed through getSlotClickHandler set the chosen slot, and confirmSelection hands
 * day and slot to the second use case.
 */
package app.timeslot;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.appointments2.DaySlot;
import app.appointments2.MyProductsAdapter;
import app.appointments2.Store2;
import app.appointments2.TimeSlotsCallback;

import booking.TimeSlotSummary;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel holding the time slot selection state.
 */
public final class TimeSlotViewModel extends ViewModel {
    private final Function2 storeTimeSlotsUseCase;
    private final Function2 timeSlotSelectedUseCase;
    private final MutableLiveData timeSlots;
    private final MutableLiveData selectedDate;
    private final MutableLiveData selectedTimeSlot;
    private final MediatorLiveData selectionResult;
    private final Function1 onTimeSlotClick;

    public TimeSlotViewModel(Function2 getStoreTimeSlots, Function2 onTimeSlotSelected) {
        super();
        Intrinsics.checkNotNullParameter(getStoreTimeSlots, "getStoreTimeSlots");
        Intrinsics.checkNotNullParameter(onTimeSlotSelected, "onTimeSlotSelected");
        this.storeTimeSlotsUseCase = getStoreTimeSlots;
        this.timeSlotSelectedUseCase = onTimeSlotSelected;
        this.timeSlots = new MutableLiveData();

        selectedDate = new MutableLiveData();
        // The explicit null is dispatched to observers as "no day chosen", while the mediator
        // below ignores it.
        selectedDate.setValue(null);

        selectedTimeSlot = new MutableLiveData();

        MediatorLiveData selectionMediator = new MediatorLiveData();
        // Each selected day publishes a summary for its date
        selectionMediator.addSource(selectedDate, dateSlot -> {
            if (dateSlot != null) {
                long date = Long.valueOf(((DaySlot) dateSlot).getDate()).longValue();
                // The summary carries only the day's timestamp; its other two arguments are always
                // null and false here.
                selectionMediator.setValue(new TimeSlotSummary(date, null, false));
            }
        });
        selectionResult = selectionMediator;

        onTimeSlotClick = timeSlot -> {
            selectedTimeSlot.setValue(timeSlot);
            return Unit.INSTANCE;
        };
    }

    public final Function1 getSlotClickHandler() {
        return onTimeSlotClick;
    }

    public final LiveData getSelectedDay() {
        return selectedDate;
    }

    public final LiveData getSelectedSlot() {
        return selectedTimeSlot;
    }

    public final void fetchTimeSlots(Store2 store) {
        Intrinsics.checkNotNullParameter(store, "store");
        // LiveData.setValue must run on the main thread, so the use case has to deliver its
        // callback there; each callback replaces the whole day list.
        storeTimeSlotsUseCase.invoke(store, new TimeSlotsCallback() {
            @Override
            public void onTimeSlots(List<DaySlot> days) {
                timeSlots.setValue(days);
            }
        });
    }

    public final void confirmSelection() {
        DaySlot daySlot = (DaySlot) selectedDate.getValue();
        MyProductsAdapter timeSlot = (MyProductsAdapter) selectedTimeSlot.getValue();
        // Either value may be null, for example when no slot was clicked since the last selectDate
        // call.
        timeSlotSelectedUseCase.invoke(daySlot, timeSlot);
    }

    public final void selectDate(int year, int month, int dayOfMonth) {
        DaySlot daySlot = null;
        Calendar calendar = Calendar.getInstance();
        MutableLiveData mutableLiveData = selectedDate;
        List list = (List) timeSlots.getValue();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                calendar.setTimeInMillis(((DaySlot) next).getDate());
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the month is
                // zero-based: March 5 matches as (year, 2, 5).
                int slotYear = calendar.get(1);
                int slotMonth = calendar.get(2);
                int slotDay = calendar.get(5);
                if (slotYear == year && slotMonth == month && slotDay == dayOfMonth) {
                    daySlot = (DaySlot) next;
                    break;
                }
            }
        }
        // set keeps the hour, minute and second the calendar already holds, which come from the
        // last slot checked or from the current time if none was, so a new day carries that time
        // of day.
        calendar.set(year, month, dayOfMonth);
        mutableLiveData.setValue(daySlot != null
                ? daySlot
                : new DaySlot(calendar.getTimeInMillis(), CollectionsKt.emptyList()));
        // Clears the chosen slot so that a slot picked on the previous day is never confirmed
        // against the new one.
        selectedTimeSlot.setValue(null);
    }

    public final MediatorLiveData getSelectionResult() {
        return selectionResult;
    }

    public final LiveData<List<DaySlot>> getTimeSlots() {
        return timeSlots;
    }
}
