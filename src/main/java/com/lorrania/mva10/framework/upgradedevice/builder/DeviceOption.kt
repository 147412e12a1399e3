package com.lorrania.mva10.framework.upgradedevice.builder

import overlay.PriceUpfront

/** A device page of the choose-device step: its id (the selected page's) and its upfront price. */
class DeviceOption(val id: String, val priceUpfront: PriceUpfront?)
