package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle a missing value for any of them, nested place
 * and relatedParty included. The JSON key set by SerializedName is the wire name, not the property
 * name: packetTechnology is read from "packet_technology". Flag fields are kept as String rather
 * than Boolean, so any test on them compares text.
 */
data class ObjectItem(
    @field:SerializedName("msisdn")
    val msisdn: String?,
    @field:SerializedName("serialNumber")
    val serialNumber: String?,
    @field:SerializedName("simIAFlag")
    val simIAFlag: String?,
    @field:SerializedName("simTWFlag")
    val simTWFlag: String?,
    @field:SerializedName("flagReadOnly")
    val flagReadOnly: String?,
    @field:SerializedName("simVoice_Data")
    val simVoice_Data: String?,
    @field:SerializedName("TMDesc")
    val TMDesc: String?,
    @field:SerializedName("TMCode")
    val TMCode: String?,
    @field:SerializedName("cardType")
    val cardType: String?,
    @field:SerializedName("dualFlag")
    val dualFlag: String?,
    @field:SerializedName("ocFlag")
    val ocFlag: String?,
    @field:SerializedName("activationSimdate")
    val activationSimdate: String?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("cli")
    val cli: String?,
    @field:SerializedName("pbxId")
    val pbxId: String?,
    @field:SerializedName("pbxTypeDesc")
    val pbxTypeDesc: String?,
    @field:SerializedName("ngnId")
    val ngnId: String?,
    @field:SerializedName("linkAccount")
    val linkAccount: String?,
    @field:SerializedName("isMapFlag")
    val isMapFlag: String?,
    @field:SerializedName("tipology")
    val tipology: String?,
    @field:SerializedName("technology")
    val technology: String?,
    @field:SerializedName("simSerialNumber")
    val simSerialNumber: String?,
    @field:SerializedName("packet_technology")
    val packetTechnology: String?,
    @field:SerializedName("modelCPE")
    val modelCPE: String?,
    @field:SerializedName("serialCPE")
    val serialCPE: String?,
    @field:SerializedName("simSerialNumberCPE")
    val simSerialNumberCPE: String?,
    @field:SerializedName("place")
    val place: Place?,
    @field:SerializedName("relatedParty")
    val relatedParty: List<RelatedPartyRef>?
)
