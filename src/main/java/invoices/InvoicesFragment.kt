/*
 * Shows invoices in a data-bound list and keeps it in step with the view model. onCreateView
 * inflates the layout, installs a BindingListAdapter seeded with one default item, asks the view
 * model for invoices and starts observing its paged list. On each emission, bindInvoices copies
 * the list, puts a default item first and gives it to the adapter. The adapter must be installed
 * before observing begins, because bindInvoices reads it back from the RecyclerView.
 */
package invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.databinding.RecyclerListBinding as FragmentInvoicesBinding
import app.di.AppServiceLocator
import app.ui.util.SpacingItemDecoration
import dm.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import ui.binding.BindingListAdapter

/**
 * L'interfaccia è mostrata tramite lista di item.
 */
class InvoicesFragment : BaseFragment() {
    private val viewModel: InvoicesViewModel by viewModels {
        AppServiceLocator.viewModelFactories().invoicesViewModelFactory() as InvoicesViewModelFactory
    }
    private lateinit var binding: FragmentInvoicesBinding

    /**
     * Crea l'observable per recuperare la lista dal viewModel.
     */

    private fun observeInvoices() {
        viewModel.pagedItems.observe(viewLifecycleOwner) {
            bindInvoices(this, it as List<InvoicesItemResponse>?)
        }
    }

    /**
     * Carica l'adapter con gli item della lista.
     */
    private fun bindInvoices(
        invoicesFragment: InvoicesFragment,
        invoices: List<InvoicesItemResponse>?
    ) {
        // A null or empty emission changes nothing, so the adapter keeps its previous items, such
        // as the single starting item.
        if (invoices.isNullOrEmpty())
            return

        val invList = invoices.toMutableList()
        // Keeps the same shape as the starting list: 4 invoices become 5 entries, with a default
        // item at index 0.
        invList.add(0, InvoicesItemResponse())
        val extraBindings = HashMap<Int, Any>()
        extraBindings[137] = viewModel

        val adapter =
            invoicesFragment.binding.list.adapter as? BindingListAdapter
        // If the adapter is missing or of another type, the safe cast gives null and no update
        // happens.
        adapter?.setItems(invList)
        adapter?.notifyDataSetChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_invoices, container, false)

        binding.model = viewModel
        binding.eventModel = EventBus
        // Ties LiveData in the layout to the view's lifecycle, so bound values refresh while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // Variabile di binding 137: il ViewModel passato agli item della lista
        val extraBindings = HashMap<Int, Any>()
        extraBindings[137] = viewModel


        val marginOffset =
            resources.getDimensionPixelSize(R.dimen.invoices_vertical_space)
        binding.list.addItemDecoration(SpacingItemDecoration(marginOffset, 0))
        val list =
            emptyList<InvoicesItemResponse>().toMutableList()
        list.add(0, InvoicesItemResponse())
        //Adapter per la lista delle fatture + aggiunta dell'header e del footer.
        binding.list.adapter =
            BindingListAdapter(
                list,
                R.layout.invoices_item,
                51, // variabile di binding della singola fattura
                this,
                extraBindings,
                R.layout.invoices_header,
                true,
                R.layout.invoices_footer,
                1
            )

        viewModel.requestInvoices()
        // Observing after the request still works, because LiveData delivers its latest value when
        // an observer is attached.
        observeInvoices()
        AnalyticsTracker.trackInvoices()
        return binding.root
    }
}
