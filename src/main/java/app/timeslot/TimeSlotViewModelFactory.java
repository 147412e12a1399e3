package app.timeslot;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import functions.ActionCallback;

import runtime.Intrinsics;

/**
 * Factory creating TimeSlotViewModel from its two use cases.
 */
public final class TimeSlotViewModelFactory implements ViewModelProvider.Factory {
    private final ActionCallback storeTimeSlotsUseCase;
    private final ActionCallback timeSlotSelectedUseCase;

    /**
     * Both use cases are held only to be passed to each view model this factory creates.
     */
    public TimeSlotViewModelFactory(ActionCallback getStoreTimeSlots, ActionCallback onTimeSlotSelected) {
        this.storeTimeSlotsUseCase = getStoreTimeSlots;
        this.timeSlotSelectedUseCase = onTimeSlotSelected;
    }

    @Override
    public ViewModel a(Class modelClass) {
        Intrinsics.g(modelClass, "modelClass");
        return new TimeSlotViewModel(storeTimeSlotsUseCase, timeSlotSelectedUseCase);
    }
}
