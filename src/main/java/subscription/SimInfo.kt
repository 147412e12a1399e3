package subscription

import android.telephony.SubscriptionInfo

/**
 * One active subscription: its id and the SIM slot it sits in (-1 when unknown).
 */
data class SimInfo(val subscriptionId: Int, val slotId: Int) {

    /** The id the telephony providers are looked up by. */
    fun deviceId(): Int = subscriptionId

    companion object {
        @JvmStatic
        fun fromInfo(info: SubscriptionInfo): SimInfo = SimInfo(info.subscriptionId, info.simSlotIndex)

        @JvmStatic
        fun create(subscriptionId: Int, slotId: Int): SimInfo = SimInfo(subscriptionId, slotId)
    }
}
