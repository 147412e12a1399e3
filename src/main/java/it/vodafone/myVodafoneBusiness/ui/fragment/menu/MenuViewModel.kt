/*
 * Builds the side menu state from the MenuModel singleton. At init it sorts the top entries into
 * settings and link slots, resets expansion on the main entries and highlights the logout entry.
 * Clicks go through onMenuEntryClick, which either toggles a sub menu, tracks and hands off an
 * actionable entry, or emits the entry's disabled message. Sub menu changes are published as
 * MenuData carrying the visible list plus the index ranges to close and to open. subMenuRange
 * remembers the open range between clicks.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import analytics.AnalyticsTracker

import app.core.MenuUtils
import app.model.MenuModel

import events.BusinessSelectorState

import it.vodafone.myVodafoneBusiness.data.api.entity.MenuData
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel

import java.util.Locale

import javax.inject.Inject

class MenuViewModel
@Inject constructor() : ViewModel() {

    val hasMenuEntries = MutableLiveData(false)

    val userName = MutableLiveData(
        UserModel.profile?.profileData?.name ?: "")

    val settingsEntry = MutableLiveData<MenuResponse.MenuEntry>()

    val linkEntries = MutableLiveData<MenuResponse.MenuEntry>()

    val menuEntries = MutableLiveData<Map<String, MenuResponse.MenuEntry>?>()

    val disabledMessages = dm.BrivaNorState<String>()

    val menuData = MutableLiveData<MenuData>()

    var subMenuOpened = false; private set
    // Start index and item count of the sub items currently inserted; null when none are open.
    private var subMenuRange: Pair<Int, Int>? = null

    init {
        val menuModel = MenuModel.getInstance()
        if (menuModel != null) {
            subMenuOpened = false
            val mainEntries = menuModel.topEntries as Map<String, MenuResponse.MenuEntry>
            categorizeEntries(mainEntries)
            val entries = menuModel.mainEntries as Map<String, MenuResponse.MenuEntry>?
            entries?.values?.forEach { menuEntry -> menuEntry.isExpanded = false }
            // The logout key is matched case-insensitively, and only the first match is
            // highlighted.
            entries?.keys?.firstOrNull { it?.lowercase(Locale.getDefault()) == "logout" }?.run {
                this.let { entries[it]?.isHighlighter = true }
            }
            menuEntries.value = entries
        }
    }

    fun onMenuEntryClick(menuNode: MenuResponse.MenuEntry?) {
        // A sub menu takes precedence over an action. An entry with neither a non-empty actionURL
        // nor isEnabled only sends its disabledMessage. A null node does nothing.
        menuNode?.run {
            if (hasSubMenu()) {
                subMenuOpened = true
                updateSubMenu(menuNode)
            } else if (actionURL?.isNotEmpty() == true || isEnabled) {
                // The tracked page name depends on whether the model has a single top entry.
                val trackData = if (MenuModel.getInstance().hasSingleTopEntry())
                    Pair("SampleApp:Menu light", 9)
                else
                    Pair("SampleApp:Menu", 9)
                AnalyticsTracker.setPageData(trackData.first, trackData.second)
                AnalyticsTracker.trackMenuAction(title, MenuModel.getInstance().hasSingleTopEntry())
                MenuUtils.handleMenuEntryClick(menuNode)
            } else disabledMessages.sendEvent(disabledMessage)
        }
    }

    private fun updateSubMenu(menuNode: MenuResponse.MenuEntry) {
        if (menuNode.isExpanded) {
            // Collapse: keep only the top level entries and report the range that was open
            menuEntries.value?.run {
                // The range reported as closed is the one last opened, and the range to open is
                // null.
                this.toList().map { pair -> pair.second.also { it.isExpanded = false } }
                    .filterNot { it.isSubItem }
                    .toMutableList()
                    .let { data ->
                        menuData.value = MenuData(data, true, subMenuRange, null)
                        subMenuRange = null
                    }
            }
        } else {
            // Expand: insert the sub items right after their parent and report the new range
            menuEntries.value?.run {
                val entries = this.toList().map { pair ->
                    pair.second.also { it.isExpanded = (menuNode.id == pair.second.id) }
                }.toMutableList()
                // Sub items go right after the parent: a parent at index 2 with three items fills
                // indexes 3 to 5 and gives the range (3, 3).
                val parentIndex = entries.indexOf(menuNode)
                var index = parentIndex
                var totalOffset = 0
                entries[parentIndex].subMenu.forEach { subItem ->
                    entries.add(++index, subItem)
                    totalOffset++
                }
                // If a range is already open, it is reported as the one to close alongside the new
                // one and is then replaced.
                if (subMenuRange == null) {
                    subMenuRange = Pair(parentIndex + 1, totalOffset)
                    menuData.value =
                        MenuData(entries, false, null, subMenuRange)
                } else {
                    val range = Pair(parentIndex + 1, totalOffset)
                    menuData.value =
                        MenuData(entries, false, subMenuRange, range)
                    subMenuRange = Pair(parentIndex + 1, totalOffset)
                }
            }
        }
    }

    private fun categorizeEntries(mainEntries: Map<String, MenuResponse.MenuEntry>) {
        // The menu entries flag needs at least two top entries.
        hasMenuEntries.value = mainEntries.size >= 2
        mainEntries.values.forEach { item ->
            when (item.id.lowercase(Locale.getDefault())) {
                SETTINGS_ID -> settingsEntry.value = item
                CLI_ID -> linkEntries.value = item
                LINK_WIRELESS_ID -> linkEntries.value = item
                LINK_ACCOUNT_ID -> linkEntries.value = item
            }
        }
    }

    companion object {
        private const val LINK_ACCOUNT_ID = "linkaccount"
        private const val LINK_WIRELESS_ID = "sim"
        private const val SETTINGS_ID = "settings"
        private const val CLI_ID = "cli"
    }
}
