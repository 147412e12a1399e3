/*
 * Shows a hub screen whose three tappable views each open a URI, either from AppConfig or fixed,
 * through SafeIntentLauncher. While it is attached it hides the toolbar and the bottom menu. It
 * shows the bottom menu again when it is hidden or detached.
 */
package login

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.action.ToastBuilder
import app.core.DateFormatter
import app.credentials.SafeIntentLauncher
import app.databinding.LoginHubBindingBase as FragmentLoginHubBinding
import app.model.MenuModel
import app.model.ToolbarState
import config.AppConfig
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.login.LoginHubViewModel

class LoginHubFragment : Fragment() {

    private val viewModel by viewModels<LoginHubViewModel>()
    private lateinit var binding: FragmentLoginHubBinding

    override fun onAttach(context: Context) {
        ToolbarState.getInstance().setVisible(false)
        MenuModel.getInstance().setBottomMenuVisible(false)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentLoginHubBinding>(
            inflater,
            R.layout.fragment_login_hub,
            container,
            false
        ).apply {
            viewModel = this@LoginHubFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        setupListeners()

        // Records the alert view each time the view is created.
        AnalyticsTracker.trackLoginAlert()

        return binding.root
    }

    @JvmName("screenViewModel")
    private fun getViewModel() = viewModel

    /**
     * An empty URI string shows a toast instead of launching anything.
     */
    private fun openUri(uri: Uri) {
        if (!TextUtils.isEmpty(uri.toString())) {
            SafeIntentLauncher.launchUri(activity, uri)
        } else {
            ToastBuilder().message("non implementato").show(activity)
        }
    }

    private fun setupListeners() {
        binding.buttonTwo.setOnClickListener { onLoginClicked() }
        binding.subtitleView.setOnClickListener { onLoginViaNativeClicked() }
        binding.titleView.setOnClickListener { onSecondaryLoginClicked() }
    }

    private fun onLoginClicked() {
        // The registration URL is parsed and tagged with the "forced" query flag before it is
        // opened. The register event is tracked after the launch.
        val session = DateFormatter.parseUri(AppConfig.registrationUrl())
        val targetUri = DateFormatter.withQueryFlag(session, "forced")

        openUri(targetUri)
        AnalyticsTracker.trackRegister()
    }

    private fun onLoginViaNativeClicked() {
        // Opens a fixed URI on the app's own scheme.
        val targetUri = DateFormatter.parseUri("myvfitbiz://view/native/login")

        openUri(targetUri)
    }

    private fun onSecondaryLoginClicked() {
        val session = DateFormatter.parseUri(AppConfig.secondaryLoginUrl())
        val targetUri = DateFormatter.withQueryFlag(session, "forced")

        openUri(targetUri)
    }

    /**
     * Hiding this fragment shows the bottom menu, and showing it again hides the menu.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MenuModel.getInstance().setBottomMenuVisible(hidden)
    }

    override fun onDetach() {
        // Restores the bottom menu hidden in onAttach.
        MenuModel.getInstance().setBottomMenuVisible(true)
        super.onDetach()
    }

}
