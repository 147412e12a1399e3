/*
 * Shows a biometric notice card whose texts, buttons and click handling all depend on an info type
 * string read from the arguments. newInstance puts the type and an optional anchor URI in the
 * arguments bundle, and onCreate reads them back. onCreateView inflates the binding and takes the
 * header's TransitionDrawable, which onViewCreated and dismiss then use to animate the card.
 * bindContent fills the texts from AppConfig.config.biometricSplash, bindClicks wires each button
 * to callbacks, navigation or EventBus login URLs, and the analytics helpers log the screen and
 * the button pressed. The result callback is kept only in a field, not in the bundle, so a
 * fragment rebuilt from its arguments alone has no callback.
 */
package app.biometric2

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import analytics.AnalyticsTracker
import androidx.fragment.app.Fragment
import app.access.AccessPresenter
import config.AppConfig
import app.core.DateFormatter
import app.core.ViewAnimations
import app.databinding.MfaBiometryInfoBinding
import events.EventBus
import extensions.appendQueryParam
import extensions.keepPrefixedCookies
import extensions.setGone
import extensions.setInvisible
import extensions.setVisible
import logging.Logger
import app.model.AccessModel
import app.model.NavigationModel
import it.vodafone.myVodafoneBusiness.R

class BiometricActivationFragment2 : Fragment() {

    companion object {
        private val TAG = BiometricActivationFragment::class.java.simpleName

        /**
         * The anchor URI is stored as a string and later sent as the "pendingAnchor" query
         * parameter after a successful biometric login; infoType has no default and may be null,
         * which gives an empty card.
         */
        fun newInstance(
            anchorUri: Uri? = null,
            infoType: String?,
            onResult: ((Boolean) -> Unit)? = null
        ): BiometricActivationFragment2 {
            return BiometricActivationFragment2().apply {
                arguments = Bundle().apply {
                    putString("arg_info_type", infoType)
                    putString("arg_info_uri", anchorUri?.toString())
                }

                this.onResult = onResult
            }
        }
    }

    private lateinit var binding: MfaBiometryInfoBinding
    private lateinit var bgTransition: TransitionDrawable

    private var onResult: ((Boolean) -> Unit)? = null
    private var infoType: String? = null
    private var infoUri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            infoType = it.getString("arg_info_type")
            infoUri = it.getString("arg_info_uri")
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Returns an animation that keeps the fragment fully opaque for 200 ms on every
        // transaction, enter or exit. This matches the 200 ms used by showCard and hideCard.
        return AlphaAnimation(1f, 1f).also { it.duration = 200L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MfaBiometryInfoBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }

        // The cast throws ClassCastException if the header layout's background is not a
        // TransitionDrawable, and bgTransition must be set before onViewCreated and dismiss use
        // it.
        bgTransition = binding.headerLayout.background as TransitionDrawable
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewAnimations.showCard(
            activity,
            bgTransition,
            binding.mfaInfoBiometryBody,
            200
        )

        bindContent()
        bindClicks()
        trackScreen()
    }

    /**
     * Returns silently when the fragment has no activity and only logs when context is null.
     * Otherwise it decrypts the stored access payload behind a biometric prompt and handles each
     * status in the callback.
     */
    private fun authenticate(context: Context?) {
        val activity = activity ?: return

        context?.let {
            BiometricAuthentication().authenticateToDecrypt(
                context = it,
                fragment = this@BiometricActivationFragment2,
                fragmentActivity = activity,
                accessPayload = AccessModel.getInstance().loadAccessPayload()
            ) { authenticationStatus ->
                when (authenticationStatus) {
                    is BaseAmountBinding.AuthenticationStatus.Success -> {
                        keepPrefixedCookies(true, null)
                        removeFragment()

                        // Joins the two payload parts with a slash, so a pair ("x", "y") becomes
                        // "x/y" in the "bio" query parameter.
                        val bioPrefCookie = authenticationStatus.payload.first +
                                "/" + authenticationStatus.payload.second

                        EventBus.getInstance().openUrl(
                            DateFormatter.parseUri(AppConfig.config.loginIbmAnchorUrl)
                                .appendQueryParam("bio", bioPrefCookie)
                                .let { uri -> infoUri?.let { uri.appendQueryParam("pendingAnchor", it) } ?: uri }
                        )
                    }
                    is BaseAmountBinding.AuthenticationStatus.Cancelled -> {
                        // On cancel, the plain login URL is opened with no parameters and the
                        // fragment is not removed here.
                        EventBus.getInstance().openUrl(
                            DateFormatter.parseUri(AppConfig.config.loginIbmAnchorUrl)
                        )
                    }
                    is BaseAmountBinding.AuthenticationStatus.KeyStoreError -> {
                        showKeyStoreErrorDialog(it)
                    }
                    else -> {
                        Logger.instance.e("BiometricTest ${BiometricActivationFragment.TAG} authenticateUser() - Authentication Failed for some reasons")
                    }
                }
            }
        } ?: run {
            Logger.instance.e("BiometricTest ${BiometricActivationFragment.TAG} - context is null")
        }
    }

    /**
     * Used by both the cancel and the close buttons. For the three listed types it reports true to
     * the caller and removes the card; for every other type it navigates home without invoking the
     * callback or removing the fragment.
     */
    private fun confirmInfo() {
        when (infoType) {
            "DISABLE_BIOMETRICS", "ENABLE_BIOMETRICS", "OBSSOCOOKIE_EXPIRED" -> {
                onResult?.invoke(true)
                removeFragment()
            }
            else -> NavigationModel.getInstance().navigateToHome(activity)
        }
    }

    private fun removeFragment() {
        // Does nothing when the fragment is detached; commit() schedules the removal rather than
        // running it at once.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    /**
     * Returns null for "OBSSOCOOKIE_EXPIRED" and unknown types, so neither trackScreen nor
     * trackAction sends anything for them.
     */
    private fun getTrackingLabel(): String? {
        return when (infoType) {
            "MANUAL_LOGIN" -> "ExampleApp:accedi:Warning:biometria:accesso credenziali"
            "LOGOUT" -> "ExampleApp:Home:Warning:biometria:logout"
            "DISABLE_BIOMETRICS" -> "ExampleApp:Menu impostazioni:I tuoi dati:Disattiva biometria"
            "ENABLE_BIOMETRICS" -> "ExampleApp:Menu impostazioni:I tuoi dati:Attiva biometria"
            "CREDENTIAL_CHANGED" -> "ExampleApp:accedi:Warning:biometria:aggiorna dati"
            else -> null
        }
    }

    private fun bindClicks() {
        binding.btnMfaInfoCancel.setOnClickListener {
            // The cancel button is tracked with isSecondaryAction false.
            trackAction(false)
            confirmInfo()
        }

        // For these types the close button is set invisible, which keeps its layout space, and no
        // listener is attached.
        if (infoType == "CREDENTIAL_CHANGED" || infoType == "MANUAL_LOGIN" || infoType == "OBSSOCOOKIE_EXPIRED") {
            setInvisible(binding.close)
        } else {
            setVisible(binding.close)

            binding.close.setOnClickListener {
                confirmInfo()
            }
        }

        // subtitleText is the button showing the primary action text set in bindContent.
        binding.subtitleText.setOnClickListener {
            trackAction(true)

            when (infoType) {
                "MANUAL_LOGIN", "CREDENTIAL_CHANGED" -> {
                    NavigationModel.getInstance().navigateToHome(activity)
                }
                "LOGOUT" -> {
                    NavigationModel.getInstance().navigateToHome(activity)
                    AccessPresenter.getInstance().resetSession()
                }
                "DISABLE_BIOMETRICS" -> {
                    // Stored credentials are cleared before the caller is told the operation
                    // succeeded.
                    AccessModel.getInstance().clearCredentials()

                    onResult?.invoke(true)
                    removeFragment()
                }
                "ENABLE_BIOMETRICS" -> {
                    // Here the biometric flag and the last-checked flag are set, and the card is
                    // removed, before the login URL is opened with block=true.
                    keepPrefixedCookies(true, null)
                    AccessModel.getInstance().setBiometricStored(true)
                    removeFragment()

                    AccessModel.getInstance().setLastChecked(true)

                    EventBus.getInstance().openUrl(
                        DateFormatter.parseUri(AppConfig.config.loginIbmAnchorUrl)
                            .appendQueryParam("block", true.toString())
                    )
                }
                "OBSSOCOOKIE_EXPIRED" -> {
                    // The activity is passed as the context, so a detached fragment reaches
                    // authenticate with null and stops there.
                    authenticate(activity)
                }
            }
        }
    }

    /**
     * Collects up to five strings for the current type. If biometricSplash is null or the type is
     * not listed, all five stay null. The texts then become empty, and the description and cancel
     * button are hidden.
     */
    private fun bindContent() {
        var background: String? = null
        var footerSubtitle: String? = null
        var actionSubtitle: String? = null
        var selectedAction: String? = null
        var notSelectedAction: String? = null

        AppConfig.config.biometricSplash?.let {
            when (infoType) {
                "MANUAL_LOGIN" -> {
                    // The value held in background is shown in footerText and footerSubtitle in
                    // actionText.
                    background = it.manualLoginTitle
                    footerSubtitle = it.manualLoginSubtitle
                    actionSubtitle = it.manualLoginContent
                    selectedAction = it.manualLoginPrimaryAction
                }
                "LOGOUT" -> {
                    background = it.logoutTitle
                    footerSubtitle = it.logoutSubtitle
                    actionSubtitle = it.logoutContent
                    selectedAction = it.logoutPrimaryAction
                    notSelectedAction = it.logoutSecondaryAction
                }
                "OBSSOCOOKIE_EXPIRED" -> {
                    // No content text is set for this type or for "CREDENTIAL_CHANGED", so the
                    // description below is hidden for both.
                    background = it.loginAgainTitle
                    footerSubtitle = it.loginAgainSubtitle
                    selectedAction = it.loginAgainPrimaryAction
                    notSelectedAction = it.loginAgainSecondaryAction
                }
                "DISABLE_BIOMETRICS" -> {
                    background = it.settingsDisableTitle
                    footerSubtitle = it.settingsDisableSubtitle
                    actionSubtitle = it.settingsDisableContent
                    selectedAction = it.settingsDisablePrimaryAction
                    notSelectedAction = it.settingsDisableSecondaryAction
                }
                "ENABLE_BIOMETRICS" -> {
                    background = it.settingsEnableTitle
                    footerSubtitle = it.settingsEnableSubtitle
                    actionSubtitle = it.settingsEnableContent
                    selectedAction = it.settingsEnablePrimaryAction
                    notSelectedAction = it.settingsEnableSecondaryAction
                }
                "CREDENTIAL_CHANGED" -> {
                    background = it.dataErrorTitle
                    footerSubtitle = it.dataErrorSubtitle
                    selectedAction = it.dataErrorPrimaryAction
                }
            }
        }

        binding.footerText.text = background.orEmpty()
        binding.actionText.text = footerSubtitle.orEmpty()

        // Uses gone rather than invisible, so a missing description takes no layout space.
        if (actionSubtitle == null) {
            setGone(binding.tvMfaActivateBiometryDescriptionBelow)
        } else {
            setVisible(binding.tvMfaActivateBiometryDescriptionBelow)
            binding.tvMfaActivateBiometryDescriptionBelow.text = actionSubtitle
        }

        binding.subtitleText.text = selectedAction.orEmpty()

        // The cancel button is hidden for "MANUAL_LOGIN" and "CREDENTIAL_CHANGED", which set no
        // secondary action.
        if (notSelectedAction == null) {
            setGone(binding.btnMfaInfoCancel)
        } else {
            setVisible(binding.btnMfaInfoCancel)
            binding.btnMfaInfoCancel.text = notSelectedAction
        }
    }

    /**
     * The dialog is built on requireContext(), while its texts come from the context passed in.
     * Its single button clears the stored credentials and then opens the login URL with
     * manualLogin=false; the dialog has no other button.
     */
    private fun showKeyStoreErrorDialog(context: Context) {
        AlertDialog.Builder(requireContext()).apply {
            this.setTitle(context.getString(R.string.biometric_error_key_store_title))
            this.setMessage(context.getString(R.string.biometric_error_key_store_description))

            this.setPositiveButton(context.getString(R.string.biometric_error_key_store_ok)) { dialog, _ ->
                dialog.dismiss()
                AccessModel.getInstance().clearCredentials()

                EventBus.getInstance().openUrl(
                    DateFormatter.parseUri(AppConfig.config.loginIbmAnchorUrl)
                        .appendQueryParam(
                            "manualLogin",
                            false.toString()
                        )
                )
            }
        }.create().show()
    }

    /**
     * Called once from onViewCreated and sends the tracking label only when getTrackingLabel
     * returns one.
     */
    private fun trackScreen() {
        getTrackingLabel()?.let {
            AnalyticsTracker.trackBiometrics(it)
        }
    }

    private fun trackAction(isSecondaryAction: Boolean) {
        // Maps the type and the button pressed to an action word. For example, "LOGOUT" with
        // isSecondaryAction true gives "Prosegui", which is sent with the logout label. For
        // "MANUAL_LOGIN" and "CREDENTIAL_CHANGED" the false case yields an empty string rather
        // than null, so that event is still sent.
        val action: String? = when (infoType) {
            "MANUAL_LOGIN", "CREDENTIAL_CHANGED" -> if (isSecondaryAction) "ok" else ""
            "LOGOUT" -> if (isSecondaryAction) "Prosegui" else "annulla"
            "DISABLE_BIOMETRICS", "ENABLE_BIOMETRICS" -> if (isSecondaryAction) "conferma" else "annulla"
            else -> null
        }

        val label = getTrackingLabel()

        if (label != null && action != null) {
            AnalyticsTracker.trackConcatenatedEvent(label, action)
        }
    }

    /**
     * Only hides the card with the 200 ms animation and does not remove the fragment. Calling it
     * before onCreateView has set binding and bgTransition throws
     * UninitializedPropertyAccessException.
     */
    fun dismiss() {
        ViewAnimations.hideCard(
            activity,
            bgTransition,
            binding.mfaInfoBiometryBody,
            200
        )
    }
}
