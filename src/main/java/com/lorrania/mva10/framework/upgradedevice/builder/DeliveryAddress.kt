package com.lorrania.mva10.framework.upgradedevice.builder

/** An address the summary step offers for the home delivery; the list shows its description. */
class DeliveryAddress(val description: String)
