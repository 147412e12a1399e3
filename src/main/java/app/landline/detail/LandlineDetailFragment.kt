/*
 * Shows the detail screen for one landline. onCreate reads an id and a detail type from the
 * arguments, and onViewCreated builds the list, wires the two buttons, starts observers and then
 * asks the view model to load. Three flows are collected while the view is at least STARTED. The
 * state flow drives the shared loading indicator, requests the detail items on success and shows a
 * single error dialog on failure. The items flow rebinds the header, list and buttons, and a
 * non-null company goes to analytics. setupList must run before the items flow is collected,
 * because bindData uses landlineAdapter.
 */
package app.landline.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.BackCommand
import app.action.ButtonDialogAction
import app.databinding.LandlineDetailBinding
import app.di.AppServiceLocator
import app.extensions.setGone
import app.extensions.setVisible
import analytics.AnalyticsTracker
import menu.ActionCardDivider
import events.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject
import it.vodafone.myVodafoneBusiness.ui.fragment.landline.LandlineDetailType
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LandlineDetailFragment() : BaseFragment() {

    private lateinit var binding: LandlineDetailBinding

    private val viewModel by viewModels<LandlineDetailViewModel> {
        AppServiceLocator.viewModelFactories().landlineDetailViewModelFactory()
    }

    private lateinit var landlineAdapter: LandlineDetailAdapter

    /**
     * Replaced in onCreate by the argument value; it keeps this default only when the argument is
     * absent.
     */
    private var landlineId = ""
    /**
     * Used when the type argument is missing or is not a LandlineDetailType.
     */
    private var detailType = LandlineDetailType.LINK_ACCOUNT
    /**
     * Keeps one dialog per error episode, because collection restarts on every return to STARTED
     * and may receive Error again. Any non-Error state clears it, so a later failure shows the
     * dialog again.
     */
    private var errorDialogShown = false

    companion object {

        /**
         * The type is stored as a Serializable, so onCreate reads it back with getSerializable.
         */
        fun newInstance(id: String, type: LandlineDetailType) = LandlineDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_ID, id)
                putSerializable(ARGS_TYPE_KEY, type)
            }
        }

        private const val ARGS_ID = "args_id"
        private const val ARGS_TYPE_KEY = "args_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        landlineId = requireArguments().getString(ARGS_ID, "")
        val args = requireArguments()
        // On API 33 and later the typed overload is used. Older levels use the untyped call, and
        // the safe cast turns a value of another type into null.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARGS_TYPE_KEY, LandlineDetailType::class.java)
        } else {
            args.getSerializable(ARGS_TYPE_KEY) as? LandlineDetailType
        }
        if (type != null) {
            detailType = type
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Handing the binding the view model and viewLifecycleOwner lets layout expressions read
        // the view model and update only while the view exists.
        binding = LandlineDetailBinding.inflate(inflater, container, false).also {
            it.detail = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        bindClickListeners()
        observeViewModel()
        // Runs after the observers are registered, and its results arrive through stateFlow.
        viewModel.loadDetails(landlineId, detailType)
    }

    private fun bindClickListeners() = with(binding) {
        linkWirelessDetailGoCatalogContainer.setOnClickListener {
            viewModel.openHelpPage()
        }
        linkWirelessDetailBtnNumbers.setOnClickListener {
            viewModel.openLinkAccountPage()
        }
    }

    private fun observeViewModel() {
        val states = viewModel.stateFlow
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from the
            // flow's current emissions when it returns.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                states.collect {
                    if (it !is LandlineState.Error) {
                        errorDialogShown = false
                    }
                    // Loading leaves the indicator unchanged and Initial turns it on. Success
                    // turns it off and requests the items that feed itemsFlow. Error turns it off
                    // and shows the dialog at most once.
                    when (it) {
                        is LandlineState.Loading -> { }
                        is LandlineState.Initial -> { EventBus.loading().post(true) }
                        is LandlineState.Success -> {
                            EventBus.loading().post(false)
                            viewModel.loadDetailItems()
                        }
                        is LandlineState.Error -> {
                            EventBus.loading().post(false)
                            if (!errorDialogShown) {
                                errorDialogShown = true
                                showErrorDialog()
                            }
                        }
                    }
                }
            }
        }
        val items = viewModel.itemsFlow
        val itemsOwner = viewLifecycleOwner
        itemsOwner.lifecycleScope.launch {
            itemsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list rebinds the whole screen, not only the adapter.
                items.collect { bindData(it) }
            }
        }
        val companies = viewModel.companyFlow
        val companyOwner = viewLifecycleOwner
        companyOwner.lifecycleScope.launch {
            companyOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are skipped, so only an actual company reaches analytics.
                companies.collect { it?.let { company -> openCompany(company) } }
            }
        }
    }

    private fun setupList() {
        binding.recyclerView.apply {
            landlineAdapter = LandlineDetailAdapter(listOf())
            adapter = landlineAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ActionCardDivider(
                    context,
                    R.drawable.divider_link_account_detail_list,
                    0
                )
            )
        }
    }

    /**
     * The dialog is posted on the event bus and has one button. Its index is 0, so pressing it
     * posts BackCommand to leave the screen.
     */
    private fun showErrorDialog() {
        EventBus.actions().post(
            ButtonDialogAction()
                .setType(VodafoneDialog.Type.ERROR)
                .setMessage(getString(R.string.company_management_detail_numeri_fissi_popup_message))
                .setButtonList(arrayListOf(
                    Button(
                        getString(R.string.company_management_detail_numeri_fissi_popup_btn)
                    )
                ))
                .setListener { _, position ->
                    if (position == 0) {
                        EventBus.actions().post(BackCommand())
                    }
                }
        )
    }

    private fun openCompany(company: LandlineCompanyObject) {
        AnalyticsTracker.trackAccountDetail(company)
    }

    /**
     * The title and identifier come from the view model on every emission. The two buttons are
     * shown or removed from layout according to the view model's flags.
     */
    private fun bindData(data: List<LandlineDetailItem>) = with(binding) {
        valueText.text = viewModel.getDetailsTitle()
        labelText.text = viewModel.getIdentifier()
        landlineAdapter.setItems(data)

        if (viewModel.hasCatalogLinkAccount()) {
            linkWirelessDetailGoCatalogContainer.setVisible()
        } else {
            linkWirelessDetailGoCatalogContainer.setGone()
        }
        if (viewModel.isLinkAccount()) {
            linkWirelessDetailBtnNumbers.setVisible()
        } else {
            linkWirelessDetailBtnNumbers.setGone()
        }

        // Reveal the detail container after a short random delay
        lifecycleScope.launch {
            // nextInt excludes the upper bound, so the delay is 750 to 1249 ms; for example, a
            // draw of 1000 reveals the container after one second.
            delay(Random.nextInt(750, 1250).toLong())
            landlineDetailContainer.setVisible()
        }

    }
}
