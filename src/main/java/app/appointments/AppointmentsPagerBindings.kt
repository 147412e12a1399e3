/*
 * Data binding adapter that fills a ViewPager2 with appointment cards and offsets the pages so a
 * slice of the neighbouring page shows. The first bind with a non-null list creates the adapter,
 * sets horizontal orientation and installs a page transformer. Later binds only pass the new list
 * to the existing adapter, so callbacks given then are ignored.
 */
package app.appointments

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import resources.R
import app.appointments.AppointmentAdapter as AppointmentsAdapter

internal object AppointmentsPagerBindings {
    @JvmStatic
    @BindingAdapter(
        value = ["appointments", "loadDirectionsCallback", "changeAppointmentCallback"],
        requireAll = true
    )
    fun bindAppointments(
        viewPager: ViewPager2,
        appointments: List<Any>?,
        getDirectionCallback: ((Any) -> Unit),
        changeBookingCallBack: ((Any) -> Unit)
    ) {
        // A null list leaves the pager as it is. An existing adapter is cast to this adapter type,
        // and the cast throws if another type is set.
        if (viewPager.adapter != null) {
            (viewPager.adapter as AppointmentsAdapter).apply {
                if (appointments != null) {
                    setAppointments(appointments)
                }
            }
        } else if (appointments != null) {
            viewPager.apply {
                adapter = AppointmentsAdapter(appointments, getDirectionCallback, changeBookingCallBack)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                offscreenPageLimit = 1
                val nextItemVisibleOffset = context.resources.getDimension(R.dimen.next_item_visible_offset)
                val currentItemHorizontalMargin = context.resources.getDimension(R.dimen.current_item_horizontal_margin)
                // Example: an offset of 40 px plus a margin of 16 px gives 56. The page at
                // position 1 is then shifted 56 px left, the page at -1 is shifted 56 px right,
                // and the current page at 0 stays put.
                val pageTranslationX = nextItemVisibleOffset + currentItemHorizontalMargin
                setPageTransformer { page, position ->
                    applyPageTranslation(pageTranslationX, page, position)
                }
            }
        }
    }

    // Shifts neighbouring pages so that part of the next page stays visible.
    private fun applyPageTranslation(pageTranslationX: Float, page: View, position: Float) {
        page.translationX = -pageTranslationX * position
    }
}
