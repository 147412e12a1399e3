/*
 * Shows the upgrade summary step: a fragment-scoped HomeDeliveryViewModel and the grandparent's
 * DetailsModel are both bound into an expandable details layout. After the view exists, the terms
 * text gets two clickable spans that forward taps to the view model. Confirm-enabled events from
 * the view model choose which overlay is shown as a child dialog. Tapping the info text builds a
 * quick-action dialog whose text includes the currency amount shown on screen.
 */
package com.lorrania.mva10.framework.upgradedevice.steps.summary

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bindings.DetailsModel
import app.localization.LocalizedStrings
import app.ui.binding.ButtonTextBinding
import app.ui.binding.ExpandableDetailsBinding
import app.upgrade2.HomeDeliveryViewModel
import app.upgrade2.UpgradeViewModelFactory
import app.viewmodel2.OneTimeEvent
import com.google.android.material.textview.MaterialTextView
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView
import quickaction.BackgroundType
import quickaction.QuickAction
import quickaction.QuickActionDialogFragment
import quickaction.QuickActionViewFactory
import resources.AddonConstants
import resources.Dimens
import resources.ViewIds

class SummaryFragment : Fragment() {
    private lateinit var binding: ExpandableDetailsBinding

    private val parentViewModel by lazy {
        ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            DetailsModel::class.java
        )
    }

    /**
     * Scoped to this fragment, unlike the DetailsModel, so it is recreated whenever this fragment
     * is; the factory hands it the shared DetailsModel.
     */
    private val viewModel: HomeDeliveryViewModel by lazy {
        ViewModelProvider(this, UpgradeViewModelFactory(parentViewModel))
            .get(HomeDeliveryViewModel::class.java)
    }

    /**
     * Reads the event once: true shows the summary-details dialog if the view model returns one,
     * false shows the default overlay, and null (already handled) shows nothing. Both paths use
     * the tag "op" with showNow, so the dialog is added synchronously.
     */
    private fun handleState(event: OneTimeEvent<Boolean>) {
        when (val data: Boolean? = event.contentIfNotHandled) {
            true -> viewModel.getSummaryDetails()?.showNow(childFragmentManager, "op")
            false -> viewModel.buildDefaultOverlay().showNow(childFragmentManager, "op")
            null -> return
        }
    }

    /**
     * Builds a white quick-action dialog whose body is a text binding, with the secondary action
     * disabled and a button that dismisses the dialog. The body text inserts the currency amount
     * this fragment shows at the moment the body view is created.
     */
    private fun showTermsDialog(view: View) {
        QuickAction.Builder(childFragmentManager)
            .setTitle(LocalizedStrings.resolve(AddonConstants.summaryDialogTitle))
            .setBackgroundType(BackgroundType.WHITE)
            .setQuickActionView(
                object : QuickActionViewFactory {
                    override fun createView(
                        inflater: LayoutInflater,
                        container: ViewGroup?,
                        dialog: QuickActionDialogFragment
                    ): View {
                        val local = ButtonTextBinding.inflate(inflater, container, false).apply {
                            setLifecycleOwner(dialog.viewLifecycleOwner)
                        }
                        dialog.setSecondaryEnabled(false)
                        local.labelText.text = LocalizedStrings.instance.getStringById(
                            AddonConstants.summaryDialogText,
                            arrayOf(requireView().findViewById<CurrencyTextCustomView>(ViewIds.currencyText).text.toString())
                        )
                        local.actionButton.setOnClickListener {
                            dialog.dismiss()
                        }
                        return local.root
                    }
                })
            .build()
    }

    /**
     * Gives the terms text two links, both tinted with the link colour. createPrivacyAndTermsText
     * in the view model decides where each span sits. Taps go to onPrimaryClick for the terms span
     * and to onSecondaryClick for the consents span.
     */
    private fun applyClickableTerms(textView: TextView) {
        val consents: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onSecondaryClick(widget)
            }
            override fun updateDrawState(paintTextDisp: TextPaint) {
                super.updateDrawState(paintTextDisp)
                paintTextDisp.color = ContextCompat.getColor(textView.context, Dimens.linkColor)
            }
        }
        val terms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.onPrimaryClick(widget)
            }
            override fun updateDrawState(paintTextDisp: TextPaint) {
                super.updateDrawState(paintTextDisp)
                paintTextDisp.color = ContextCompat.getColor(textView.context, Dimens.linkColor)
            }
        }

        textView.text = viewModel.createPrivacyAndTermsText(terms, consents)
        // LinkMovementMethod lets the spans receive taps, and the transparent highlight stops a
        // tapped link from being shaded.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding is lateinit, so onViewCreated depends on this assignment having run first.
        binding = ExpandableDetailsBinding.inflate(inflater, container, false).apply {
            detailsModel = viewModel
            summaryModel = parentViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textView: TextView = binding.upgradeDeviceTermsAndConditionsText
        applyClickableTerms(textView)

        viewModel.getConfirmEnabled().observe(viewLifecycleOwner) { data: OneTimeEvent<Boolean> ->
            handleState(data)
        }


        requireView().findViewById<MaterialTextView>(ViewIds.summaryInfoText).setOnClickListener { show ->
            this.showTermsDialog(show)
        }
    }




}
