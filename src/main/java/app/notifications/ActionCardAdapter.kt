package app.notifications

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The notifications screen's pages, one list each: the generic one first; with three pages the
 * requests (RTM) list follows, and the last page is the assistance (resilience) list.
 */
class ActionCardAdapter(fragment: Fragment, private val pageCount: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = pageCount

    override fun createFragment(position: Int): Fragment = NotificationsListFragment.newInstance(
        when {
            position == 0 -> "Generic"
            position == 1 && pageCount == 3 -> "Rtm"
            else -> "Resilience"
        }
    )
}
