/*
 * Shows the company management screen: once the view exists it asks its view model for the asset
 * data and observes the resulting Resource states. A successful response becomes three action
 * lists, header and detail cards, and click handlers. Loading and error states go out through the
 * shared EventBus live data as a spinner flag or a retry dialog. Navigation requests go out the
 * same way, as a parsed URI. The response sits in a lateinit field that every binding and click
 * method reads, so the success branch sets it before updateViews runs.
 */
package app.factory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.faq.ActionAdapter
import adapters.CompanyAssetsAdapter
import app.action.ButtonDialogAction
import app.action.HybridOverlayCommand
import app.databinding.AssetDetailBinding4 as FragmentCompanyManagementBinding
import app.di.AppServiceLocator
import extensions.addIcmpParam
import extensions.formatDate
import extensions.orEmpty
import extensions.parseUri
import analytics.AnalyticsTracker
import events.EventBus
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.Resource
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import login.ChangePasswordViewModelFactory
import login.LoginViewModelFactory
import fingerprint.FingerprintViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModel
import app.onboarding.ProfileViewModel
import network.SpeedTestNetworkViewModel
import invoices.InvoicesViewModel as InvoiceViewModel
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModel
import app.zenrabex.BrivaNorViewModel as RechargeViewModel
import app.viewmodel3.BrivaNorViewModelFactory
import app.speedtest.ui.SpeedTestViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModel
import app.news.NewsViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import companymanagement.detail.CompanyDetailViewModelFactory
import account.DeleteAccountViewModel as ServiceRepository
import app.invoices.AccountViewModelFactory
import ui.recycler.ServicesViewModelFactory
import app.model.AccountManagementHolder
import app.factory.RepositoryViewModelFactory as CompanyManagementViewModelFactory
import menu.ActionCardDivider
import java.text.DateFormat
import kotlin.reflect.KClass

class CompanyManagementFragment : BaseFragment() {

    // Risolve la factory del ViewModel tramite il service locator
    private val viewModel by viewModels<CompanyManagementViewModel> {
        // factoryClass is fixed, so the when always lands on the companyManagementViewModelFactory
        // branch; the lambda runs lazily, on the first access of viewModel inside
        // observeViewModel.
        val factoryClass: KClass<*> = CompanyManagementViewModelFactory::class
        val factory: Any? = when (factoryClass) {
            ChangePasswordViewModelFactory::class -> AppServiceLocator.viewModelFactories().changePasswordViewModelFactory()
            LoginViewModelFactory::class -> AppServiceLocator.viewModelFactories().loginViewModelFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.viewModelFactories().fingerprintViewModelFactory()
            UsageViewModel::class -> AppServiceLocator.viewModelFactories().usageViewModelFactory()
            ProfileViewModel::class -> AppServiceLocator.viewModelFactories().profileViewModelFactory()
            SpeedTestNetworkViewModel::class -> AppServiceLocator.viewModelFactories().speedTestNetworkViewModelFactory()
            InvoiceViewModel::class -> AppServiceLocator.viewModelFactories().invoiceViewModelFactory()
            OffersViewModel::class -> AppServiceLocator.viewModelFactories().offersViewModelFactory()
            RechargeViewModel::class -> AppServiceLocator.viewModelFactories().rechargeViewModelFactory()
            BrivaNorViewModelFactory::class -> AppServiceLocator.viewModelFactories().brivaNorViewModelFactory()
            SpeedTestViewModelFactory::class -> AppServiceLocator.viewModelFactories().speedTestViewModelFactory()
            SettingsViewModel::class -> AppServiceLocator.viewModelFactories().settingsViewModelFactory()
            NewsViewModelFactory::class -> AppServiceLocator.viewModelFactories().newsViewModelFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.viewModelFactories().landlineViewModelFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.viewModelFactories().companyDetailViewModelFactory()
            ServiceRepository::class -> AppServiceLocator.viewModelFactories().serviceRepository()
            CompanyManagementViewModelFactory::class -> AppServiceLocator.viewModelFactories().companyManagementViewModelFactory()
            AccountViewModelFactory::class -> AppServiceLocator.viewModelFactories().accountViewModelFactory()
            ServicesViewModelFactory::class -> AppServiceLocator.viewModelFactories().servicesViewModelFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(AppServiceLocator.appModule.application)
        }
        // The cast throws ClassCastException if the chosen branch returns any other type, such as
        // the AndroidViewModelFactory from the else branch.
        factory as CompanyManagementViewModelFactory
    }

    private lateinit var binding: FragmentCompanyManagementBinding

    private lateinit var response: AccountManagementAssetResponse

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_management, container, false)
        // Lets data-bound expressions in the layout observe LiveData only while the view lifecycle
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // The observer is registered with viewLifecycleOwner, so it goes away with the view and is
        // added again on each recreation, and a new observer gets the last cached Resource right
        // away.
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this fragment reloads the assets even
        // when a cached result was just redelivered.
        viewModel.fetchAssets()
    }

    // Observa il LiveData dal ViewModel
    private fun observeViewModel() {
        viewModel.data.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> {
                    // The shared loading flag is switched on here and is switched off only by the
                    // Success or Error branch.
                    EventBus.loadingLiveData.postValue(true)
                }

                is Resource.Success -> {
                    EventBus.loadingLiveData.postValue(false)
                    // The nullable cast gives null for a missing payload, which leads to the error
                    // dialog; a payload of another type would throw ClassCastException.
                    val response = result.data as AccountManagementAssetResponse?
                    if (response != null) {
                        // Publishes the response to the store returned by AccountManagementHolder
                        // before the local field is set.
                        AccountManagementHolder.getReferentStore().value = response
                        // Must be assigned before trackPageView and updateViews, because the
                        // binding and click methods read this lateinit field and would throw
                        // UninitializedPropertyAccessException otherwise.
                        this.response = response
                        trackPageView()
                        updateViews()
                    } else {
                        // A success without data is treated like an error and shows the same retry
                        // dialog.
                        showDeleteErrorDialog()
                    }
                }

                is Resource.Error -> {
                    EventBus.loadingLiveData.postValue(false)
                    showDeleteErrorDialog()
                }
            }
        }
    }

    /**
     * Lists are filled first, then visibility and text are set, then click listeners are attached;
     * the listeners read response only when a click happens.
     */
    private fun updateViews() {
        setupLists()
        bindDetails()
        setupClickListeners()
    }

    private fun setupLists() {
        // Each successful response gets a fresh adapter, and a null list becomes an empty list.
        binding.listPrimary.adapter = CompanyAssetsAdapter(response.galreNiaList ?: emptyList())
        binding.listPrimary.layoutManager = LinearLayoutManager(requireContext())
        // The divider is added only when none exists, so retries and repeated successes do not
        // stack decorations on the same RecyclerView.
        if (binding.listPrimary.itemDecorationCount == 0) binding.listPrimary.addItemDecoration(ActionCardDivider(requireContext(), R.drawable.divider_company_management_assets, 0))

        // Rows in this list and in the tertiary one route clicks through openAssetAction, the same
        // path as the asset detail anchor.
        binding.listSecondary.adapter =
            ActionAdapter(response.invoiceInfo?.actionsList ?: emptyList()) { assetAction ->
                openAssetAction(assetAction)
            }
        binding.listSecondary.layoutManager = LinearLayoutManager(requireContext())
        if (binding.listSecondary.itemDecorationCount == 0) binding.listSecondary.addItemDecoration(ActionCardDivider(requireContext(), R.drawable.divider_company_management_assets, 0))

        binding.listTertiary.adapter =
            ActionAdapter(response.validatorUsersList ?: emptyList()) { assetAction ->
                openAssetAction(assetAction)
            }
        binding.listTertiary.layoutManager = LinearLayoutManager(requireContext())
        if (binding.listTertiary.itemDecorationCount == 0) binding.listTertiary.addItemDecoration(ActionCardDivider(requireContext(), R.drawable.divider_company_management_assets, 0))
    }

    private fun bindDetails() {
        binding.actionsLayout.visibility = View.VISIBLE

        // This icon is only ever made visible here; when the anchor is null it keeps the
        // visibility set in the layout.
        if (response.assetDetailAnchor != null) {
            binding.iconPrimary.visibility = View.VISIBLE
        }

        if (response.devicesAnchor != null) {
            // The header is shown only when a devices anchor exists, which is also the only case
            // where its click handler has something to open.
            binding.headerLayout.visibility = View.VISIBLE
            binding.valueText.text = response.devicesAnchor?.title.orEmpty()
            binding.subtitleText.text = response.devicesAnchor?.subtitle.orEmpty()
        }

        if (response.invoiceInfo != null) {
            binding.descriptionText.text = response.invoiceInfo?.amount
            // isNullOrEmpty on the safe-call chain covers both a missing date and an empty string;
            // in either case the label keeps its previous text.
            if (!response.invoiceInfo?.amountDate.isNullOrEmpty()) {
                binding.labelText.text = getString(
                    R.string.company_management_invoice_date_placeholders,
                    getString(R.string.company_management_invoice_date_prefix),
                    response.invoiceInfo?.amountDate.formatDate(
                        formIn = "dd/MM/yyyy",
                        formOut = DateFormat.MEDIUM
                    ).orEmpty()
                )
            }
        } else {
            // Without invoice info, both the unit label and the whole details card are removed
            // from the layout.
            binding.unitText.visibility = View.GONE
            binding.detailsCard.visibility = View.GONE
        }

        // Caption and footer card are hidden when there are no validator users, whether the list
        // is null or empty, which matches an empty tertiary list.
        if (response.validatorUsersList.isNullOrEmpty()) {
            binding.captionText.visibility = View.GONE
            binding.footerCard.visibility = View.GONE
        }
    }

    private fun trackPageView() {
        // Called on every successful load, so retries and view recreation track the page again.
        AnalyticsTracker.trackCompanyManagementSettings()
    }

    private fun trackCompanyManagement(tag: String?) {
        AnalyticsTracker.trackCompanyManagement(tag)
    }

    private fun onDevicesClick(value: View?) {
        // A missing anchor makes the click do nothing.
        val anchor = response.devicesAnchor ?: return
        openDeviceAction(anchor)
    }

    private fun onAssetDetailClick(value: View?) {
        val anchor = response.assetDetailAnchor ?: return
        openAssetAction(anchor)
    }

    private fun setupClickListeners() {
        // mainLayout opens the asset detail anchor and headerLayout opens the devices anchor.
        binding.mainLayout.setOnClickListener { view -> onAssetDetailClick(view) }
        binding.headerLayout.setOnClickListener { view -> onDevicesClick(view) }
    }

    private fun openAssetAction(assetAction: AssetAction) {
        // Stops when the fragment is no longer attached to an activity, so neither tracking nor
        // navigation happens.
        activity ?: return

        // Tracking runs before navigation and uses the action's tag, which may be null.
        trackCompanyManagement(assetAction.tag)
        // setValue needs the main thread, which click callbacks provide; the parsed URI gets the
        // fixed card ICMP parameter appended before it is published.
        EventBus.navigationLiveData.value = assetAction.actionUrl.parseUri().addIcmpParam("CARD_Gestione-aziendale")
    }

    /**
     * Follows the same steps as openAssetAction, for the device anchor type.
     */
    private fun openDeviceAction(deviceAction: AccountManagementAssetResponse.DeviceAction) {
        activity ?: return

        trackCompanyManagement(deviceAction.tag)
        EventBus.navigationLiveData.value = deviceAction.actionUrl.parseUri().addIcmpParam("CARD_Gestione-aziendale")
    }

    private fun showDeleteErrorDialog() {
        // Button order sets the indexes handled in onDialogButtonClick: 0 is retry and 1 is back.
        val buttonList: ArrayList<Button> = arrayListOf(
            Button().apply { caption = getString(R.string.settings_delete_popup_retry) },
            Button().apply { caption = getString(R.string.settings_delete_popup_back) }
        )

        ButtonDialogAction()
            .setTitle(getString(R.string.settings_popup_title_attention))
            .setMessage(getString(R.string.settings_popup_error_message))
            .setType(VodafoneDialog.Type.ERROR)
            .setButtonList(buttonList)
            .setListener { dialog, indexSelected -> onDialogButtonClick(dialog, indexSelected) }
            .apply {
                // The built dialog action is posted rather than shown, so whatever observes
                // dialogLiveData does the display.
                EventBus.dialogLiveData.postValue(this)
            }
    }

    private fun onDialogButtonClick(dialog: ButtonDialogAction, indexSelected: Int) {
        when (indexSelected) {
            // Retry starts a new fetch, which goes back through Loading and then Success or Error
            // in the observer.
            0 -> viewModel.fetchAssets()
            else -> dismiss()
        }
    }

    /**
     * Returns null and does nothing when the fragment is detached.
     */
    private fun dismiss() = activity?.let { HybridOverlayCommand().execute(it) }
}
