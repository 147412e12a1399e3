package widgets

import app.localization.TabItem
import com.google.android.material.tabs.TabLayout

/** Binding adapters of the tab card (TabsBinding2). */
object BindingAdapters {

    /** One tab per item; TextBindings.bindTabTitles titles them by position afterwards. A null list leaves the tabs as they are. */
    @JvmStatic
    fun setTabs(tabLayout: TabLayout, items: List<TabItem>?) {
        if (items == null) return
        tabLayout.removeAllTabs()
        items.forEach { _ -> tabLayout.addTab(tabLayout.newTab()) }
    }
}
