/*
 * Builds TimeSlotViewModel instances for ViewModelProvider from two use cases given at
 * construction: one loads a store's day slots through a callback, the other receives the confirmed
 * day and time slot.
 */
package app.timeslot;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointments2.DaySlot;
import app.appointments2.Store2;
import app.appointments2.TimeSlot;
import app.appointments2.TimeSlotsCallback;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory creating TimeSlotViewModel from its two use cases.
 */
public final class TimeSlotViewModelFactory implements ViewModelProvider.Factory {
    private final Function2 storeTimeSlotsUseCase;
    private final Function2 timeSlotSelectedUseCase;

    public TimeSlotViewModelFactory(Function2<Store2, TimeSlotsCallback, Unit> getStoreTimeSlots,
            Function2<DaySlot, TimeSlot, Unit> onTimeSlotSelected) {
        this.storeTimeSlotsUseCase = getStoreTimeSlots;
        this.timeSlotSelectedUseCase = onTimeSlotSelected;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is only null-checked, so every request yields a TimeSlotViewModel,
        // and all models created share the same two use-case objects.
        return new TimeSlotViewModel(storeTimeSlotsUseCase, timeSlotSelectedUseCase);
    }
}
