/*
 * Hosts a two-tab screen whose pages come from StoreLocatorPagerAdapter inside a ViewPager2 with
 * swiping turned off, so pages change only when a tab is selected. Attaching the fragment runs a
 * tutorial navigation command for the current menu entry, and creating it reloads the shared
 * StoreMapState and reads an optional city from the arguments that newInstance sets. onCreateView
 * must assign tabLayout and viewPager before the tab listener and mediator use them.
 */
package io

import app.action.NavigationCommand
import app.action.TutorialCommand
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import app.model.MenuModel
import app.model.NavigationModel
import app.model.StoreMapState

class StoreLocatorFragment : BaseFragment() {

    /**
     * Stays empty unless the fragment has arguments, and only onCreate can set it.
     */
    var city: String = ""
        private set
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    override fun getPageTitle(): String {
        return BusinessApplication.getResourceString(R.string.store_locator_title)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val element = MenuModel.getInstance().currentEntry
        val command: NavigationCommand = TutorialCommand()
        // The current menu entry replaces %1$s as the id query value; the dollar is escaped so
        // Kotlin does not read it as a string template.
        val url = String.format("myvfitbiz://view/native/tutorial?id=%1\$s", element)
        val target = command.setUri(Uri.parse(url))
        NavigationModel.getInstance().addAndExecuteCommand(target, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StoreMapState.INSTANCE.reload()
        if (arguments != null) {
            // The !! throws if arguments exist but have no "city" string, which cannot happen for
            // a fragment built by newInstance.
            city = requireArguments().getString("city")!!
        }
    }

    companion object {
        fun newInstance(city: String): StoreLocatorFragment {
            val fragment = StoreLocatorFragment()
            val bundle = Bundle()
            bundle.putString("city", city)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_store_locator_main, container, false)
        tabLayout = rootView.findViewById(R.id.store_locator_tab_layout)
        viewPager = rootView.findViewById<ViewPager2>(R.id.store_locator_viewpager)

        viewPager.adapter = StoreLocatorPagerAdapter(this)
        // With swiping off, onTabSelected is the only code here that moves the pager.
        viewPager.isUserInputEnabled = false
        setupTabListener()
        setupTabMediator()
        return rootView
    }
    private fun setupTabListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // Walks the TabLayout's view tree: child 0 holds the tab views, the tab at this
            // position must be a LinearLayout, and its child 1 must be a TextView, or the cast
            // throws.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (((tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView).let {
                    it.setTypeface(it.typeface, Typeface.BOLD)
                }
                // Passing false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(tab.position, false)
            }

            // Applying the tab style again clears the bold typeface set in onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (((tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(tab!!.position) as LinearLayout)
                    .getChildAt(1) as TextView)
                        .setTextAppearance(R.style.store_locator_tab_style)
            }
        })
    }
    private fun setupTabMediator() {
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->

            tab.setText(when (position) {
                // Position 0 gets the map title, 1 the list title, and any other position an empty
                // label.
                0 -> {
                    BusinessApplication.getResourceString(R.string.store_locator_map_tab)
                }
                1 -> {
                    BusinessApplication.getResourceString(R.string.store_locator_list_tab)
                }
                else -> ""
            })
        }.attach()
    }
}
