package ui.brivanor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.viewmodel3.BrivaNorRecentFragment

/**
 * The business selector's two pages, in its tabs' order: the associated lines, then the recent
 * ones. Both pages share the selector's view model.
 */
class ActionCardAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) brivanor.BrivaNorFragment() else BrivaNorRecentFragment()
}
