/*
 * Groups five optional detail blocks read by Gson under the listed JSON keys. Each one is nullable
 * and defaults to null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2

data class BoDetail(
    @c_2("boTypes")
    val boTypes: BoTypes? = null,
    @c_2("cliDetails")
    val cliDetails: CliDetails? = null,
    @c_2("customerDetails")
    val customerDetails: CustomerDetails? = null,
    @c_2("gnDetails")
    val gnDetails: GnDetails? = null,
    @c_2("msisdnDetails")
    val msisdnDetails: MsisdnDetails? = null
)
