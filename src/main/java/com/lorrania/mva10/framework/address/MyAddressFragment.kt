/*
 * Address details screen that binds AddressViewModel to its layout and turns five of the model's
 * event streams into UI actions. The loading stream opens the change-address screen, and success
 * opens a delete confirmation whose confirm button calls fetch. Result shows or hides a blocking
 * loading dialog, error opens a quick-action dialog, and events passes text on to b_2.a. Each
 * handler reads contentIfNotHandled and acts only on the value it yields. The nested
 * AddressDialogContent builds that quick-action dialog's body and closes the dialog when its own
 * model emits true.
 */
package com.lorrania.mva10.framework.address

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import address.AddressViewModel
import app.localization.LocalizedStrings
import app.overlay3.LoadingDialogFragment
import app.ui.animation.Mva10LayoutConfig
import app.ui.animation.ScreenModule
import app.ui.animation.BackgroundStyle
import app.ui.binding.ItemDetailsBinding
import app.ui.binding.PlanSelectionBinding
import app.viewmodel.DashboardViewModel
import app.viewmodel2.OneTimeEvent
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import com.lorrania.mva10.framework.address.changeaddress.ChangeAddressFragment
import confirm.ConfirmationDialog
import quickaction.BackgroundType
import quickaction.QuickAction
import quickaction.QuickActionDialogFragment
import quickaction.QuickActionViewFactory
import resources.AddonConstants
import resources.ViewIds

class MyAddressFragment : Fragment() {

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so it outlives view recreation
     * and keeps its state across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddressViewModel::class.java)
    }

    /**
     * Shared by show and dismiss: the hide path finds the loading dialog only through this tag.
     */
    private val loadingTag = "MyAddressFullScreenLoading"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ItemDetailsBinding.inflate(
        inflater,
        container,
        false
    ).apply {
        itemDetails = viewModel
        lifecycleOwner = viewLifecycleOwner
    }.root

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are registered
     * again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner) {
            onNavigateToChangeAddress(it)
        }
        viewModel.success.observe(viewLifecycleOwner) {
            onDeleteActionChanged(it)
        }
        viewModel.result.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            onShowDialogChanged(it)
        }
        viewModel.events.observe(viewLifecycleOwner) {
            onMessageReceived(it)
        }
    }

    private fun onShowDialogChanged(event: OneTimeEvent<Boolean>?) {
        // A null event or null content does nothing, and only true opens the dialog.
        event?.contentIfNotHandled?.run {
            if (this) {
                showDialog()
            }
        }
    }

    private fun showDialog() {
        QuickAction.Builder(childFragmentManager)
            .setTitle(
                LocalizedStrings.instance.getStringById(
                    AddonConstants.ADDRESS_DIALOG_TITLE, null
                )
            )
            .setBackgroundType(BackgroundType.WHITE)
            .setQuickActionView(AddressDialogContent())
            .build()
    }

    private fun onMessageReceived(event: OneTimeEvent<String>?) {
        event?.let {
            // Whatever contentIfNotHandled yields, null included, is passed to b_2.a.
            b_2.a(it.contentIfNotHandled)
        }
    }

    private fun onNavigateToChangeAddress(event: OneTimeEvent<Boolean>) {
        event.contentIfNotHandled?.run {
            if (this) {
                // If the fragment has no view at that moment, the true value is dropped and no
                // navigation happens.
                view?.let {
                    NavigationHelper.navigateWithFallback(
                        it, ChangeAddressFragment::class.java,
                        NavigationProperties(
                            ViewIds.ADD_CHANGE_ADDRESS,
                            Mva10LayoutConfig(
                                ScreenModule.MODULE_INNER_SCREEN,
                                BackgroundStyle.GREY_SOLID,
                                headerTitle = LocalizedStrings.instance.getString("change_address_screen_title", null)
                            )
                        )
                    )
                }
            }
        }
    }

    private fun onDeleteActionChanged(event: OneTimeEvent<Boolean>) {
        event.contentIfNotHandled?.run {
            if (this) {
                showDeleteDialog()
            }
        }
    }

    private fun showDeleteDialog() {
        // The dialog is shown on the host activity, so the host must be an AppCompatActivity or
        // the cast throws ClassCastException.
        ConfirmationDialog
            .Builder()
            .withHeaderTitle(
                LocalizedStrings
                    .instance
                    .getString("delete_address_quick_action_header", null)
            )
            .withTitle(
                LocalizedStrings
                    .instance
                    .getString("delete_address_quick_action_title", null),
                Gravity.START
            ).withSubTitle(
                LocalizedStrings
                    .instance
                    .getString("delete_address_quick_action_subtitle", null),
                Gravity.START
            )
            .withConfirmationAction {
                // Confirming the delete calls fetch on the address model, and cancelling does
                // nothing here.
                viewModel.fetch()
            }
            .withConfirmationButtonText(
                LocalizedStrings
                    .instance
                    .getString("delete_address_quick_action_confirm_button_text", null)
            ).withCancelButtonText(
                LocalizedStrings.instance
                    .getString("delete_address_quick_action_cancel_button_text", null)
            ).build().show(requireActivity() as AppCompatActivity)
    }

    private fun onLoadingChanged(event: OneTimeEvent<Boolean>) {
        // True shows a loading dialog under loadingTag, and false dismisses whatever that tag
        // finds. If none exists, for example when false arrives before any true, the as? cast
        // yields null and nothing happens.
        event.contentIfNotHandled?.let {
            if (it) {
                LoadingDialogFragment().apply {
                    // Back presses and outside taps can't close it, so in this fragment only a
                    // false event removes it.
                    isCancelable = false
                    show(
                        childFragmentManager,
                        loadingTag
                    )
                }
            } else {
                (childFragmentManager.findFragmentByTag(
                    loadingTag
                ) as? LoadingDialogFragment)?.dismiss()
            }
        }
    }

    /**
     * Builds the quick-action body: a plan-selection layout bound to a DashboardViewModel scoped
     * to the dialog, which closes the dialog on a true event from liveData.
     */
    internal class AddressDialogContent :
        QuickActionViewFactory {
        override fun createView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            dialog: QuickActionDialogFragment
        ): View {
            val dialogFragment = dialog
            // Scoped to the dialog fragment, so each shown dialog gets its own model, which is
            // discarded with the dialog.
            val viewModel = ViewModelProvider(dialogFragment).get(
                DashboardViewModel::class.java
            )
            val binding: PlanSelectionBinding = PlanSelectionBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                lifecycleOwner = dialogFragment.viewLifecycleOwner
                setPlanList(viewModel)
            }

            viewModel.liveData.observe(dialogFragment.viewLifecycleOwner) {
                onDismissChanged(dialogFragment, it)
            }

            return binding.root
        }

        private fun onDismissChanged(
            dialog: QuickActionDialogFragment,
            event: OneTimeEvent<Boolean>?
        ) {
            // Null events or false values leave the dialog open.
            event?.contentIfNotHandled?.run {
                if (this) {
                    dialog.dismiss()
                }
            }
        }
    }
}
