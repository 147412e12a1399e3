/*
 * Shows the menu as a RecyclerView bound to MenuViewModel and hides the toolbar when attached.
 * After data-binding inflation, three LiveData streams are observed on the view lifecycle. The
 * full entry list builds the adapter. Incremental updates swap the adapter's items and announce
 * changed, removed and inserted ranges. Non-empty disabled messages open a dialog with one close
 * button.
 */
package menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import analytics.AnalyticsTracker

import app.action.ButtonDialogAction
import app.databinding.MenuListBinding
import app.model.MenuModel
import app.model.NavigationModel
import app.model.ToolbarState

import fragments.BaseFragment

import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel

import ui.binding.BindingListAdapter

class MenuFragment : BaseFragment() {
    private lateinit var binding: MenuListBinding
    private lateinit var adapter: BindingListAdapter

    /**
     * Scoped to this fragment, so the same view model survives view recreation.
     */
    private val viewModel: MenuViewModel by viewModels()

    override fun onAttach(context: Context) {
        ToolbarState.getInstance().setVisible(false)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bindingInternal = DataBindingUtil.inflate<MenuListBinding>(inflater, R.layout.fragment_menu, container, false)
        bindingInternal.setViewModel(viewModel)
        bindingInternal.lifecycleOwner = viewLifecycleOwner
        binding = bindingInternal

        // Runs after binding is assigned, because the entries observer reads binding.list.
        observeViewModel()

        AnalyticsTracker.trackMenu(MenuModel.getInstance().hasSingleTopEntry())

        return bindingInternal.root
    }

    private fun observeViewModel() {
        viewModel.menuEntries.observe(viewLifecycleOwner, Observer {
            it?.let {
                // data-binding variable ids: 137 for the view model, 65 for the item model
                val data = HashMap<Int, Any>()
                data[137] = viewModel
                binding.list.addItemDecoration(ActionCardDivider(requireContext(), R.drawable.divider_menu_list))
                val newList = it.values.toMutableList()
                // The blank entry fills position 0, ahead of the real entries.
                newList.add(0, MenuResponse.MenuEntry())
                // The adapter is only assigned here, so menuData must not emit before menuEntries
                // has delivered a list.
                adapter = BindingListAdapter(
                        newList,
                        R.layout.item_menu_list,
                        65,
                        this@MenuFragment,
                        data,
                        R.layout.item_menu_header, true
                )
                binding.list.adapter = adapter
            }
        })

        viewModel.menuData.observe(viewLifecycleOwner, Observer {
            // Each branch prepends the blank entry to it.data in place before handing the list
            // over. With rangeForRemove (3, 2), row 3 is rebound and rows 4 and 5 are announced as
            // removed.
            if(it.isSameElementClicked) {
                it.data.add(0, MenuResponse.MenuEntry())
                adapter.setItems(it.data)
                it.rangeForRemove?.let{
                    // A non-null payload marks a partial change, which lets the default item
                    // animator reuse the existing holder.
                    adapter.notifyItemChanged(it.first, Unit)
                    adapter.notifyItemRangeRemoved(it.first+1, it.second)
                }
            }
            else if(it.rangeForRemove == null)
            {
                it.data.add(0, MenuResponse.MenuEntry())
                adapter.setItems(it.data)
                it.rangeForInsert?.let{
                    adapter.notifyItemChanged(it.first, Unit)
                    adapter.notifyItemRangeInserted(it.first+1, it.second)
                }
            }
            else {
                it.data.add(0, MenuResponse.MenuEntry())
                adapter.setItems(it.data)
                it.rangeForRemove?.let{
                    adapter.notifyItemChanged(it.first, Unit)
                    adapter.notifyItemRangeRemoved(it.first+1, it.second)
                }
                // Both ranges use the same anchor position: rows after first are removed, then the
                // new rows are inserted there.
                it.rangeForInsert?.let{
                    adapter.notifyItemRangeInserted(it.first+1, it.second)
                    adapter.notifyItemChanged(it.first, Unit)
                }
            }
        })

        viewModel.disabledMessages.observe(viewLifecycleOwner, {
            // Each non-empty message builds a new dialog whose body is the message text.
            if (it.isNotEmpty()){
                val buttons: ArrayList<Button> = ArrayList()
                val button = Button()
                button.caption = BusinessApplication.getResourceString(R.string.close)
                buttons.add(button)
                val model = ButtonDialogAction()
                        .setTitle(BusinessApplication.getResourceString(R.string.dialog_info_title))
                        .setMessage(it)
                        .setButtonList(buttons)
                model.show(activity)
            }
        })
    }
}
