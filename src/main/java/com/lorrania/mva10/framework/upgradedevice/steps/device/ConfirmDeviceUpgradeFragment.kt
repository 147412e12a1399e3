/*
 * Shows the device confirmation step by binding a payment details layout to a
 * DeviceUpgradeViewModel. That model is built by a factory from the flow's DetailsModel on the
 * grandparent fragment, and it is scoped to the parent fragment.
 */
package com.lorrania.mva10.framework.upgradedevice.steps.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PaymentDetailsBinding
import app.deviceupgrade.ui.DeviceUpgradeViewModel
import app.deviceupgrade.ui.UpgradeViewModelFactory
import app.bindings.DetailsModel

class ConfirmDeviceUpgradeFragment : Fragment() {

    companion object

    private val parentViewModel: DetailsModel by lazy {
        ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            DetailsModel::class.java
        )
    }

    /**
     * Because the model is scoped to the parent fragment, its state outlives a single view of this
     * fragment, and the factory is used only when no instance exists there yet.
     */
    private val confirmViewModel: DeviceUpgradeViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(),
            UpgradeViewModelFactory(parentViewModel)
        ).get(DeviceUpgradeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // retryLoad runs every time the view is created, including on return to this step. The
        // first call also creates both lazy view models, in the order parent first, then confirm.
        confirmViewModel.retryLoad()

        return PaymentDetailsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            details = confirmViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
