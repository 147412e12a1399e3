package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

data class BrivaNorResponse(
    @JsonFieldName("brivaNorResponse")
    val brivaNor: List<BrivaNorSearchItem>?
) {

    fun mapToBrivaNor(): List<BrivaNorItem>? {
        // Returns null, not an empty list, when the response has no brivaNorResponse key.
        return brivaNor?.map {
            // Name and surname come from realUserName and realUserSurname, not from the Nome and
            // Cognome fields; all other fields are dropped.
            BrivaNorItem(
                name = it.realUserName,
                surname = it.realUserSurname,
                msisdn = it.msisdn
            )
        }
    }

    data class BrivaNorSearchItem(
        @JsonFieldName("msisdn")
        val msisdn: String?,
        @JsonFieldName("serialNumber")
        val serialNumber: String?,
        @JsonFieldName("Cognome")
        val surname: String?,
        @JsonFieldName("Nome")
        val name: String?,
        @JsonFieldName("simIAFlag")
        val simIAFlag: String?,
        @JsonFieldName("simTWFlag")
        val simTWFlag: String?,
        @JsonFieldName("custCode")
        val custCode: String?,
        @JsonFieldName("custCodeRdP")
        val custCodeRdP: String?,
        @JsonFieldName("flagReadOnly")
        val flagReadOnly: String?,
        @JsonFieldName("simId")
        val simId: String?,
        @JsonFieldName("customerId")
        val customerId: String?,
        @JsonFieldName("realUserName")
        val realUserName: String?,
        @JsonFieldName("realUserSurname")
        val realUserSurname: String?
    )

}
