/*
 * Shows a biometric login splash screen whose texts, colors and images come from AppConfig's
 * biometric splash settings, and sends the user either to biometric or to credential login. The
 * confirm button works only when AccessModel has a stored id: it then decrypts the stored access
 * payload through BiometricAuthentication, and the recovered tenant key, tenant id and refresh
 * tokens decide between opening the app directly and showing the IBM login. The cancel button
 * posts the login anchor URL with manualLogin=true on the EventBus. A key store error shows a
 * dialog whose OK clears stored credentials and posts the same URL with manualLogin=false. The
 * bottom menu is hidden from attach until detach.
 */
package app.biometric2

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.databinding.MfaBiometryWelcomePageBinding

import com.bumptech.glide.Glide

import events.EventBus

import it.vodafone.myVodafoneBusiness.R

import java.util.HashMap

import analytics.AnalyticsTracker

import config.AppConfig

import app.model.AccessModel
import app.model.MenuModel

import app.access.AccessPresenter

import utils.UrlUtils as UriUtils

import extensions.appendQueryParam
import extensions.orEmpty
import extensions.setHtmlText

import timber.log.Timber

class BiometricSplashFragment : Fragment() {

    /**
     * Set in onCreateView; setupClickListeners and setupUi read it, so they may only run after
     * inflation, as onViewCreated does.
     */
    private lateinit var binding: MfaBiometryWelcomePageBinding

    /**
     * The click and dialog handlers here take the fragment explicitly as this_ instead of
     * capturing it as a receiver.
     */
    companion object {
        fun create() = BiometricSplashFragment()

        fun newInstance() = create()

        /**
         * With a null context it only logs. Otherwise the decryption result picks the path:
         * Success goes to goToDashboardOrLoginByInjection2, Cancelled does nothing, Error shows
         * the key store dialog, and any other status only logs.
         */
        private fun authenticateUser2(
            this_: BiometricSplashFragment,
            context: Context?
        ) {

            if (context != null) {

                val biometricAuthentication = BiometricAuthentication()
                // The stored payload is handed over as data to decrypt, and the credentials come
                // back inside the Success status.
                val encryptedPassword = AccessModel.getInstance().loadAccessPayload()

                biometricAuthentication.authenticateToDecrypt(
                    activityContext = context,
                    owner = this_,
                    data = encryptedPassword
                ) { authStatus ->
                    when (authStatus) {

                        is BiometricAuth.BiometricAuthStatus.Success -> {
                            val session = authStatus.credentials
                            this_.goToDashboardOrLoginByInjection2(
                                session.tenantKey.orEmpty(),
                                session.tenantId.orEmpty(),
                                session.refreshTokens
                            )
                        }

                        is BiometricAuth.BiometricAuthStatus.Cancelled -> Unit
                        is BiometricAuth.BiometricAuthStatus.Error -> this_.showKeyStoreError(context)
                        else -> Timber.e("BiometricTest ${BiometricAuthentication.TAG} authenticateUser() - Authentication Failed for some reasons")
                    }
                }
            } else {
                Timber.e("BiometricTest ${BiometricAuthentication.TAG} - context is null")
            }
        }

        @Suppress("UNUSED_PARAMETER", "LocalVariableName")
        private fun onBiometricLoginClick(this_: BiometricSplashFragment, context: Context, view: View) {
            // Without a stored id the click does nothing at all, neither tracking nor a prompt.
            if (AccessModel.getInstance().hasStoredId()) {
                AnalyticsTracker.trackConcatenatedEvent("MyVodafoneBusiness:Splash:biometria", "accedi con biometria")
                authenticateUser2(this_, context)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onManualLoginClick(
            view: View
        ) {
            AnalyticsTracker.trackConcatenatedEvent(
                "MyVodafoneBusiness:Splash:biometria",
                "accesso con credenziali"
            )
            // The key store error path posts this same URL, but with manualLogin=false.
            EventBus.getBus().post(UriUtils.parseUri(AppConfig.loginIbmAnchorUrl).appendQueryParam("manualLogin", "true"))
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onKeyStoreErrorOk(di: DialogInterface, i: Int) {
            di.dismiss()
            // Stored credentials are dropped before the user is sent to the login page.
            AccessModel.getInstance().clearCredentials()
            EventBus.getBus().post(UriUtils.parseUri(AppConfig.loginIbmAnchorUrl).appendQueryParam("manualLogin", "false"))
        }
    }

    /**
     * Saves the tenant key and tenant id in AccessModel first, then chooses a route. The app opens
     * directly only when the refresh token map is non-empty and MFA enhancement is on. For
     * example, a map with one token and MFA on opens the app, while an empty map with MFA on shows
     * the IBM login.
     */
    private fun goToDashboardOrLoginByInjection2(tenantKey: String?, tenantId: String?, refreshTokens: HashMap<String, String>?) {

        // A null map and an empty map are treated the same.
        val isAvailableRefreshToken = refreshTokens != null && refreshTokens.isNotEmpty()

        Timber.e("App Flow :  Biometric Splash - goToDashboardOrLoginByInjection() - isMfaEnhancement: ${AppConfig.isMfaEnhancement()} - isAvailableRefreshTokenMap $isAvailableRefreshToken")
        with(AccessModel.getInstance()) {
            this.setTenantKey(tenantKey)
            this.setTenantId(tenantId)
        }

        if (isAvailableRefreshToken && AppConfig.isMfaEnhancement()) {
            AccessModel.getInstance().setPopupShown(true)
            AccessPresenter.getInstance().doOpenApp(null)
        } else {
            // The string template writes a null key or id as the text "null".
            AccessPresenter.getInstance().showLoginIBM("$tenantKey/$tenantId")
        }
    }

    /**
     * Hidden before attach and shown again in onDetach, so these two calls must stay paired.
     */
    override fun onAttach(context: Context) {
        MenuModel.getInstance().setBottomMenuVisible(false)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MfaBiometryWelcomePageBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDetach() {
        MenuModel.getInstance().setBottomMenuVisible(true)
        super.onDetach()
    }

    /**
     * The apply block's receiver is Unit, so view and the fragment's members resolve exactly as
     * they would in a plain body.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        super.onViewCreated(view, savedInstanceState).apply {
            setupClickListeners(view.context)
            setupUi()
            AnalyticsTracker.trackBiometrics("MyVodafoneBusiness:Splash:biometria")
        }

    private fun setupClickListeners(context: Context) {
        // The view's context captured here is the one later used for authentication and for the
        // error dialog's strings.
        binding.confirmButton.setOnClickListener { view -> onBiometricLoginClick(this, context, view) }
        binding.cancelButton.setOnClickListener { view -> onManualLoginClick(view) }
    }

    private fun setupUi() {
        val biometricSplash = AppConfig.getBiometricSplash()
        // The {name} placeholder becomes the account name; a missing message passes null to
        // setHtmlText.
        binding.tvBiometryWelcomePageTitle.setHtmlText(biometricSplash?.splashWellcomeMessage?.let { msg ->
            msg.replace("{name}", AccessModel.getInstance().accountName)
        })

        binding.apply {

            middleTitle.setText(biometricSplash?.splashTitle)
            middleSubtitle.setText(biometricSplash?.splashSubtitle)

            confirmButton.setText(biometricSplash?.splashPrimaryAction)
            cancelButton.setText(biometricSplash?.splashSecondaryAction)

            backgroundImage.apply {
                // A null or empty URL hides the image with GONE, so it takes no space.
                val hasBackgroundImage = !biometricSplash?.splashBackgroundImageUrl.isNullOrEmpty()
                if (hasBackgroundImage) {
                    Glide.with(root.context)
                        .load(biometricSplash?.splashBackgroundImageUrl)
                        .into(this)
                }

                visibility = if (hasBackgroundImage) View.VISIBLE else View.GONE
            }

            if (!biometricSplash?.splashBackgroundColorHex.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                backgroundColorView.setBackgroundColor(Color.parseColor(biometricSplash?.splashBackgroundColorHex))
            }

            // Without a URL, the fingerprint icon keeps whatever image its layout gives it.
            if (!biometricSplash?.splashBiometryImageUrl.isNullOrEmpty()) {
                Glide.with(root.context)
                    .load(biometricSplash?.splashBiometryImageUrl)
                    .into(fingerprintIcon)
            }
        }
    }

    private fun showKeyStoreError(context: Context) {
        // requireContext throws if the fragment is already detached, while the texts come from the
        // passed context.
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(context.getString(R.string.biometric_error_key_store_title))
        alertDialogBuilder.setMessage(context.getString(R.string.biometric_error_key_store_description))
        alertDialogBuilder.setPositiveButton(context.getString(R.string.biometric_error_key_store_ok)) { di, i ->
            onKeyStoreErrorOk(di, i)
        }
        val dialog: AlertDialog = alertDialogBuilder.create()
        dialog.show()
    }
}
