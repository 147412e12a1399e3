package app.appointments2;

import java.util.List;

/**
 * Receives the bookable days of a store, each with its time slots, from
 * StoreRepository.getStoreTimeSlots; TimeSlotViewModel shows them.
 */
public interface TimeSlotsCallback {
    void onTimeSlots(List<DaySlot> timeSlots);
}
