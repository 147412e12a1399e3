/*
 * Inflates the terms-and-conditions layout, binds it to a StatusViewModel, records an analytics
 * event and then asks the view model to load. The viewModels delegate creates the view model
 * lazily, on first access, through the factory from AppServiceLocator. It is scoped to the
 * fragment, so it outlives each view. load() runs on every onCreateView.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.databinding.ScrollDetailBinding
import app.di.AppServiceLocator
import app.model.AccessModel
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R

class TermsFragment : BaseFragment() {
    private val viewModel: StatusViewModel by viewModels {
        // The cast throws ClassCastException if the locator returns a factory of another type.
        AppServiceLocator.factories().termsAndConditionsViewModelFactory() as TermsAndConditionsViewModelFactory
    }
    private lateinit var binding: ScrollDetailBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ScrollDetailBinding>(
                inflater,
                R.layout.fragment_terms_and_conditions,
                container,
                false)
        // This first access to viewModel triggers its lazy creation through the factory above.
        binding.setModel(viewModel)
        binding.setLifecycleOwner(this.viewLifecycleOwner)
        this.binding = binding

        // Same choice as the privacy screen: with access available the regular event is sent,
        // otherwise the first-launch one.
        if (AccessModel.getInstance().isAvailable()) {
            AnalyticsTracker.trackTermsAndConditions()
        } else {
            AnalyticsTracker.trackTermsFirstLaunch()
        }
        // Runs after the model is bound, and runs again whenever the view is re-created.
        viewModel.load()

        return this.binding.root
    }
}
