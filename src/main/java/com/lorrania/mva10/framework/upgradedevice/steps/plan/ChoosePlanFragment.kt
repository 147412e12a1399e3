/*
 * Shows the plan-choice step of a device upgrade by inflating a list layout bound to an
 * UpgradeDeviceViewModel and draining that model's plan-change events. The view model is scoped to
 * the parent fragment and built with the grandparent's DetailsModel. The fragment must therefore
 * sit two levels deep before either lazy property is first read.
 */
package com.lorrania.mva10.framework.upgradedevice.steps.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bindings.DetailsModel
import app.ui.binding.ListBinding3 as ListBinding
import app.overlay.UpgradeDeviceGuard
import app.upgrade.UpgradeDeviceViewModel
import app.upgrade.UpgradeViewModelFactory
import app.viewmodel2.OneTimeEvent

class ChoosePlanFragment : Fragment() {

    private var binding: ListBinding? = null

    /**
     * Scoped to the grandparent fragment, so every fragment under that grandparent gets the same
     * DetailsModel instance.
     */
    private val parentViewModel by lazy {
        ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            DetailsModel::class.java
        )
    }

    private val viewModel: UpgradeDeviceViewModel by lazy {
        ViewModelProvider(requireParentFragment(),
            UpgradeViewModelFactory(
                UpgradeDeviceGuard.INSTANCE.upgradeDeviceRepository,
                UpgradeDeviceGuard.INSTANCE.currencyConfig,
                parentViewModel)).get(UpgradeDeviceViewModel::class.java)

    }

    // Consumes the event so it is not handled again.
    private fun handleEvent(event: OneTimeEvent<*>) {
        when (val data = event.contentIfNotHandled) {
            null -> return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called before the binding exists, so it forces the lazy view model and its parent chain
        // to resolve here, and it throws if the parent or grandparent is missing.
        viewModel.onUpgradeStateChanged()
        binding = ListBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
            viewModel = this@ChoosePlanFragment.viewModel
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.planChangeEvents.observe(viewLifecycleOwner) { event: OneTimeEvent<*> ->
            handleEvent(event)
        }
    }
}
