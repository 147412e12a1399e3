package com.lorrania.mva10.framework.upgradedevice.steps.choose

import app.ui.binding.AmountRowBinding
import app.ui.binding.DeviceUpgradePriceBinding
import com.lorrania.mva10.framework.upgradedevice.builder.DeviceOption
import ui.upgradeplans.BindingRowAdapter

/**
 * The device pages of the choose-device step (ViewBindings.bindDevicePager): a price card per
 * device. Its button chooses the device; the page whose id is selectedId shows as selected.
 */
class DevicesAdapter(
    devices: List<DeviceOption?>,
    onDeviceChosen: (DeviceOption?) -> Unit,
    selectedId: String?
) : BindingRowAdapter<DeviceOption?, DeviceUpgradePriceBinding>(
    devices,
    { inflater, parent -> AmountRowBinding.inflate(inflater, parent, false) as DeviceUpgradePriceBinding },
    { binding, device, _ ->
        binding.setPriceUpfront(device?.priceUpfront)
        binding.setIsSelected(device != null && device.id == selectedId)
        binding.actionButton.setOnClickListener { onDeviceChosen(device) }
    }
) {
    fun setItems(devices: List<DeviceOption?>) = update(devices)
}
