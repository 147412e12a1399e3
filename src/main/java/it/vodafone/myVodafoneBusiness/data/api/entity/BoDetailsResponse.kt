/*
 * Models the JSON body of a business-object details reply, which Gson fills by matching each
 * @SerializedName key to its property. The reply splits into four sections: type flags, customer
 * data, a mobile line and a landline. Every property is nullable except the landline address, so a
 * missing or null key simply leaves null behind. Only the landline section offers a conversion,
 * turning itself into a LandlineCompanyObject for the rest of the app.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName
import it.vodafone.myVodafoneBusiness.data.api.entity.myproducts.Address

/**
 * All four sections are nullable, so callers must check which are present. Nothing in this type
 * requires exactly one of msisdnDetails or cliDetails: a reply may hold one, both or neither.
 */
data class BoDetailsResponse(
    @SerializedName("boTypes")
    val boTypes: BoTypes?,
    @SerializedName("customerDetails")
    val customerDetails: CustomerDetails?,
    @SerializedName("msisdnDetails")
    val msisdnDetails: MsisdnDetails?,
    @SerializedName("cliDetails")
    val cliDetails: CliDetails?
) {

    /**
     * Each flag is an independent Boolean? and nothing here makes them mutually exclusive. A null
     * flag means the key was absent or null, which callers should not treat as false without
     * deciding to.
     */
    data class BoTypes(
        @SerializedName("isFixed")
        val isFixed: Boolean?,
        @SerializedName("isGeographicNumber")
        val isGeographicNumber: Boolean?,
        @SerializedName("isGreenNumber")
        val isGreenNumber: Boolean?,
        @SerializedName("isLink")
        val isLink: Boolean?,
        @SerializedName("isMobile")
        val isMobile: Boolean?
    )

    /**
     * The values are stored as received; status strings such as customerStatus are not parsed or
     * checked here.
     */
    data class CustomerDetails(
        @SerializedName("billCycleId")
        val billCycleId: String?,
        @SerializedName("companyName")
        val companyName: String?,
        @SerializedName("custcode40")
        val custcode40: String?,
        @SerializedName("custcodeRdp")
        val custcodeRdp: String?,
        @SerializedName("customerStatus")
        val customerStatus: String?,
        @SerializedName("isDunning")
        val isDunning: Boolean?,
        @SerializedName("isHotline")
        val isHotline: Boolean?,
        @SerializedName("isUnderBillingCycle")
        val isUnderBillingCycle: Boolean?
    )

    /**
     * Several keys here (customerId, boStatus, referenceMarket, ptCode, ptDescription) also appear
     * in CliDetails with the same names. Unlike CliDetails, this section has no mapping method, so
     * callers read its fields directly.
     */
    data class MsisdnDetails(
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("boStatus")
        val boStatus: String?,
        @SerializedName("customerId")
        val customerId: String?,
        @SerializedName("hashedMsisdn")
        val hashedMsisdn: String?,
        @SerializedName("isDual")
        val isDual: Boolean?,
        @SerializedName("isIa")
        val isIa: Boolean?,
        @SerializedName("isTw")
        val isTw: Boolean?,
        // The backend calls this flag "isUserPlus"
        @SerializedName("isUserPlus")
        val isEnriched: Boolean?,
        @SerializedName("paymentType")
        val paymentType: String?,
        @SerializedName("ptCode")
        val ptCode: String?,
        @SerializedName("ptDescription")
        val ptDescription: String?,
        @SerializedName("puk")
        val puk: String?,
        @SerializedName("referenceMarket")
        val referenceMarket: String?,
        @SerializedName("serialNumber")
        val serialNumber: String?,
        @SerializedName("simId")
        val simId: String?,
        @SerializedName("trafficType")
        val trafficType: String?
    )

    /**
     * Only linkAccount, cli, pstnId, ptDescription, ptCode and address feed the mapping below.
     * customerId, boStatus, referenceMarket, hashedCli and isMap are read only through the
     * properties.
     */
    data class CliDetails(
        @SerializedName("customerId")
        val customerId: String?,
        @SerializedName("boStatus")
        val boStatus: String?,
        @SerializedName("referenceMarket")
        val referenceMarket: String?,
        @SerializedName("ptCode")
        val ptCode: String?,
        @SerializedName("ptDescription")
        val ptDescription: String?,
        @SerializedName("cli")
        val cli: String?,
        @SerializedName("hashedCli")
        val hashedCli: String?,
        @SerializedName("pstnId")
        val pstnId: String?,
        @SerializedName("linkAccount")
        val linkAccount: String?,
        @SerializedName("isMap")
        val isMap: Boolean?,
        @SerializedName("address")
        val address: Address
    ) {
        // Builds a landline entry tagged "CLI": linkAccountId takes linkAccount and cli takes cli. Nullable fields pass through unchanged, so a null here stays null there.
        // place always comes from address, because address is non-nullable.
        fun mapToLandlineCompanyObject() = LandlineCompanyObject(
            type = "CLI",
            linkAccountId = linkAccount,
            cli = cli,
            idPstn = pstnId,
            tpdsStatus = ptDescription,
            tpdsPtCode = ptCode,
            place = address.mapToPlace()
        )
    }
}
