/*
 * Holds one fixed-line entry read from JSON by Gson, with its address in a nested
 * LandlineCompanyObjectPlace. The type string drives the type checks and getNumber, and
 * fullAddress joins the place fields into one line.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields marked with c_2 read the named JSON key; the last three have no annotation, so Gson uses
 * the property name.
 */
data class LandlineCompanyObject(
    @c_2("type")
    val type: String? = null,
    @c_2("linkAccountId")
    val linkAccountId: String? = null,
    @c_2("cli")
    val cli: String? = null,
    @c_2("msisdn")
    val msisdn: String? = null,
    @c_2("pbxId")
    val pbxId: String? = null,
    @c_2("pbxTypeDesc")
    val pbxTypeDesc: String? = null,
    @c_2("technology")
    val technology: String? = null,
    @c_2("TMDesc")
    val tmDesc: String? = null,
    @c_2("TMCode")
    val tmCode: String? = null,
    @c_2("tipology")
    val tipology: String? = null,
    @c_2("place")
    val place: LandlineCompanyObjectPlace? = null,
    @c_2("packet_technology")
    val packetTechnology: String? = null,
    @c_2("serialCPE")
    val serialCPE: String? = null,
    @c_2("modelCPE")
    val modelCPE: String? = null,
    val idPstn: String? = null,
    val tpdsStatus: String? = null,
    val tpdsPtCode: String? = null) {

    /**
     * Compares type ignoring case; a null type gives false.
     */
    fun isCli() = type.equals("CLI", true)

    fun isLinkAccount() = type.equals("LINK_ACCOUNT", true)

    fun isLinkWireless() = type.equals("LINK_WIRELESS", true)

    fun fullAddress(): String {
        val place = place ?: return ""

        // && binds tighter than ||, so there is no dash when street and civic number are both
        // empty, or when city, zip code and province all are.
        val streetHouseNumberSeparator = if (place.street.isNullOrEmpty() && place.civicNumber.isNullOrEmpty()
            || place.city.isNullOrEmpty() && place.zipCode.isNullOrEmpty() && place.province.isNullOrEmpty()
        ) {
            null
        } else {
            "-"
        }

        // The dash appears only when province is present and city or zip code is too.
        val cityProvinceSeparator = if (place.city.isNullOrEmpty() && place.zipCode.isNullOrEmpty()
            || place.province.isNullOrEmpty()
        ) {
            null
        } else {
            "-"
        }

        // Parts are trimmed and empty ones dropped, so Via Roma, 1, Milano, 20100, MI gives "Via
        // Roma 1 - Milano 20100 - MI".
        return listOfNotNull(
            place.street,
            place.civicNumber,
            streetHouseNumberSeparator,
            place.city,
            place.zipCode,
            cityProvinceSeparator,
            place.province
        ).map(String::trim).filter(String::isNotEmpty).joinToString(" ")
    }

    /**
     * Any other type gives null.
     */
    fun getNumber(): String? {
        return when {
            isLinkAccount() -> linkAccountId
            isLinkWireless() -> cli
            else -> null
        }
    }
}
