/*
 * Lets the user pick a day for an appointment. It asks a time-slot view model for the selected
 * store's slots and narrows a calendar to the dates those slots span. Calendar picks are forwarded
 * to that view model. The view model is built from a slot lookup and a selection callback taken
 * from the booking view model shared with the grandparent fragment, so choices flow back to that
 * shared model.
 */
package com.lorrania.mva10.framework.appointments.booking.steps.timeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.timeslot.TimeSlotViewModel
import app.timeslot.TimeSlotViewModelFactory
import app.ui.binding.ChipSelectionBinding
import booking.BookingViewModel
import app.appointments2.DaySlot

class BookAppointmentsSelectTimeSlotFragment : Fragment() {
    private val sharedViewModel: BookingViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    /**
     * The bound reference evaluates selectedSlotInfo once, when the factory first runs, and it
     * forces the shared view model to exist at that point.
     */
    private val timeSlotViewModel: TimeSlotViewModel by viewModels(
        factoryProducer = {
            TimeSlotViewModelFactory(
                sharedViewModel.selectedSlotInfo::getStoreTimeSlots,
                sharedViewModel::onTimeSlotSelected
            )
        }
    )

    // Limits the calendar to the first and last available day.
    private fun bindDateRange(binding: ChipSelectionBinding, timeSlots: List<DaySlot>) {
        // Assumes a list sorted by timestamp. An empty list leaves the calendar's range as it is.
        if (timeSlots.isEmpty()) return
        binding.calendarBinding.calendar.minDate = timeSlots[0].date
        // For example, slots on three days set min to the first day's date and max to the third
        // day's date, so days outside that span cannot be picked.
        binding.calendarBinding.calendar.maxDate = timeSlots[timeSlots.size - 1].date
    }

    private fun onDateSelected(view: CalendarView, year: Int, month: Int, day: Int) {
        // CalendarView passes month as 0 to 11, and it is forwarded unchanged.
        timeSlotViewModel.selectDate(year, month, day)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChipSelectionBinding.inflate(inflater, container, false)
        binding.setViewModel(timeSlotViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        timeSlotViewModel.fetchTimeSlots(sharedViewModel.selectedStore)
        // The fetch starts on every view creation, before the observer is registered, and LiveData
        // still delivers its latest value to a new observer.
        timeSlotViewModel.getTimeSlots().observe(viewLifecycleOwner) { timeSlots ->
            bindDateRange(binding, timeSlots)
        }
        binding.calendarBinding.calendar.setOnDateChangeListener { view, year, month, day ->
            onDateSelected(view, year, month, day)
        }
        return binding.root
    }
}
