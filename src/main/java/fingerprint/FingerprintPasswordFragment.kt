/*
 * Runs a screen where the user types a value that is checked, ignoring case, against the stored
 * account id before the biometric prompt starts. Data binding and a text watcher pass input to
 * FingerprintPasswordViewModel, whose LiveData and one-shot events this fragment observes. Lockout
 * codes from the prompt fall back to device credential confirmation, any other code leaves the
 * screen, and a successful AuthenticationResult saves credentials and leaves. Each failed check
 * raises a counter that selects the dialog text. In onDestroyView, the flags authenticated and
 * returnedFromCredentials decide what FingerprintModel is told.
 */
package fingerprint

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.action.ButtonDialogAction
import analytics.AnalyticsTracker
import app.core.KeyboardHelper
import app.databinding.TextInputFormBinding as FragmentFingerprintPasswordBinding
import app.di.AppServiceLocator
import app.model.AccessModel
import app.model.FingerprintModel
import app.model.NavigationModel
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.entity.Button
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog

class FingerprintPasswordFragment : Fragment() {

    private val viewModel: FingerprintPasswordViewModel by viewModels {
        AppServiceLocator.viewModelFactories().fingerprintPasswordViewModelFactory() as FingerprintPasswordViewModelFactory
    }
    private lateinit var binding: FragmentFingerprintPasswordBinding

    /**
     * Counts mismatched submissions; showErrorDialog and the dialog listener compare it with
     * exactly 3 to switch to the max-attempts text and to leave the screen.
     */
    private var failedAttempts = 0
    /**
     * Set whenever an Int code arrives from the prompt and cleared when an AuthenticationResult
     * arrives, so only a success path that ends with it false can be reported as correct.
     */
    private var returnedFromCredentials = false
    /**
     * Set only by a matching check; the cancel action and the max-attempts exit clear it.
     */
    private var authenticated = false

    private fun observeViewModel() {
        // False masks the field with password dots; true shows plain text.
        viewModel.credentialsChecked.observe(viewLifecycleOwner, Observer{ isChecked ->
            if (!isChecked) {
                binding.inputField.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.inputField.transformationMethod = null
            }
        })

        viewModel.pendingInput.observe(viewLifecycleOwner, Observer { text ->
            binding.inputField.setText(text)
            // Places the caret after the last character of the replaced text.
            text?.let { binding.inputField.setSelection(it.length) }
        })

        viewModel.credentialConfirmationEvent.observe(viewLifecycleOwner, Observer {
            // Posting starts the prompt on a later turn of the message loop rather than inside the
            // LiveData callback.
            Handler().post {
                viewModel.startBiometricPrompt(activity as AppCompatActivity)
            }
        })

        viewModel.promptResultEvent.observe(viewLifecycleOwner, Observer { result ->
            returnedFromCredentials = true
            // Only the two lockout codes go to device credential confirmation; any other code pops
            // back.
            when (result) {
                BiometricPrompt.ERROR_LOCKOUT,
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> viewModel.startCredentialConfirmation(activity as AppCompatActivity)
                else -> NavigationModel.getInstance().undoLastCommand(activity)
            }
        })

        // Despite its name, this event carries the successful AuthenticationResult, so credentials
        // are encrypted and saved before the flag is cleared and the screen is left.
        viewModel.promptErrorEvent.observe(viewLifecycleOwner, Observer { result ->
            viewModel.onAuthenticated(result)
            returnedFromCredentials = false
            AccessModel.getInstance().resetSessionIfNeeded()
            NavigationModel.getInstance().undoLastCommand(activity)
        })
    }

    /**
     * Builds a one-button error dialog; with failedAttempts at 2 it uses the regular strings, at
     * exactly 3 the max-attempts ones.
     */
    private fun showErrorDialog(listener: ButtonDialogAction.ButtonClickListener) {
        val dialog = ButtonDialogAction().setListener(listener)
        val buttonList = ArrayList<Button>()

        val okButton = Button()
        okButton.caption = (
                getString(
                        if (failedAttempts == 3) R.string.fingerprint_password_dialog_error_button_max
                        else R.string.fingerprint_password_dialog_error_button
                )
        )
        buttonList.add(okButton)

        dialog.setDismissListener(null)

        dialog.setTitle(getString(R.string.fingerprint_password_dialog_error_title))
        dialog.setMessage(
                getString(
                        if (failedAttempts == 3) R.string.fingerprint_password_dialog_error_message_max
                        else R.string.fingerprint_password_dialog_error_message
                )
        )
        dialog.setButtonList(buttonList)
        dialog.setType(VodafoneDialog.Type.ERROR)

        dialog.show(activity)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fingerprint_password, container, false)
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.hintText.setOnClickListener {
            KeyboardHelper.hideKeyboardIfActive(binding.inputField)

            // Passing true to equals ignores case, so "abc" matches an account id of "ABC".
            if (binding.inputField.text.toString().equals(
                    AccessModel.getInstance().accountId, true
                )
            ) {
                authenticated = true
                viewModel.startBiometricPrompt(activity as AppCompatActivity)
            } else {
                failedAttempts += 1
                // The listener acts only for button index 0 on the third failure; earlier presses
                // make no further change.
                showErrorDialog( { _, which ->
                    if (which == 0 && failedAttempts == 3) {
                        // max attempts reached
                        authenticated = false
                        NavigationModel.getInstance().undoLastCommand(activity)
                    }
                })
            }
        }

        // Cancel path, which clears authenticated so onDestroyView reports false.
        binding.actionText.setOnClickListener {
            authenticated = false
            KeyboardHelper.hideKeyboardIfActive(it)
            NavigationModel.getInstance().undoLastCommand(activity)
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The change start and focus state let the ViewModel capture the first typed
                // characters after the toggle is checked.
                viewModel.onPasswordTextChanged(s, start, binding.inputField.hasFocus())
            }
        })

        observeViewModel()

        AnalyticsTracker.trackFingerprintActivation()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reports true only when a match was made and no Int code has arrived since the last
        // successful result; every other case reports false.
        if (!returnedFromCredentials && authenticated) {
            FingerprintModel.getInstance().notifyFingerprintPasswordCorrect(true)
        } else {
            FingerprintModel.getInstance().notifyFingerprintPasswordCorrect(false)
        }
    }

    companion object
}
