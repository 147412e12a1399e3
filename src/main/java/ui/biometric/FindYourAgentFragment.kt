/*
 * Shows a card-style popup that sends the user to an agent landing page, with texts chosen by
 * whether the user is anonymous. newInstance stores a title and landing URL in the arguments,
 * onCreate reads them back, and onCreateView inflates the binding and takes the header's
 * background transition. onViewCreated then animates the card, fills the texts, logs a view event
 * and wires the clicks. Tapping the subtitle logs a CTA event and opens the landing URL, tagged
 * with a campaign picked by login state, through a VIEW intent; tapping the icon removes the
 * fragment.
 */
package ui.biometric

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import config.AppConfig
import app.core.ViewAnimations
import app.databinding.MfaBiometryInfoBinding
import app.extensions.addIcmpParam
import app.extensions.orEmpty
import app.extensions.parseUri
import app.extensions.setGone
import app.extensions.setVisible
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import app.biometric2.BiometricActivationFragment

class FindYourAgentFragment : Fragment() {

    private var title: String? = null
    private var landingUrl: String? = null

    private lateinit var binding: MfaBiometryInfoBinding

    /**
     * Set in onCreateView from the header background; the cast there fails if that background is
     * not a TransitionDrawable.
     */
    private lateinit var bgTransition: TransitionDrawable

    fun dismiss() {
        // Every step is a safe call, so a detached fragment is left alone; the removal is
        // committed asynchronously.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    private fun bindClickListeners() {
        binding.also {
            it.iconView.setOnClickListener(::onCloseClick)
            it.subtitleText.setOnClickListener(::onLandingClick)
        }
    }

    /**
     * Closing logs no analytics event, unlike the landing tap.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLandingClick(view: View) {
        trackCloseEvent()
        // The campaign tag depends only on UserModel.isLogged at tap time.
        val icmpCampaign = if (UserModel.isLogged) {
            "ebu_app_hp_popup_agenzia"
        } else {
            "ebu_app_hp-logged-out_popup_agenzia"
        }
        val landingUri = landingUrl.parseUri().addIcmpParam(icmpCampaign)
        // With no attached activity the tap only logs the event and opens nothing.
        activity?.apply {
            startActivity(Intent(Intent.ACTION_VIEW, landingUri))
        }
    }

    private fun updateTexts() {
        binding.apply {
            btnMfaInfoCancel.setGone()
            // When the configuration or its strings are null, no text is set and the layout's
            // defaults stay, though the cancel button is still hidden.
            AppConfig.instance.configurationResources?.strings?.also {
                if (UserModel.isAnonymous) {
                    tvMfaActivateBiometryDescriptionBelow.setGone()
                    footerText.text = it.findYourAgentAnonymousTitle.orEmpty()
                    actionText.text = it.findYourAgentAnonymousSubtitle.orEmpty()
                    subtitleText.text = it.findYourAgentAnonymousCta.orEmpty()
                } else {
                    tvMfaActivateBiometryDescriptionBelow.setVisible()
                    footerText.text = it.findYourAgentTitle.orEmpty()
                    // Logged-in users see the title passed through arguments rather than a
                    // configured string.
                    actionText.text = title.orEmpty()
                    subtitleText.text = it.findYourAgentCta.orEmpty()
                    tvMfaActivateBiometryDescriptionBelow.text = it.findYourAgentContent
                }
            }
        }
    }

    private fun trackCloseEvent() {
        AnalyticsTracker.trackFindYourAgentCtaClick(UserModel.isLogged)
    }

    private fun trackScreenEvent() {
        AnalyticsTracker.trackFindYourAgentView(UserModel.isLogged)
    }

    companion object {

        private const val ARG_TITLE = "arg_title"
        private const val ARG_LANDING_URL = "landing_url"

        private val TAG: String = BiometricActivationFragment::class.java.simpleName

        fun newInstance(title: String?, landingUrl: String?): FindYourAgentFragment {
            return FindYourAgentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_LANDING_URL, landingUrl)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both title and landingUrl stay null.
        arguments?.also { arguments ->
            title = arguments.getString(ARG_TITLE)
            landingUrl = arguments.getString(ARG_LANDING_URL)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // No-op alpha animation lasting as long as the card transition
        return AlphaAnimation(1.0f, 1.0f).also {
            // Keep in step with the 200 passed to ViewAnimations.showCard in onViewCreated.
            it.duration = 200
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MfaBiometryInfoBinding.inflate(inflater, container, false).also {
            // Ties data-binding observers to the view's lifecycle rather than the fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            bgTransition = it.headerLayout.background as TransitionDrawable
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewAnimations.showCard(activity, bgTransition, binding.mfaInfoBiometryBody, 200)
        updateTexts()
        trackScreenEvent()
        bindClickListeners()
    }
}
