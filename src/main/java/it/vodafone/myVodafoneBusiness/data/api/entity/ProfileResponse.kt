/*
 * Holds a profile response that Gson fills through the SerializedName keys, imported here as c_2:
 * profile data, a list of billing records and asset data. Each BillingObject identifies a line by
 * msisdn or cli, and its helpers treat an empty string the same as null. customName and fixedInfo
 * have no c_2 key and are mutable, so they can be set on a record after it is built.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import extensions.orFalse
import com.google.gson.annotations.SerializedName as c_2
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.ASectionItem

data class ProfileResponse(
    @c_2("profileData")
    val profileData: ProfileData?,
    @c_2("billingObjectDataList")
    val billingObjectDataList: List<BillingObject>?,
    @c_2("assetData")
    val assetData: AssetData?
) {
    /**
     * Both identifiers can be present in one record, so isLandline and isMobile can both be true
     * at once.
     */
    data class BillingObject(
        @c_2("cli")
        val cli: String? = null,
        @c_2("msisdn")
        val msisdn: String? = null,
        @c_2("paymentType")
        val paymentType: String? = null,
        @c_2("isDual")
        val isDual: Boolean? = null,
        @c_2("reportSent")
        val reportSent: Boolean? = null,
        var customName: String? = null,
        var fixedInfo: BoDetailsResponse.CliDetails? = null,

        ) : ASectionItem() {
        /**
         * msisdn takes priority: a record with msisdn "x" and cli "y" is "mobile", and a record
         * with neither is "fixed", even though isLandline is false for it.
         */
        fun getType() = if (this.isMobile()) "mobile" else "fixed"
        fun isLandline() = cli.isNullOrEmpty().not()
        /**
         * msisdn "" with cli "y" gives false, so getType returns "fixed" and getMsisdnOrCli
         * returns "y".
         */
        fun isMobile() = msisdn.isNullOrEmpty().not()
        /**
         * An empty msisdn is skipped like a null one, matching isMobile, so cli is returned
         * for that record.
         */
        fun getMsisdnOrCli() = (msisdn?.takeIf { it.isNotEmpty() } ?: cli).orEmpty()
        fun isPushEligible() = reportSent.orFalse()
    }

    data class AssetData(
        @c_2("segment")
        val segment: String?,
        @c_2("isDunning")
        val isDunning: Boolean?,
        @c_2("isHotline")
        val isHotline: Boolean?
    )

    data class ProfileData(
        @c_2("partyIdentifier")
        val partyIdentifier: String?,
        @c_2("username")
        val username: String?,
        @c_2("hashedUsername")
        val hashedUsername: String?,
        @c_2("customerType")
        val customerType: String?,
        @c_2("customerId")
        val customerId: String?,
        @c_2("name")
        val name: String?,
        @c_2("surname")
        val surname: String?,
        @c_2("email")
        val email: String?,
        @c_2("fiscalCode")
        val fiscalCode: String?,
        @c_2("profile")
        val profile: String?,
        @c_2("walletCode")
        val walletCode: String?,
        @c_2("delegationCustCode")
        val delegationCustomerCode: String?,
        @c_2("isMobileRole")
        val isMobileRole: String?,
        @c_2("isFixedRole")
        val isFixedRole: String?,
        @c_2("isWalletRole")
        val isWalletRole: String?,
        @c_2("isTm9")
        val isTm9: Boolean? = false,
        @c_2("isLogged")
        val isLogged: Boolean = false,
        @c_2("colaList")
        val colaList: List<String>
    )
}
