/*
 * Holds the state of a tabbed orders screen: a title, the loaded orders, the selected tab index
 * and a message about how many items there are. init sets the title, links itemsData to
 * tabCountMessage so each new list rebuilds the message, and starts a coroutine that loads the
 * orders. The tab listener records the selected tab's position, which the getter and setter also
 * read and write.
 */
package app.orders

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import app.localization.LocalizedStrings
import orderstates.OrderStates
import resources.AddonConstants

class TabViewModel : ViewModel() {
    private val titleData = MutableLiveData<Any?>("")
    private val itemsData = MutableLiveData<Any?>()
    /**
     * Starts at tab 0; selecting a null tab sets it to null.
     */
    private var selectedTab: Int? = 0
    /**
     * Created on the first getTabListener() call and the same instance is returned afterwards.
     */
    private val selectedTabListener: TabLayout.OnTabSelectedListener by lazy { TabListener() }
    private val tabCountMessage = MediatorLiveData<Any?>()

    private inner class TabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            selectedTab = tab?.position
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    init {
        // itemsData must hold a List or null; any other value makes this cast throw.
        tabCountMessage.addSource(itemsData) { items -> updateTabCountMessage(items as List<*>?) }
        titleData.value = OrderStates.initialState()
        // viewModelScope runs on the main dispatcher, so itemsData.value can be assigned directly
        // here.
        viewModelScope.launch {
            itemsData.value = OrderStates.markLoaded().getOrders()
        }
    }

    private fun updateTabCountMessage(items: List<*>?) {
        val count = (itemsData.value as List<*>?)?.size
        // Before the list loads, count is null and noItemsMessage is shown, as for an
        // empty list; three items pass "3".
        val message = if (count != null && count != 0) {
            LocalizedStrings.INSTANCE.getStringById(AddonConstants.itemsCountFormat, arrayOf(count.toString()))
        } else {
            LocalizedStrings.getStringById(AddonConstants.noItemsMessage)
        }
        tabCountMessage.value = message
    }

    fun getTitleData() = titleData
    fun getItemsData() = itemsData
    fun getSelectedTab() = selectedTab
    fun setSelectedTab(index: Int?) { selectedTab = index }
    fun getTabListener() = selectedTabListener
    fun getTabCountMessage() = tabCountMessage
}
