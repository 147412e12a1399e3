/*
 * Shows a survey card whose text, icon and action buttons come from the survey configuration in
 * AppConfig, and passes the chosen action, with the survey id, to SurveyViewModel. The id travels
 * in the fragment arguments and is read in onCreate. onCreateView then hands it to the view model
 * before calling trackSurveyShown. onCreateView must run before onViewCreated or dismiss, because
 * it sets the binding and the transition drawable that the card animations use.
 */
package app.survey

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.account.faq.SurveyButtonsAdapter
import config.AppConfig
import app.core.KeyboardHelper
import app.core.ViewAnimations
import app.databinding.SurveyBinding as FragmentSurveyBinding
import dm.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto
import it.vodafone.myVodafoneBusiness.ui.fragment.survey.SurveyViewModel

class SurveyFragment() : Fragment() {

    /**
     * Set in onCreate from the arguments; stays null when the fragment was built with no id.
     */
    private var surveyId: String? = null

    // The id goes into the arguments, which the system hands back to a fragment it recreates.
    constructor(surveyId: String?) : this() {
        arguments = bundleOf(SURVEY_ID to surveyId)
    }

    private lateinit var binding: FragmentSurveyBinding
    /**
     * Both showCard and hideCard animate this drawable, so it must be set before either runs.
     */
    private lateinit var transitionDrawable: TransitionDrawable

    private val viewModel by viewModels<SurveyViewModel>()

    private fun handleAction(value: ConfigurationSurveyDto.SurveyActionDto) {
        when {
            // A selection is ignored when the fragment is no longer attached to an activity.
            activity != null -> viewModel.onSurveyItemSelected(value, surveyId)
        }
    }

    private fun populateActions() {
        binding.surveyList.apply {
            // With no survey configuration or no actions, the adapter gets an empty list and no
            // buttons appear.
            adapter = SurveyButtonsAdapter(AppConfig.survey?.actions.orEmpty()) { action ->
                handleAction(action)
            }
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun bindContent() {
        // Each field is applied only when set, so a missing title, subtitle or icon leaves what
        // the layout already shows.
        AppConfig.survey?.let {
            it.title?.let { title ->
                binding.nextLabel.text = title
            }
            it.subtitle?.let { subtitle ->
                binding.title.text = subtitle
            }
            it.icon?.let { icon ->
                Glide.with(requireContext())
                    .load(icon)
                    .placeholder(R.drawable.ic_survey_emoticon)
                    .error(R.drawable.ic_survey_emoticon)
                    .into(binding.closeIcon)
            }
        }
    }

    /**
     * Runs the hide animation and closes the keyboard; it needs onCreateView to have run first,
     * since binding and transitionDrawable are lateinit.
     */
    fun dismiss() {
        ViewAnimations.hideCard(activity, transitionDrawable, binding.surveyBody, ANIMATION_DURATION.toInt())
        KeyboardHelper.hideKeyboardIfActive(activity?.currentFocus)
    }

    // Constant-alpha animation: the card transition is driven by ViewAnimations instead.
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation =
        AlphaAnimation(1F, 1F).apply { duration = ANIMATION_DURATION }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        surveyId = arguments?.getString(SURVEY_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey, container, false)
        binding.surveyViewModel = viewModel
        binding.viewModel = EventBus
        binding.lifecycleOwner = viewLifecycleOwner
        // The cast throws ClassCastException unless the layout gives the next button a
        // TransitionDrawable background.
        transitionDrawable = binding.nextButton.background as TransitionDrawable
        bindContent()
        populateActions()
        viewModel.setFormId(surveyId)
        viewModel.trackSurveyShown()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only once the view exists, so the card body can be animated.
        ViewAnimations.showCard(activity, transitionDrawable, binding.surveyBody, ANIMATION_DURATION.toInt())
    }

    companion object {
        /**
         * Sets both the fragment's alpha animation and, as an Int, the card show and hide
         * animations, so all of them last 200 ms.
         */
        private const val ANIMATION_DURATION = 200L
        private const val SURVEY_ID = "surveyId"
    }
}
