/*
 * Hosts a change-password form whose three text fields are bound to a ChangePasswordViewModel,
 * with the fragment's actions driven by that model's LiveData. The model is created through
 * viewModels with a factory taken from AppServiceLocator. onCreateView inflates the layout, binds
 * the model and then registers observers. A reset event makes the fragment clear field errors,
 * copy the three field texts into the model and call submit, while per-field error streams put
 * messages back on the fields. Info events open a WebView inside an INFO dialog that shows either
 * inline HTML or a loaded page.
 */
package login

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.action.ButtonDialogAction
import app.databinding.PasswordFormBindingBase
import app.core.KeyboardHelper
import app.di.AppServiceLocator
import app.model.NavigationModel
import fragments.BaseFragment
import fingerprint.FingerprintViewModelFactory
import app.notifications.NotificationViewModel as UsageViewModelFactory
import invoices.InvoicesViewModel as InvoiceViewModelFactory
import it.vodafone.myVodafoneBusiness.ui.fragment.invoices.InvoiceDetailViewModel as OffersViewModelFactory
import app.onboarding.ProfileViewModel as ProfileViewModelFactory
import network.SpeedTestNetworkViewModel as NetworkViewModelFactory
import app.landline.detail.LandlineViewModelFactory
import app.news.NewsViewModelFactory
import app.zenrabex.BrivaNorViewModel as RechargeViewModelFactory
import app.menu.factory.RepositoryViewModelFactory as MenuViewModelFactory
import app.viewmodel3.BrivaNorViewModelFactory
import app.speedtest.ui.SpeedTestViewModelFactory
import app.home.bottomcards.DashboardViewModel as SettingsViewModelFactory
import companymanagement.detail.CompanyDetailViewModelFactory
import account.DeleteAccountViewModel as ServiceViewModelFactory
import app.notifications.NotificationsViewModelFactory
import app.invoices.AccountViewModelFactory
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import kotlin.reflect.KClass

class ChangePasswordFragment : BaseFragment() {

    /**
     * The lambda runs on first access to viewModel, so the service locator must be ready by then.
     * Because factoryClass is fixed to ChangePasswordViewModelFactory::class, the when takes the
     * changePasswordViewModelFactory branch. The final cast throws ClassCastException if the
     * chosen branch returns any other type.
     */
    private val viewModel: ChangePasswordViewModel by viewModels {
        val factoryClass: KClass<*> = ChangePasswordViewModelFactory::class
        // Known factories come from the service locator, anything else falls back to the default Android factory
        val factory: Any? = when (factoryClass) {
            LoginViewModelFactory::class -> AppServiceLocator.viewModelFactories().loginViewModelFactory()
            ChangePasswordViewModelFactory::class -> AppServiceLocator.viewModelFactories().changePasswordViewModelFactory()
            FingerprintViewModelFactory::class -> AppServiceLocator.viewModelFactories().fingerprintViewModelFactory()
            UsageViewModelFactory::class -> AppServiceLocator.viewModelFactories().usageViewModelFactory()
            ProfileViewModelFactory::class -> AppServiceLocator.viewModelFactories().profileViewModelFactory()
            LandlineViewModelFactory::class -> AppServiceLocator.viewModelFactories().landlineViewModelFactory()
            InvoiceViewModelFactory::class -> AppServiceLocator.viewModelFactories().invoiceViewModelFactory()
            OffersViewModelFactory::class -> AppServiceLocator.viewModelFactories().offersViewModelFactory()
            NewsViewModelFactory::class -> AppServiceLocator.viewModelFactories().newsViewModelFactory()
            RechargeViewModelFactory::class -> AppServiceLocator.viewModelFactories().rechargeViewModelFactory()
            MenuViewModelFactory::class -> AppServiceLocator.viewModelFactories().menuViewModelFactory()
            BrivaNorViewModelFactory::class -> AppServiceLocator.viewModelFactories().brivaNorViewModelFactory()
            SpeedTestViewModelFactory::class -> AppServiceLocator.viewModelFactories().speedTestViewModelFactory()
            SettingsViewModelFactory::class -> AppServiceLocator.viewModelFactories().settingsViewModelFactory()
            CompanyDetailViewModelFactory::class -> AppServiceLocator.viewModelFactories().companyDetailViewModelFactory()
            AccountViewModelFactory::class -> AppServiceLocator.viewModelFactories().accountViewModelFactory()
            ServiceViewModelFactory::class -> AppServiceLocator.viewModelFactories().serviceViewModelFactory()
            NotificationsViewModelFactory::class -> AppServiceLocator.viewModelFactories().notificationsViewModelFactory()
            NetworkViewModelFactory::class -> AppServiceLocator.viewModelFactories().networkViewModelFactory()
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(
                AppServiceLocator.appComponent().application()
            )
        }
        factory as ChangePasswordViewModelFactory
    }

    private lateinit var binding: PasswordFormBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            it.vodafone.myVodafoneBusiness.R.layout.fragment_change_password,
            container,
            false
        )
        // Binding to viewLifecycleOwner lets LiveData expressions in the layout update with the
        // view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner);
        binding.viewModel = viewModel;
        // LinkMovementMethod makes link spans in the error text clickable, and the transparent
        // highlight removes the coloured background shown on tap.
        binding.errorView.movementMethod = LinkMovementMethod.getInstance()
        binding.errorView.highlightColor = Color.TRANSPARENT

        // Observers are registered only after binding is assigned, because their callbacks write
        // into it; using viewLifecycleOwner removes them when the view is destroyed.
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        // The pair's first value is the URL or HTML string and its second value picks how
        // showWebDialog loads it.
        viewModel.navigateInfo.observe(viewLifecycleOwner) {
            showWebDialog(it.first, it.second)
        }
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            submitForm()
        }
        // Errors map onto fields exactly as the binding names them: temp-password errors go to
        // confirmPasswordField and confirm errors go to passwordField. A null value is passed
        // straight to setErrorMessage.
        viewModel.tempPasswordError.observe(viewLifecycleOwner) {
            binding.confirmPasswordField.setErrorMessage(it as String?)
        }
        viewModel.newPasswordError.observe(viewLifecycleOwner) {
            binding.newPasswordField.setErrorMessage(it as String?)
        }
        viewModel.confirmError.observe(viewLifecycleOwner) {
            binding.passwordField.setErrorMessage(it as String?)
        }
        viewModel.clearEvent.observe(viewLifecycleOwner) {
            hideKeyboard()
        }
    }

    /**
     * Old errors are cleared first so that only messages from this submit remain. All three texts
     * are pushed into the model before submit, so validation runs on the current input.
     */
    private fun submitForm() {
        binding.confirmPasswordField.clearError()
        binding.newPasswordField.clearError()
        binding.passwordField.clearError()
        viewModel.setTempPassword(binding.confirmPasswordField.text)
        viewModel.setNewPassword(binding.newPasswordField.text)
        viewModel.setConfirmPassword(binding.passwordField.text)
        viewModel.submit()
    }

    private fun hideKeyboard() {
        KeyboardHelper.hideKeyboardIfActive(view)
    }


    /**
     * Does nothing when the fragment has no activity. With type true the string is rendered as
     * HTML content with no base URL; with false it is fetched as a URL.
     */
    private fun showWebDialog(url: String, type: Boolean) {
        activity?.let {
            val view = WebView(it)
            when (type) {
                true -> view.loadDataWithBaseURL(
                    null,
                    url,
                    "text/html",
                    "UTF-8",
                    null
                );

                false -> {
                    view.loadUrl(url)
                    view.webViewClient =
                        LoadUrlWebViewClient()
                }
            }
            // The WebView becomes the dialog's content, shown under a localized title with a
            // single OK button.
            val action = ButtonDialogAction()
                .setAnchorView(view)
                .setButtons(Button(getString(R.string.change_password_dialog_ok)))
                .setTitle(getString(R.string.change_password_dialog_info_title))
                .setType(VodafoneDialog.Type.INFO);

            action.show(
                activity
            )
        }
    }

    /**
     * Returning true after loading the URL in the same view keeps followed links inside the dialog
     * instead of handing them to another app.
     */
    class LoadUrlWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
