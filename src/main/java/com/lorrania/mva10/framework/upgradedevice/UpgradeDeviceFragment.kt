/*
 * Drives the device upgrade flow from a DetailsModel scoped to this fragment. Each step the model
 * emits through currentStep becomes a navigation inside the nested host container. Every step
 * shares one layout config and differs only in its action id and target fragment. The step
 * fragments in this flow fetch the same DetailsModel from their grandparent fragment and build
 * their own view models from it.
 */
package com.lorrania.mva10.framework.upgradedevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ProgressStepsBinding
import com.lorrania.mva10.framework.upgradedevice.steps.choose.ChooseDeviceFragment
import com.lorrania.mva10.framework.upgradedevice.steps.device.ConfirmDeviceUpgradeFragment
import com.lorrania.mva10.framework.upgradedevice.steps.summary.SummaryFragment
import app.ui.animation.BackgroundStyle
import app.ui.animation.Mva10LayoutConfig
import app.ui.animation.ScreenModule
import app.localization.LocalizedStrings
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties
import resources.AddonConstants
import resources.ViewIds
import app.bindings.DetailsModel
import upgrade.UpgradeStep

class UpgradeDeviceFragment : Fragment() {
    /**
     * The model is scoped to this fragment, so the step fragments that look it up from their
     * grandparent receive this same instance.
     */
    private val viewModel: DetailsModel by lazy { ViewModelProvider(this).get(DetailsModel::class.java) }

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observation uses the view's lifecycle owner, so steps drive navigation only while this
        // fragment has a view; navigateToStep depends on that because it calls requireView.
        viewModel.currentStep.observe(viewLifecycleOwner, ::navigateToStep)

        return ProgressStepsBinding.inflate(inflater, container, false).apply {
            viewModel = this@UpgradeDeviceFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Each non-null step finds the host container and navigates with fallback to a target fragment
     * class. Both PLAN and CHOOSE open ChooseDeviceFragment, but through different action ids.
     */
    private fun navigateToStep(upgradeStep: UpgradeStep?) {
        when (upgradeStep) {
            UpgradeStep.PLAN -> {
                val navHostFragment = requireView().findViewById<FragmentContainerView>(ViewIds.navHostUpgradeDeviceFragment)
                // Unlike CHOOSE, PLAN opens the choose screen without checking canStartUpgrade.
                NavigationHelper.navigateWithFallback(navHostFragment, ChooseDeviceFragment::class.java, createNavigationProperties(ViewIds.actionPlan))
            }
            UpgradeStep.DEVICE -> {
                val navHostFragment = requireView().findViewById<FragmentContainerView>(ViewIds.navHostUpgradeDeviceFragment)
                NavigationHelper.navigateWithFallback(navHostFragment, ConfirmDeviceUpgradeFragment::class.java, createNavigationProperties(ViewIds.actionDevice))
            }
            UpgradeStep.CHOOSE -> {
            // When canStartUpgrade is false, the CHOOSE step does nothing and the current screen
            // stays.
            if (viewModel.canStartUpgrade) {
                val navHostFragment = requireView().findViewById<FragmentContainerView>(ViewIds.navHostUpgradeDeviceFragment)
                NavigationHelper.navigateWithFallback(navHostFragment, ChooseDeviceFragment::class.java, createNavigationProperties(ViewIds.actionChoose))
            }
            }
            UpgradeStep.SUMMARY -> {
                val navHostFragment = requireView().findViewById<FragmentContainerView>(ViewIds.navHostUpgradeDeviceFragment)
                NavigationHelper.navigateWithFallback(navHostFragment, SummaryFragment::class.java, createNavigationProperties(ViewIds.actionSummary))
            }
            // A null step navigates nowhere.
            null -> {}
        }
    }

    /**
     * Every step uses the inner screen module, a grey solid background and the resolved upgrade
     * CTA; only the action id varies, for example ViewIds.actionSummary for SUMMARY.
     */
    private fun createNavigationProperties(actionId: Int): NavigationProperties {
        return NavigationProperties(actionId, Mva10LayoutConfig(
            screenModule = ScreenModule.MODULE_INNER_SCREEN,
            backgroundStyle = BackgroundStyle.GREY_SOLID,
            actionCta = LocalizedStrings.resolve(AddonConstants.upgradeDeviceCta)
        ))
    }

}
