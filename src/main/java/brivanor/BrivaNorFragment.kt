/*
 * Shows a list from a view model shared with the parent fragment, inside a RecyclerView with
 * header and footer layouts. onCreateView inflates the binding, adds vertical spacing and calls
 * setupViews, which builds the adapter and registers the observers. Only then does it call the
 * view model's init. Item updates are pushed into the adapter with a blank item at index 0, search
 * and refresh events are forwarded, and keyboard hiding resumes the search.
 */
package brivanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.core.KeyboardHelper
import app.databinding.RecyclerProgressBinding
import app.zenrabex.BrivaNorViewModel
import app.model.NavigationModel
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.KeyboardEventListener
import ui.binding.BindingListAdapter
import app.ui.util.SpacingItemDecoration as SpaceItemDecoration
import app.config.ApiConfig

class BrivaNorFragment : BaseFragment() {
    private lateinit var binding: RecyclerProgressBinding
    private lateinit var brivaNorAdapter: BindingListAdapter
    /**
     * Scoped to the parent fragment so this fragment shares one instance with it;
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel: BrivaNorViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    /**
     * Makes the first keyboard-hidden emission only set this flag; later ones resume the search.
     */
    private var keyboardHandled = false

    private fun setupViews() {

        binding.recyclerView.let { rec ->
            brivaNorAdapter = BindingListAdapter(
                emptyList<Any>(),
                R.layout.business_selector_item,
                51,
                this,
                hashMapOf(137 to viewModel),
                R.layout.business_selector_header,
                true,
                R.layout.business_selector_footer,
                1
            )
            rec.adapter = brivaNorAdapter
        }

        viewModel.getItems().observe(viewLifecycleOwner) {
            // Copying keeps the observed list unchanged when the placeholder is inserted.
            val list = ArrayList(it)
            // Empty item occupying the header position
            list.add(0, BrivaNorItem())
            // The adapter gets the full list, then a full rebind, with no per-item diffing.
            brivaNorAdapter.setItems(list)
            brivaNorAdapter.notifyDataSetChanged()
        }

        viewModel.getSearchingFlag().observe(viewLifecycleOwner) {
            // Null or false leaves the keyboard alone.
            if (it == true) {
                KeyboardHelper.hideKeyboardIfActive(view)
            }
        }


        viewModel.getRefreshEvent().observe(viewLifecycleOwner) {
            NavigationModel.getInstance().handleRefresh(activity)
        }

        //Observe the keyboard state (visual)
        KeyboardEventListener(activity as AppCompatActivity).getKeyboardVisible().observe(viewLifecycleOwner) {
            if (it == false) {
                if (keyboardHandled) viewModel.onResumeSearch()
                keyboardHandled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_business_selector_associated,
            container,
            false
        ) as RecyclerProgressBinding
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.business_selector_vertical_space),
                0
            )
        )
        setupViews()

        // Runs after setupViews, so the observers are already attached when init is called.
        viewModel.init(ApiConfig.Type.BUSINESS_SIM_SELECTOR, "")

        return binding.root
    }
}
