/*
 * Shows an invoice's PDF pages as a list and loads each page image through InvoiceDetailViewModel.
 * The invoice arrives as Gson JSON in the arguments, is parsed in onCreate, and is passed to
 * downloadInvoice in onCreateView. The document URL the view model publishes goes back to savePdf,
 * and its page items refill the adapter. Page rows call the static loadImage, which keeps one job
 * per image view in companion maps shared by every instance; onDestroyView cancels only the jobs
 * this fragment's view model started. On detach the primary response cache is cleared and a file
 * delete is enqueued.
 */
package invoices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil

import app.databinding.InvoicesBinding as FragmentInvoiceDetailBinding

import com.google.gson.Gson

import events.EventBus

import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse
import it.vodafone.myVodafoneBusiness.service.FileDeleteService
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel

import java.util.HashMap

import kotlinx.coroutines.Job

import ui.binding.BindingListAdapter

import analytics.AnalyticsTracker

import app.model.ResponseCaches

import fragments.BaseFragment

class InvoiceDetailFragment : BaseFragment() {

    companion object {
        private val TAG = InvoiceDetailFragment::class.simpleName

        private const val ARG_INVOICE = "arg_invoice"

        // Page image loading jobs, keyed by the view they fill
        private var imageRequests = mutableMapOf<View?, Job?>()

        // The view model that started each view's job, so a screen releases only its own views
        private val imageRequestOwners = mutableMapOf<View?, InvoiceDetailViewModel?>()

        /**
         * A null page number or view model leaves the view untouched. Otherwise the view is
         * cleared and hidden, any earlier job for the same view is cancelled so it shows only the
         * latest page, and the new job and its owner are recorded.
         */
        @JvmStatic
        fun loadImage(imageView: AppCompatImageView, pageNumber: Int?, viewModel: InvoiceDetailViewModel?) {
            if (pageNumber != null && viewModel != null) {
                imageView.apply {
                    setImageResource(R.color.vf_transparent)
                    // INVISIBLE, unlike GONE, keeps the view's space in the layout while it has no
                    // image.
                    visibility = View.INVISIBLE
                }

                imageRequests[imageView]?.cancel()
                imageRequests[imageView] = viewModel.loadPageImage(pageNumber, imageView)
                imageRequestOwners[imageView] = viewModel
            }
        }

        /**
         * A null item leaves the arguments unset, so invoice stays null.
         */
        fun newInstance(item: InvoicesItemResponse?) =
            InvoiceDetailFragment().apply {
                if (item != null) {
                    arguments = Bundle().apply { putString(ARG_INVOICE, Gson().toJson(item)) }
                }
            }
    }

    private val viewModel by viewModelWithFactory<InvoiceDetailViewModel, InvoiceDetailViewModelFactory>()

    private lateinit var binding: FragmentInvoiceDetailBinding
    private var invoice: InvoicesItemResponse? = null

    override fun isLoadingEnabled(): Boolean = false

    /**
     * Filters the owners by identity with this fragment's view model, so with two screens open,
     * one screen's teardown leaves the other's jobs running. filterValues returns a copy, which
     * lets the loop remove entries from both maps safely.
     */
    private fun releaseImageRequests() {
        imageRequestOwners.filterValues { it === viewModel }.keys.forEach { v ->
            imageRequests.remove(v)?.cancel()
            imageRequestOwners.remove(v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseImageRequests()
    }

    private fun forwardStringToViewModel(url: String?) {
        url?.let {
            viewModel.savePdf(it)
        }
    }

    private fun updateAdapter(items: List<*>?) {
        // The safe cast makes the update a no-op when the list holds another adapter type.
        val adapter = binding.invoicesList.adapter as? BindingListAdapter
        adapter?.setItems(items)

        adapter?.apply {
            notifyDataSetChanged()
        }
    }

    private fun observeViewModel() =
        with(viewModel) {
            documentUrl.observe(viewLifecycleOwner, ::forwardStringToViewModel)
            pdfPageItems.observe(viewLifecycleOwner, ::updateAdapter)
        }

    override fun onCreate(savedInstanceState: Bundle?) =
        super.onCreate(savedInstanceState).apply {
            // A missing argument yields "", and Gson returns null for empty input, so invoice
            // stays null.
            arguments?.getString(ARG_INVOICE, "")?.let { s ->
                invoice = Gson().fromJson(s, InvoicesItemResponse::class.java)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentInvoiceDetailBinding>(inflater, R.layout.fragment_invoice_detail, container, false).apply {
            // The this@ qualifier is needed because inside apply, viewModel names the binding's
            // own variable, which is set to the EventBus on the next line.
            invoicesViewModel = this@InvoiceDetailFragment.viewModel
            viewModel = EventBus.INSTANCE
            lifecycleOwner = viewLifecycleOwner
        }

        // Data binding variable ids shared with the page item layout
        val lvm = HashMap<Any, Any>().apply {
            put(137, viewModel)
            put(61, EventBus.INSTANCE)
        }
        binding.invoicesList.setNestedScrollingEnabled(false)
        binding.invoicesList.setAdapter(
            BindingListAdapter(
                emptyList<Any>(),
                R.layout.invoice_item_pdf_page, 99,
                this,
                lvm
            )
        )

        // This runs on every view creation, so a view recreated from the back stack downloads the
        // invoice again.
        viewModel.downloadInvoice(invoice)

        observeViewModel()

        AnalyticsTracker.trackInvoiceDetail()

        return binding.root
    }

    override fun onDetach() =
        super.onDetach().apply {
            // The shared primary cache value is cleared, and FileDeleteService work is enqueued
            // with an intent aimed at that service.
            ResponseCaches.getInstance().primaryCache.value = null
            val i = Intent(activity, FileDeleteService::class.java)
            FileDeleteService.enqueueDelete(activity, i)
        }
}
