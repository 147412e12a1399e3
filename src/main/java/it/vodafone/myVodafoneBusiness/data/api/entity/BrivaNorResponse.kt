/*
 * Models a Gson-parsed response whose list sits under the brivaNorResponse key and maps each entry
 * to a BrivaNorItem. Only msisdn and the realUserName and realUserSurname pair are copied; the
 * Nome and Cognome values and the SIM and customer fields are parsed but dropped.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName

data class BrivaNorResponse(
    @SerializedName("brivaNorResponse")
    val brivaNor: List<BrivaNorSearchItem>?
) {

    fun mapToBrivaNor(): List<BrivaNorItem>? {
        // Returns null, not an empty list, when the response has no brivaNorResponse key.
        return brivaNor?.map {
            // Fields not passed here keep BrivaNorItem's constructor defaults, which are empty
            // strings and a null place.
            BrivaNorItem(
                name = it.realUserName,
                surname = it.realUserSurname,
                msisdn = it.msisdn
            )
        }
    }

    /**
     * Every property is nullable, so a JSON entry that lacks a key leaves that property null.
     */
    data class BrivaNorSearchItem(
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("serialNumber")
        val serialNumber: String?,
        @SerializedName("Cognome")
        val surname: String?,
        @SerializedName("Nome")
        val name: String?,
        @SerializedName("simIAFlag")
        val simIAFlag: String?,
        @SerializedName("simTWFlag")
        val simTWFlag: String?,
        @SerializedName("custCode")
        val custCode: String?,
        @SerializedName("custCodeRdP")
        val custCodeRdP: String?,
        @SerializedName("flagReadOnly")
        val flagReadOnly: String?,
        @SerializedName("simId")
        val simId: String?,
        @SerializedName("customerId")
        val customerId: String?,
        @SerializedName("realUserName")
        val realUserName: String?,
        @SerializedName("realUserSurname")
        val realUserSurname: String?
    )

}
