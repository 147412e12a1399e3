/*
 * Builds a translucent dialog fragment whose title, message, type and up to three button labels
 * travel in its arguments Bundle. newInstance fills that Bundle. onCreateView reads it back into a
 * data binding, lists which buttons have text, restyles the buttons for a few type and button
 * combinations, and wires three clickable views to the click handlers. Each handler publishes the
 * clicked ButtonType index on buttonClick for callers to observe. The user cannot cancel the
 * dialog, and nothing here dismisses it. An optional custom view set before creation is added to
 * the content container.
 */
package it.vodafone.myVodafoneBusiness.utils.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannedString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.VodafoneDialogBinding
import dm.BrivaNorState
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import java.util.ArrayList

class VodafoneDialog : DialogFragment() {
    lateinit var binding: VodafoneDialogBinding
    private val positiveClick = BrivaNorState<Dialog>()
    private val negativeClick = BrivaNorState<Dialog>()
    private val neutralClick = BrivaNorState<Dialog>()
    /**
     * Receives ButtonType.index: 0 for positive, 1 for negative, 2 for neutral.
     */
    val buttonClick = BrivaNorState<Int>()

    private fun onPositiveClick(vodafoneDialog: VodafoneDialog, view: View) {
        // If the fragment has no Dialog at this point, the click publishes nothing.
        vodafoneDialog.dialog?.run {
            positiveClick.sendEvent(this)
            buttonClick.sendEvent(ButtonType.POSITIVE.index)
        }
    }

    private fun onNegativeClick(vodafoneDialog: VodafoneDialog, view: View) {
        vodafoneDialog.dialog?.run {
            negativeClick.sendEvent(this)
            buttonClick.sendEvent(ButtonType.NEGATIVE.index)
        }
    }

    private fun onNeutralClick(vodafoneDialog: VodafoneDialog, view: View) {
        vodafoneDialog.dialog?.run {
            neutralClick.sendEvent(this)
            buttonClick.sendEvent(ButtonType.NEUTRAL.index)
        }
    }

    @Keep
    enum class Type {
        INFO, ERROR, BLOCKING
    }

    @Keep
    enum class ButtonType(val index: Int) {
        POSITIVE(0), NEGATIVE(1), NEUTRAL(2);

    }

    /**
     * Only read in onCreateView, so it must be set before the view is created; a non-null value
     * also makes the binding dismissable.
     */
    private var customView: View? = null

    fun setCustomView(customView: View?) {
        this.customView = customView
    }

    /**
     * buttons holds the argument key names, not the labels. Only one- and two-element lists change
     * anything, so three buttons keep the layout defaults.
     */
    private fun styleButtons(type: Type, buttons: ArrayList<String>, binding: VodafoneDialogBinding) {
        if (buttons.size == 1) {
            // A single negative button on a BLOCKING dialog gets the darker solid background and a
            // white color. A single positive button on any other type sets the image and imageSize
            // bindings instead.
            if (type == Type.BLOCKING) {
                if (buttons.contains(
                        ARG_NEGATIVE_BUTTON
                    )
                ) {
                    binding.icon = ContextCompat.getDrawable(
                        BusinessApplication.getAppContext(),
                        R.drawable.background_darker_grey_rounded_corners_solid
                    )
                    binding.buttonColor =
                        ContextCompat.getColor(
                            BusinessApplication.getAppContext(),
                            R.color.vf_white
                        )
                }
            } else {
                if (buttons.contains(
                        ARG_POSITIVE_BUTTON
                    )
                ) {
                    binding.image = ContextCompat.getDrawable(
                        BusinessApplication.getAppContext(),
                        R.drawable.background_grey_rounded_corners
                    )
                    binding.imageSize =
                        ContextCompat.getColor(
                            BusinessApplication.getAppContext(),
                            R.color.vf_dark_grey
                        )
                }
            }
        } else if (buttons.size == 2) {
            // With two buttons, the negative one is styled only when there is no positive one
            var error = false
            var info = false

            // Empty entries are skipped. The negative check uses startsWith, so it matches the key
            // itself and any text extending it.
            buttons.forEach {
                if (TextUtils.isEmpty(it)) {
                    return@forEach
                }
                if (it == ARG_POSITIVE_BUTTON) {
                    info = true
                    return@forEach
                }

                if (it.startsWith(
                        ARG_NEGATIVE_BUTTON
                    )
                ) {
                    error = true
                }
            }

            // Example: positive plus neutral gives info true and no change; negative plus neutral
            // gives error true and the darker styling.
            if (error && !info) {
                binding.icon =
                    ContextCompat.getDrawable(
                        BusinessApplication.getAppContext(),
                        R.drawable.background_darker_grey_rounded_corners_solid
                    )
                binding.buttonColor =
                    ContextCompat.getColor(
                        BusinessApplication.getAppContext(),
                        R.color.vf_white
                    )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a translucent, title-less theme, so the inflated layout draws everything visible in
        // the dialog.
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<VodafoneDialogBinding>(
                inflater,
                R.layout.dialog_fragment_vodafone,
                container,
                false
            )
        arguments?.let {
            val title = it.getString(ARG_TITLE)
            var type: Type? = null
            // From API 33 the typed getSerializable is used. Older versions cast the untyped
            // result, so a missing or foreign value leaves type null and binding.type unset.
            type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    ARG_TYPE,
                    Type::class.java
                ) else {
                    val r = it.getSerializable(ARG_TYPE)
                    (r as? Type)
                }
            type?.let { t ->
                binding.type = t
            }

            // A null or empty title falls back to the warning string resource.
            binding.negativeText = if (title.isNullOrEmpty())
                getString(R.string.dialog_title_warning)
            else
                title
            binding.title = it.getString(ARG_MESSAGE)
            binding.positiveText = it.getString(ARG_POSITIVE_BUTTON)
            binding.subtitle = it.getString(ARG_NEGATIVE_BUTTON)
            // Non-empty neutral text is underlined through an HTML u tag. Empty text becomes an
            // empty span, and missing text stays null.
            binding.spannedMessage =
                it.getString(ARG_NEUTRAL_BUTTON)?.let { text ->
                    if (text.isNotEmpty()) Html.fromHtml(
                        "<u>$text</u>",
                        0
                    ) else SpannedString("")
                }

            // Built in positive, negative, neutral order from the bound values. For example,
            // labels for positive and neutral only give [ARG_POSITIVE_BUTTON, ARG_NEUTRAL_BUTTON].
            val buttonsString: ArrayList<String> = ArrayList()
            if (!TextUtils.isEmpty(binding.positiveText)) buttonsString.add(ARG_POSITIVE_BUTTON)
            if (!TextUtils.isEmpty(binding.subtitle)) buttonsString.add(ARG_NEGATIVE_BUTTON)
            if (!TextUtils.isEmpty(binding.spannedMessage)) buttonsString.add(ARG_NEUTRAL_BUTTON)

            if (buttonsString.isNotEmpty()) {
                // Casts binding.type, so any dialog with button text needs a Type in its
                // arguments.
                styleButtons(binding.type as Type, buttonsString, binding)
            }
        }

        // Click mapping: secondaryButton is positive, subtitleText is negative, primaryButton is
        // neutral.
        binding.secondaryButton.setOnClickListener { view -> this.onPositiveClick(this, view) }
        binding.subtitleText.setOnClickListener { view -> this.onNegativeClick(this, view) }
        binding.primaryButton.setOnClickListener { view -> this.onNeutralClick(this, view) }

        if (customView != null) {
            binding.dismissable = true
            binding.contentContainer.addView(customView)
        } else {
            binding.dismissable = false
        }

        this.binding = binding
        // Back presses and outside touches do not close the dialog.
        this.isCancelable = false
        return this.binding.getRoot()
    }

    companion object {
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON"
        private const val ARG_NEGATIVE_BUTTON = "ARG_NEGATIVE_BUTTON"
        private const val ARG_NEUTRAL_BUTTON = "ARG_NEUTRAL_BUTTON"

        /**
         * All values go into the arguments Bundle so they are restored if the fragment is
         * recreated. Null strings read back as null, which counts as no button.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            neutralButton: String?,
            type: Type
        ): VodafoneDialog {
            val dialog = VodafoneDialog()
            val bundle = Bundle()
            bundle.putSerializable(
                ARG_TYPE,
                type
            )
            bundle.putString(
                ARG_TITLE,
                title
            )
            bundle.putString(
                ARG_MESSAGE,
                message
            )
            bundle.putString(
                ARG_POSITIVE_BUTTON,
                positiveButton
            )
            bundle.putString(
                ARG_NEGATIVE_BUTTON,
                negativeButton
            )
            bundle.putString(
                ARG_NEUTRAL_BUTTON,
                neutralButton
            )
            dialog.arguments = bundle
            return dialog
        }
    }
}
