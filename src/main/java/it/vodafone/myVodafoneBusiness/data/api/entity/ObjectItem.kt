package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every property is nullable, so callers must handle a missing value for any of them, nested place
 * and relatedParty included. The JSON key set by JsonFieldName is the wire name, not the property
 * name: packetTechnology is read from "packet_technology". Flag fields are kept as String rather
 * than Boolean, so any test on them compares text.
 */
data class ObjectItem(
    @field:JsonFieldName("msisdn")
    val msisdn: String?,
    @field:JsonFieldName("serialNumber")
    val serialNumber: String?,
    @field:JsonFieldName("simIAFlag")
    val simIAFlag: String?,
    @field:JsonFieldName("simTWFlag")
    val simTWFlag: String?,
    @field:JsonFieldName("flagReadOnly")
    val flagReadOnly: String?,
    @field:JsonFieldName("simVoice_Data")
    val simVoice_Data: String?,
    @field:JsonFieldName("TMDesc")
    val TMDesc: String?,
    @field:JsonFieldName("TMCode")
    val TMCode: String?,
    @field:JsonFieldName("cardType")
    val cardType: String?,
    @field:JsonFieldName("dualFlag")
    val dualFlag: String?,
    @field:JsonFieldName("ocFlag")
    val ocFlag: String?,
    @field:JsonFieldName("activationSimdate")
    val activationSimdate: String?,
    @field:JsonFieldName("id")
    val id: String?,
    @field:JsonFieldName("cli")
    val cli: String?,
    @field:JsonFieldName("pbxId")
    val pbxId: String?,
    @field:JsonFieldName("pbxTypeDesc")
    val pbxTypeDesc: String?,
    @field:JsonFieldName("ngnId")
    val ngnId: String?,
    @field:JsonFieldName("linkAccount")
    val linkAccount: String?,
    @field:JsonFieldName("isMapFlag")
    val isMapFlag: String?,
    @field:JsonFieldName("tipology")
    val tipology: String?,
    @field:JsonFieldName("technology")
    val technology: String?,
    @field:JsonFieldName("simSerialNumber")
    val simSerialNumber: String?,
    @field:JsonFieldName("packet_technology")
    val packetTechnology: String?,
    @field:JsonFieldName("modelCPE")
    val modelCPE: String?,
    @field:JsonFieldName("serialCPE")
    val serialCPE: String?,
    @field:JsonFieldName("simSerialNumberCPE")
    val simSerialNumberCPE: String?,
    @field:JsonFieldName("place")
    val place: Place?,
    @field:JsonFieldName("relatedParty")
    val relatedParty: List<RelatedPartyRef>?
)
