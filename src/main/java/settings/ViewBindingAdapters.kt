/*
 * Data-binding adapters for settings screens. Generated binding code calls each static method when
 * its XML attributes change. They add list dividers, put a factory-built view into a container,
 * fill RecyclerViews with settings items and rebuild tabs from a menu. The list adapters either
 * create an adapter on the first call or reuse the one already attached.
 */
package settings

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.HorizontalDividerDecoration
import com.google.android.material.tabs.TabLayout
import settings2.EmptyStateHandler

object ViewBindingAdapters {

    @BindingAdapter(
        value = [
            "emptyScreenContainer",
            "emptyScreenHandler"
        ],
        requireAll = true
    )
    @JvmStatic
    fun setupEmptyList(recyclerView: RecyclerView, handler: EmptyStateHandler?) {
    }

    @BindingAdapter(value = ["divider_horizontal"], requireAll = true)
    @JvmStatic
    fun addDivider(recyclerView: RecyclerView, drawable: Drawable?) {
        // A null drawable adds no decoration.
        drawable?.let {
            recyclerView.addItemDecoration(HorizontalDividerDecoration(it, recyclerView.context, 1))
        }
    }

    @BindingAdapter("custom_view")
    @JvmStatic
    fun setCustomView(viewGroup: ViewGroup, subItemViewFactory: SubItemViewFactory?) {
        subItemViewFactory?.let {
            val view = it.createView(viewGroup.context)
            // Detach the view from any previous container before adding it here
            (view.parent as ViewGroup?)?.removeView(view)
            // Clearing the container first leaves the new view as its only child. A null factory
            // keeps the current content.
            viewGroup.removeAllViews()
            viewGroup.addView(view)
        }
    }

    @BindingAdapter("settings_list")
    @JvmStatic
    fun bindSettingsList(
        recyclerView: RecyclerView,
        items: ArrayList<SubItemData>?
    ) {
        // A null list changes nothing. The first list creates the adapter and layout manager.
        // Later lists are copied into the existing adapter, which must be a SettingsItemAdapter or
        // the cast throws.
        items?.let { list ->
            if (recyclerView.adapter == null) {
                recyclerView.adapter = SettingsItemAdapter(
                    list
                )
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            } else {
                (recyclerView.adapter as SettingsItemAdapter).apply {
                    // Replaces the contents in place and then redraws every row. If getItems
                    // returns null, nothing is copied.
                    getItems()?.clear()
                    getItems()?.addAll(list)
                    notifyDataSetChanged()
                }
            }
        }
    }

    @BindingAdapter("list")
    @JvmStatic
    fun bindList(
        recyclerView: RecyclerView,
        list: ArrayList<SubItemData>
    ) {
        // Unlike bindSettingsList, this creates a new adapter and layout manager on every call.
        recyclerView.adapter = SettingsSubItemAdapter(
            list
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = true
    }

    @BindingAdapter(
        value = [
            "menu_options",
            "on_tab_selected_with_back_handling",
            "selected_tab"
        ],
        requireAll = false)
    @JvmStatic
    fun bindTabs(
        tabLayout: TabLayout,
        menu: List<String>?,
        onTabSelectedListener: TabLayout.OnTabSelectedListener?,
        selectedTab: String?
    ) {

        // Detaching the listener first stops it from firing for the tab removals, additions and
        // selections below. It also avoids registering it twice when the binding runs again.
        onTabSelectedListener?.let {
            tabLayout.removeOnTabSelectedListener(it)
        }

        // Existing tabs are replaced by the menu titles. When several titles equal selectedTab, the
        // last match ends up selected.
        menu?.let { tabLayout.removeAllTabs() }
        // A null menu keeps the existing tabs. TabLayout selects the first tab added to an empty
        // layout. So with menu ["A","B"] and selectedTab "B", "A" is selected first and then "B".
        menu?.forEach { tabItem ->
            tabLayout.newTab().setText(tabItem).also { newTab ->
                tabLayout.addTab(newTab)
                if (tabItem == selectedTab) {
                    newTab.select()
                }
            }
        }

        onTabSelectedListener?.let {
            tabLayout.addOnTabSelectedListener(it)
        }

    }
}
