/*
 * Shows either a biometric activation prompt or a follow-up confirmation screen, chosen by the
 * boolean argument set in newInstance. onCreate reads that argument and registers a launcher for
 * the system settings screen. onCreateView inflates the binding and keeps the card background's
 * TransitionDrawable, and onViewCreated then runs the show animation, picks the visible container,
 * fills the texts from the remote-config DTO and wires the buttons. Activate checks for enrolled
 * biometrics: if there are none, an alert can open the system settings through the launcher, and a
 * RESULT_OK return starts biometric encryption authentication. The other buttons move on through
 * NavigationModel, and some of them first change AccessModel state.
 */
package app.biometric2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.auth.session.AuthSession
import config.AppConfig
import app.core.FilePermissionHelper
import app.core.ViewAnimations
import app.databinding.FragmentMfaBiometryActivationBinding
import app.extensions.setGone
import app.extensions.setVisible
import app.logging.Logger2
import app.model.AccessModel
import app.model.NavigationModel
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.core.biometric.BiometricPurpose
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.biometricsplash.BiometricSplashDto

class BiometricActivationFragment : Fragment() {

    /**
     * Set only in onCreate from the arguments. It stays false when there are no arguments, which
     * selects the confirmation container.
     */
    private var biometricActivation = false
    private lateinit var binding: FragmentMfaBiometryActivationBinding
    /**
     * Taken from secondCard's background in onCreateView and shared by the showCard and hideCard
     * animations.
     */
    private lateinit var bgTransition: TransitionDrawable
    /**
     * Registered in onCreate, because result launchers have to be registered before the fragment
     * is started.
     */
    private var activationLauncher: ActivityResultLauncher<Intent>? = null

    private fun openBiometricAuth(activity: FragmentActivity?, context: Context?, fragment: Fragment) {
        // The session is built from the AccessModel singleton's tenant key, id and extra headers
        // as they are at the moment of the call.
        val authSession = AuthSession(
            AccessModel.getInstance().tenantKey,
            AccessModel.getInstance().tenantId,
            extraHeaders = AccessModel.getInstance().extraHeaders
        )
        BiometricAuthentication.authenticateToEncrypt(
            context,
            fragment,
            activity,
            BiometricPurpose.BIOMETRIC_ACTIVATION,
            authSession
        )
    }

    /**
     * Exactly one of the two containers is visible, and every call sends the matching page-view
     * event to analytics.
     */
    private fun updateScreenState() {
        val binding = binding
        if (biometricActivation) {
            binding.mfaActivateBiometryScreenContainer.setVisible()
            binding.mfaTypScreenContainer.setGone()
            AnalyticsTracker.trackBiometrics("SampleApp:accedi:biometria")
            bindActivationTexts()
        } else {
            binding.mfaActivateBiometryScreenContainer.setGone()
            binding.mfaTypScreenContainer.setVisible()
            AnalyticsTracker.trackBiometrics("SampleApp:accedi:biometria:TYP")
            bindSuccessTexts()
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only RESULT_OK from the settings screen leads on to authentication; the fragment's
        // activity is passed as both the activity and the context.
        if (result.resultCode == Activity.RESULT_OK) {
            Logger2.e("App Flow :  - BiometricActivationFragment - result.resultCode == Activity.RESULT_OK")
            val activity = activity
            openBiometricAuth(activity, activity, this)
        } else {
            Logger2.e("App Flow :  - BiometricActivationFragment resultCode was not completed, result code: " + result.resultCode)
        }
    }

    private fun bindActivationTexts() {
        val binding = binding
        // With no DTO the labels keep the texts from the layout.
        val dto: BiometricSplashDto? = AppConfig.biometricSplashDto()
        if (dto != null) {
            binding.thirdLabel.text = dto.activationTitle
            binding.firstLabel.text = dto.activationSubtitle
            binding.secondLabel.text = dto.activationContent
            binding.subtitleText.text = dto.activationPrimaryAction
            binding.valueText.text = dto.activationSecondaryAction
            binding.titleText.text = dto.activationTertiaryAction
        }
    }

    /**
     * Fills the confirmation container's labels from the same remote-config DTO and does nothing
     * when it is null.
     */
    private fun bindSuccessTexts() {
        binding.let { binding ->
            val dto: BiometricSplashDto? = AppConfig.biometricSplashDto()
            if (dto != null) {
                binding.footerText.setText(dto.activationTitle)
                binding.buttonText.setText(dto.activationSuccessTitle)
                binding.fourthLabel.setText(dto.activationSuccessSubtitle)
                binding.unitText.setText(dto.activationSuccessPrimaryAction)
            }
        }
    }

    /**
     * The button mapping matches bindActivationTexts: the primary action (subtitleText) activates,
     * the tertiary action (titleText) stops future prompts, the secondary action (valueText)
     * postpones, and unitText closes the confirmation screen.
     */
    private fun bindClickListeners(context: Context) {
        binding.let { binding ->
            binding.subtitleText.setOnClickListener { onActivateClick(context, it) }
            binding.titleText.setOnClickListener { onDontAskAgainClick(it) }
            binding.valueText.setOnClickListener { onNotNowClick(it) }
            binding.unitText.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onNotNowClick(view: View) {
        AnalyticsTracker.trackConcatenatedEvent("SampleApp:accedi:biometria", "non ora")
        // Clears the stored tenant before navigating onward.
        AccessModel.getInstance().clearTenant()
        NavigationModel.getInstance().proceedToNextScreen(getActivity())
    }

    private fun onCloseClick(view: View) {
        // Only navigates onward and changes no stored state.
        NavigationModel.getInstance().proceedToNextScreen(getActivity())
    }

    private fun onActivateClick(context: Context, view: View) {
        AnalyticsTracker.trackConcatenatedEvent("SampleApp:accedi:biometria", "attiva")
        // With no enrolled biometrics the user is sent to the settings alert; otherwise
        // authentication starts right away.
        if (BiometricSettingsChecker().hasNoEnrolledBiometrics(context)) {
            Logger2.e("App Flow :   BiometricActivationFragment- userHasNotBiometricEnableInSettings = true")
            showBiometricSettingsAlert(context)
        } else {
            Logger2.e("App Flow :  BiometricActivationFragment- userHasNotBiometricEnableInSettings = false")
            openBiometricAuth(activity, context, this)
        }
    }

    private fun onDontAskAgainClick(view: View) {
        AnalyticsTracker.trackConcatenatedEvent("SampleApp:accedi:biometria", "non chiedere più")
        // Stores false as the biometric flag before moving on.
        AccessModel.getInstance().setBiometricStored(false)
        NavigationModel.getInstance().proceedToNextScreen(getActivity())
    }

    private fun showBiometricSettingsAlert(context: Context) {
        // The dialog is built on the fragment's own context, while its strings come from the
        // context that was passed in.
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(context.getString(R.string.biometric_settings_alert_title))
        builder.setMessage(context.getString(R.string.biometric_settings_alert_description))
        builder.setPositiveButton(context.getString(R.string.biometric_settings_alert_positive_button)) { d, w ->
            onSettingsConfirmed(d, w)
        }
        builder.setNegativeButton(context.getString(R.string.biometric_settings_alert_negative_button)) { d, w ->
            onSettingsCancelled(d, w)
        }
        builder.create().show()
    }

    private fun onSettingsConfirmed(dialogInterface: DialogInterface, i: Int) {
        val intent: Intent
        // On Android R and later the enrol screen is opened with the allowed-authenticators extra;
        // older versions open the general security settings.
        if (FilePermissionHelper.isAtLeastR()) {
            intent = Intent("android.settings.BIOMETRIC_ENROLL")
            // 15 = BIOMETRIC_STRONG
            intent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15)
        } else {
            intent = Intent("android.settings.SECURITY_SETTINGS")
        }
        // The launcher is null only before onCreate runs; in that case nothing is launched, but
        // the dialog is still dismissed.
        val launcher = activationLauncher
        if (launcher != null) {
            launcher.launch(intent)
        }
        dialogInterface.dismiss()
    }

    private fun onSettingsCancelled(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    fun dismiss() {
        // Plays the card-hiding animation over 200 ms using the same transition that onViewCreated
        // showed.
        ViewAnimations.hideCard(getActivity(), bgTransition, binding.mfaActivateBiometryBody, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            // The key has to match the one written in newInstance.
            biometricActivation = getArguments()!!.getBoolean("arg_is_biometric_activation")
        }
        activationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleActivityResult
        )
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Alpha stays at 1 from start to end, so the fragment stays fully opaque for 200 ms on
        // every transaction. This matches the duration of the card animations.
        val animation = AlphaAnimation(1.0f, 1.0f)
        animation.duration = 200

        return animation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMfaBiometryActivationBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }.also {
            binding = it
            // The cast fails if secondCard's background is not a TransitionDrawable.
            bgTransition = it.secondCard.background as TransitionDrawable
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the show animation first, then sets up the containers, the click listeners and the
        // activation texts.
        ViewAnimations.showCard(getActivity(), bgTransition, binding.mfaActivateBiometryBody, 200)
        updateScreenState()
        val context = view.context
        bindClickListeners(context)
        bindActivationTexts()
    }

    companion object {
        val TAG: String = BiometricActivationFragment::class.java.simpleName
        /**
         * Returns the simple class name, which is usable as a fragment transaction tag.
         */
        fun getTag(): String {
            return TAG
        }

        fun newInstance(isBiometricActivation: Boolean): BiometricActivationFragment {
            val fragment = BiometricActivationFragment()
            val args = Bundle()
            // Stored under the key that onCreate reads back.
            args.putBoolean("arg_is_biometric_activation", isBiometricActivation)
            fragment.setArguments(args)
            return fragment
        }
    }
}
