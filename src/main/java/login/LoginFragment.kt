/*
 * Runs the login form screen: it binds a LoginViewModel from the service locator to the inflated
 * layout, strips rejected characters from both input fields, and forwards outside events to the
 * view model. Error events from StoreHolder's store, credentials from EventBus and the view
 * model's own navigation and hint signals are all observed with viewLifecycleOwner, so they stop
 * when the view is destroyed. onCreateView must finish wiring the binding before setupListeners
 * runs, since each listener touches binding.
 */
package login

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.KeyboardHelper
import app.databinding.AccountFormBinding as FragmentLoginBinding
import app.di.AppServiceLocator
import app.model.ToolbarState
import analytics.AnalyticsTracker
import event.EventBus
import util.isInvalidChar
import ui.overlay.OverlayDialogFragment
import it.vodafone.myVodafoneBusiness.R

class LoginFragment : Fragment() {

    private val viewModel by viewModels<LoginViewModel> {
        AppServiceLocator.viewModelFactories().loginViewModelFactory()
    }
    private lateinit var binding: FragmentLoginBinding

    override fun onAttach(context: Context) {
        // Hides the toolbar and resets the shared session before the fragment attaches.
        ToolbarState.getInstance().setVisible(false)
        EventBus.session.reset()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false)
            .apply {
                viewModel = this@LoginFragment.viewModel
                lifecycleOwner = viewLifecycleOwner
            }

        // The login counts as forced only when this fragment sits inside an OverlayDialogFragment;
        // the same flag drives analytics and field focus.
        val forcedLogin = parentFragment is OverlayDialogFragment
        AnalyticsTracker.trackLogin(forcedLogin)

        getViewModel().onPasswordFieldFocus(forcedLogin)

        installInputFilters()
        setupListeners()

        return binding.root
    }

    override fun onResume() {
        // Clears any earlier error each time the screen returns to the foreground.
        getViewModel().resetErrorState()
        super.onResume()
    }

    /**
     * Gives the accessor a distinct JVM name so it does not clash with the getter generated for
     * the delegated viewModel property.
     */
    @JvmName("screenViewModel")
    private fun getViewModel() = viewModel

    private fun installInputFilters() {
        // Each filter returns the whole incoming text with rejected characters dropped, so "ab?c"
        // with "?" rejected becomes "abc".
        binding.secondInput.filters =
            arrayOf(InputFilter { source, _, _, _, _, _ -> stripUsernameChars(source) })
        binding.firstInput.filters =
            arrayOf(InputFilter { source, _, _, _, _, _ -> stripPasswordChars(source) })
    }

    private fun stripUsernameChars(source: CharSequence): CharSequence =
        source.toString().filterNot { it.isInvalidChar() }

    // same char rejection set is used for both fields
    private fun stripPasswordChars(source: CharSequence): CharSequence =
        source.toString().filterNot { it.isInvalidChar() }

    private fun setupListeners() {

        // Moves the cursor in firstInput to the end of its text.
        binding.acceptCheckBox.setOnClickListener { moveCursorToEnd() }

        // Hides the keyboard on every navigation event; the event value is ignored.
        getViewModel().navigationEvent.observe(viewLifecycleOwner, ::hideKeyboard)

        // Only errors with a non-empty code clear focus from both fields, but every event, empty
        // code included, reaches onLoginError.
        StoreHolder.getStore().observe(viewLifecycleOwner) { errorEvent ->
            if (!TextUtils.isEmpty(errorEvent.getCode())) {
                binding.firstInput.clearFocus()
                binding.secondInput.clearFocus()
            }
            viewModel.onLoginError(errorEvent)
        }

        EventBus.getCredentials().observe(viewLifecycleOwner) { credentials ->
            getViewModel().fillCredentials(credentials)
        }

        // A true hint shows the password as plain text by removing the transformation; false masks
        // it again.
        getViewModel().showRememberMeHint.observe(viewLifecycleOwner) { isChecked ->
            binding.firstInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
        }

    }

    private fun moveCursorToEnd() {
        // Nothing happens when the field has no text.
        binding.firstInput.text?.let {
            binding.firstInput.setSelection(it.length)
        }
    }

    private fun hideKeyboard(any: Any?) {
        KeyboardHelper.hideKeyboardIfActive(view)
    }

}
