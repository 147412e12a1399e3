/*
 * Shows the privacy-consents settings screen by inflating a data-bound layout, attaching a
 * fragment-scoped ConsentsPrivacyViewModel, logging an analytics event and choosing the header
 * title from the user's role. onCreateView must assign binding before it calls updateHeaderText,
 * because binding is lateinit.
 */
package app.consents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.databinding.ConsentsPrivacyBinding
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.settings.consents_privacy.ConsentsPrivacyViewModel

class ConsentsPrivacyFragment : BaseFragment() {

    private lateinit var binding: ConsentsPrivacyBinding

    private val viewModel by viewModels<ConsentsPrivacyViewModel>()

    private fun updateHeaderText() {
        when {
            // Referent is checked before employee, so a user with both flags gets the referent
            // text; with neither flag the layout's own title is kept.
            UserModel.isReferent -> binding.titleText.text = getString(R.string.consents_privacy_header_txt_referent)
            UserModel.isEmployee -> binding.titleText.text = getString(R.string.consents_privacy_header_txt_employee)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consents_privacy, container, false)
        binding.viewModel = viewModel
        // Binding to viewLifecycleOwner ties bound observable data to the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // This runs on every view creation, for example after returning from the back stack, not
        // once per fragment.
        AnalyticsTracker.trackSettingsPrivacy()

        updateHeaderText()

        return binding.root
    }

}
