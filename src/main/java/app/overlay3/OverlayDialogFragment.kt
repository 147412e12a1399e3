/*
 * Shows one of three overlay layouts in a dialog, chosen by an OverlayType, binds it to an
 * OverlayState, and passes that state's click and dismiss events to callbacks held in
 * OverlayActions. newInstance packs the type, content and actions into the arguments bundle.
 * onCreate reads them back and builds the state, onCreateView picks and binds the layout, and
 * onViewCreated observes the state's events. Type and actions are required, so onCreate throws
 * when either is missing. The view, the observers and onDismiss all read overlayViewModel, so
 * callers must also pass non-null content.
 */
package app.overlay3

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding2.FullOverlayBinding
import app.ui.binding2.ImageTitleSubtitleBinding
import app.ui.binding2.InfoItemBinding
import com.lorrania.foundation.ui.dialog.OverlayActions
import com.lorrania.foundation.ui.dialog.OverlayContent

class OverlayDialogFragment : DialogFragment() {

    companion object {
        /**
         * Values kept in the arguments bundle are restored when the system recreates the fragment.
         * The type is stored as its enum name and parsed back with valueOf in onCreate, and null
         * content or actions are stored as given.
         */
        fun newInstance(
            overlayType: OverlayType,
            overlayContent: OverlayContent?,
            overlayActions: OverlayActions?
        ): OverlayDialogFragment {
            val args = Bundle().apply {
                putString("OVERLAY_TYPE_KEY", overlayType.name)
                putParcelable("OVERLAY_ACTIONS_KEY", overlayActions)
                putParcelable("OVERLAY_CONTENT_KEY", overlayContent)
            }
            return OverlayDialogFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set in onCreate only when content is present, and read later by onCreateView, onViewCreated
     * and onDismiss.
     */
    private lateinit var overlayViewModel: OverlayState
    private lateinit var overlayType: OverlayType
    private lateinit var overlayActions: OverlayActions

    // region Init

    private fun createMissingArgumentException(className: String): IllegalArgumentException {
        return IllegalArgumentException("$className must be defined in the newInstance method")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing type string throws the missing-argument exception, and a string that matches
        // no constant makes valueOf throw IllegalArgumentException.
        overlayType =
            arguments?.getString("OVERLAY_TYPE_KEY")?.let {
                OverlayType.valueOf(it)
            } ?: throw createMissingArgumentException("OverlayType")
        val overlayContent =
            arguments?.getParcelable<OverlayContent>("OVERLAY_CONTENT_KEY")
        // The safe cast turns both an absent value and a value of another type into null, and
        // either one throws.
        overlayActions =
            arguments?.getParcelable("OVERLAY_ACTIONS_KEY") as? OverlayActions
                ?: throw createMissingArgumentException("OverlayActions")
        // Without content, neither the state nor the content style is set.
        overlayContent?.let {
            overlayViewModel = OverlayState(overlayContent, overlayType)
            DialogStyles.applyContentStyle(this, overlayContent.overlayContentStyle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each run block returns the binding itself, so root comes from whichever layout was
        // chosen. The full and upgrade layouts take the state as their handler, while the birthday
        // layout takes it as its view model.
        val binding = when(overlayType) {
            OverlayType.FULL_OVERLAY -> {
                FullOverlayBinding.inflate(inflater, container, false).run {
                    setHandler(overlayViewModel)
                    this
                }
            }

            OverlayType.UPGRADE_OVERLAY -> {
                ImageTitleSubtitleBinding.inflate(inflater, container, false).run {
                    setHandler(overlayViewModel)
                    this
                }
            }

            OverlayType.BIRTHDAY_OVERLAY -> {
                InfoItemBinding.inflate(inflater, container, false).run {
                    setViewModel(overlayViewModel)
                    this
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This runs on every dismissal, whether from back, an outside touch or the dismiss() call
     * below, and each one reports a tertiary click to the state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        overlayViewModel.onTertiaryClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comparing with true treats both null and false as nothing to do. Observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        overlayViewModel.dismissed.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled == true) {
                dismiss()
            }
        }

        overlayViewModel.primaryClicked.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled == true) {
                // The listeners are optional, so a null listener makes the click do nothing. Each
                // listener receives this fragment.
                overlayActions.positiveClickListener?.invoke(this@OverlayDialogFragment)
            }
        }

        overlayViewModel.secondaryClicked.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled == true) {
                overlayActions.secondaryClickListener?.invoke(this@OverlayDialogFragment)
            }
        }

        overlayViewModel.tertiaryClicked.observe(viewLifecycleOwner) {
            if (it.contentIfNotHandled == true) {
                overlayActions.dismissAction?.invoke()
            }
        }
    }
}
