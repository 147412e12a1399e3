package com.lorrania.mva10.framework.upgradedevice.builder

/** A way to pay for the new device that the summary step offers; the list shows its description. */
class DevicePaymentMethod(val description: String)
