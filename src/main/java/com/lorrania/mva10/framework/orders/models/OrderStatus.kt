/*
 * Maps the order status strings found in JSON onto enum constants, each holding a resource id
 * whose localized text is returned by toString for display.
 */
package com.lorrania.mva10.framework.orders.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.localization.LocalizedStrings
import resources.AddonConstants

@Keep
enum class OrderStatus(private val resId: Int) {

    @SerializedName("installation") INSTALLATION(AddonConstants.INSTALLATION_STATUS),
    @SerializedName("transit")  IN_TRANSIT(AddonConstants.IN_TRANSIT_STATUS),
    @SerializedName("collection") READY_FOR_COLLECTION(AddonConstants.READY_FOR_COLLECTION_STATUS),
    @SerializedName("dispatched")  DISPATCHED(AddonConstants.DISPATCHED_STATUS),
    @SerializedName("confirmed")  CONFIRMED(AddonConstants.CONFIRMED_STATUS),
    @SerializedName("delivered") DELIVERED(AddonConstants.DELIVERED_STATUS);


    /**
     * The label is looked up on every call, so it reflects whatever LocalizedStrings holds at that
     * moment.
     */
    override fun toString() = LocalizedStrings.instance.getStringById(resId, null)
}
