/*
 * Shows the consent text from the view model and makes part of it a styled link. Tapping the link
 * fires the net performance event, which FirstLaunchFragment handles by switching to the net
 * performance screen.
 */
package app.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.ClickSpanUtils
import app.databinding.ConsentBinding
import app.di.AppServiceLocator
import app.events.EventBus
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.ConsentViewModel

class ConsentFragment : Fragment() {
    private lateinit var binding: ConsentBinding

    private val viewModel : ConsentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consent, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The text is read from the view model once, when the view is created.
        binding.consentDescription.text = viewModel.consentText
        // Without LinkMovementMethod, taps on the clickable span never reach onClick.
        binding.consentDescription.movementMethod = LinkMovementMethod.getInstance()

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                EventBus.netPerformanceEvent().fire()
            }
            override fun updateDrawState(ds: TextPaint) {
                // The default link styling is applied first, and the next lines replace it, so the
                // link shows as bold blue text without an underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setColor(AppServiceLocator.getInstance().getContext().getColor(R.color.vf_blue))
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
        }

        // The span and the description view are handed to ClickSpanUtils, which attaches the span.
        ClickSpanUtils.setClickableSpan(binding.consentDescription, clickableSpan)
        return binding.root
    }
}
