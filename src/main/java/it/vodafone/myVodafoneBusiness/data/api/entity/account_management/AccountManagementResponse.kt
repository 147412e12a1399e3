/*
 * Holds an account management reply with payment method and referent names.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.account_management

import com.google.gson.annotations.SerializedName as c_2

data class AccountManagementResponse(
    @c_2("paymentMethod")
    val paymentMethod: String?,
    @c_2("referentItems")
    val referentItems: List<ReferentItem>?
) {
    /**
     * Unannotated, so Gson's default naming reads keys matching the property names.
     */
    data class ReferentItem(
            val name: String?,
            val surname: String?
    )
}
