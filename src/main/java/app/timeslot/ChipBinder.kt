/*
 * Turns a day's time slots into a row of chips inside a ChipGroup, and shows or hides views
 * depending on whether a value is present. bindChips unwraps the day's slot list and hands it to
 * populateChips, which rebuilds the group, marks the chip equal to the chosen slot as selected and
 * sends chip clicks to the callback.
 */
package app.timeslot

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.appointments2.DaySlot
import app.appointments2.TimeSlot
import booking.AppointmentFormatter
import com.google.android.material.chip.ChipGroup
import resources.LayoutIds

object ChipBinder {

    private fun populateChips(
        chipGroup: ChipGroup,
        timeSlots: List<TimeSlot>,
        onClick: ((TimeSlot) -> Unit)?,
        timeSlot: TimeSlot?,
    ) {
        val inflater = LayoutInflater.from(chipGroup.context)
        // All chips are inflated and configured before the group is cleared and refilled, so each
        // call fully replaces the previous chips; an empty slot list leaves the group empty.
        timeSlots
            .map { slot ->
                (inflater.inflate(LayoutIds.time_slot_chip, chipGroup, false) as TextView)
                    .apply {
                        text = AppointmentFormatter.INSTANCE.formatTimeSlot(slot)
                        // Selection is by equality, so with a null chosen slot no chip is
                        // selected.
                        isSelected = timeSlot == slot
                        setOnClickListener {
                            onClick?.invoke(slot)
                        }
                    }
            }
            .also {
                chipGroup.removeAllViews()
                it.forEach { chip -> chipGroup.addView(chip) }
            }
    }

    @JvmStatic
    fun bindChips(
        chipGroup: ChipGroup,
        daySlot: DaySlot?,
        onClick: ((TimeSlot) -> Unit)?,
        timeSlot: TimeSlot?,
    ) {
        // A null day leaves the chips already in the group untouched.
        daySlot?.apply {
            populateChips(
                chipGroup,
                this.timeSlots as List<TimeSlot>,
                onClick,
                timeSlot,
            )
        }
    }

    @JvmStatic
    @JvmName("bindVisibility")
    fun setVisibleIfSet(
        view: View,
        el: Any?,
    ) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.visibility = if (el != null) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @JvmName("bindEmptyVisibility")
    fun setInvisibleIfSet(
        view: View,
        el: Any?,
    ) {
        // The inverse of setVisibleIfSet: a non-null value hides this view and a null one shows
        // it.
        view.visibility = if (el != null) View.INVISIBLE else View.VISIBLE
    }
}
