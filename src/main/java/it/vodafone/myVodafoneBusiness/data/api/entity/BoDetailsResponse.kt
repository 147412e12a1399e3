package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName
import it.vodafone.myVodafoneBusiness.data.api.entity.myproducts.Address

/**
 * Every section is nullable, so callers must handle a response where any block is absent.
 */
data class BoDetailsResponse(
    @JsonFieldName("boTypes")
    val boTypes: BoTypes?,
    @JsonFieldName("customerDetails")
    val customerDetails: CustomerDetails?,
    @JsonFieldName("msisdnDetails")
    val msisdnDetails: MsisdnDetails?,
    @JsonFieldName("cliDetails")
    val cliDetails: CliDetails?
) {

    /**
     * Each flag is Boolean?, so an absent flag stays null rather than becoming false. Treat null
     * as "unknown", not as "no".
     */
    data class BoTypes(
        @JsonFieldName("isFixed")
        val isFixed: Boolean?,
        @JsonFieldName("isGeographicNumber")
        val isGeographicNumber: Boolean?,
        @JsonFieldName("isGreenNumber")
        val isGreenNumber: Boolean?,
        @JsonFieldName("isLink")
        val isLink: Boolean?,
        @JsonFieldName("isMobile")
        val isMobile: Boolean?
    )

    data class CustomerDetails(
        @JsonFieldName("billCycleId")
        val billCycleId: String?,
        @JsonFieldName("companyName")
        val companyName: String?,
        @JsonFieldName("custcode40")
        val custcode40: String?,
        @JsonFieldName("custcodeRdp")
        val custcodeRdp: String?,
        @JsonFieldName("customerStatus")
        val customerStatus: String?,
        @JsonFieldName("isDunning")
        val isDunning: Boolean?,
        @JsonFieldName("isHotline")
        val isHotline: Boolean?,
        @JsonFieldName("isUnderBillingCycle")
        val isUnderBillingCycle: Boolean?
    )

    /**
     * Every field is nullable, so each must be checked before use.
     */
    data class MsisdnDetails(
        @JsonFieldName("msisdn")
        val msisdn: String?,
        @JsonFieldName("boStatus")
        val boStatus: String?,
        @JsonFieldName("customerId")
        val customerId: String?,
        @JsonFieldName("hashedMsisdn")
        val hashedMsisdn: String?,
        @JsonFieldName("isDual")
        val isDual: Boolean?,
        @JsonFieldName("isIa")
        val isIa: Boolean?,
        @JsonFieldName("isTw")
        val isTw: Boolean?,
        // The backend calls this flag "isUserPlus"
        @JsonFieldName("isUserPlus")
        val isEnriched: Boolean?,
        @JsonFieldName("paymentType")
        val paymentType: String?,
        @JsonFieldName("ptCode")
        val ptCode: String?,
        @JsonFieldName("ptDescription")
        val ptDescription: String?,
        @JsonFieldName("puk")
        val puk: String?,
        @JsonFieldName("referenceMarket")
        val referenceMarket: String?,
        @JsonFieldName("serialNumber")
        val serialNumber: String?,
        @JsonFieldName("simId")
        val simId: String?,
        @JsonFieldName("trafficType")
        val trafficType: String?
    )

    /**
     * address is the only non-nullable property in this response, so mapToLandlineCompanyObject
     * reads it without a null check.
     */
    data class CliDetails(
        @JsonFieldName("customerId")
        val customerId: String?,
        @JsonFieldName("boStatus")
        val boStatus: String?,
        @JsonFieldName("referenceMarket")
        val referenceMarket: String?,
        @JsonFieldName("ptCode")
        val ptCode: String?,
        @JsonFieldName("ptDescription")
        val ptDescription: String?,
        @JsonFieldName("cli")
        val cli: String?,
        @JsonFieldName("hashedCli")
        val hashedCli: String?,
        @JsonFieldName("pstnId")
        val pstnId: String?,
        @JsonFieldName("linkAccount")
        val linkAccount: String?,
        @JsonFieldName("isMap")
        val isMap: Boolean?,
        @JsonFieldName("address")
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
