/*
 * Gson-mapped record of one msisdn's details. It shares boStatus, customerId, ptCode,
 * ptDescription and referenceMarket with GnDetails, and adds SIM, payment and traffic fields.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotation targets the field because Gson reads backing fields, not Kotlin properties. The
 * four Boolean? flags stay null, not false, when their keys are missing.
 */
data class MsisdnDetails(
    @field:c_2("boStatus")
    val boStatus: String? = null,
    @field:c_2("customerId")
    val customerId: String? = null,
    @field:c_2("hashedMsisdn")
    val hashedMsisdn: String? = null,
    @field:c_2("isDual")
    val isDual: Boolean? = null,
    @field:c_2("isIa")
    val isIa: Boolean? = null,
    @field:c_2("isTw")
    val isTw: Boolean? = null,
    @field:c_2("isUserPlus")
    val isUserPlus: Boolean? = null,
    @field:c_2("msisdn")
    val msisdn: String? = null,
    @field:c_2("paymentType")
    val paymentType: String? = null,
    @field:c_2("ptCode")
    val ptCode: String? = null,
    @field:c_2("ptDescription")
    val ptDescription: String? = null,
    @field:c_2("puk")
    val puk: String? = null,
    @field:c_2("referenceMarket")
    val referenceMarket: String? = null,
    @field:c_2("serialNumber")
    val serialNumber: String? = null,
    @field:c_2("simId")
    val simId: String? = null,
    @field:c_2("trafficType")
    val trafficType: String? = null
)
