/*
 * Holds five campaign fields as mutable nullable strings, which Gson binds by the JSON key names
 * given in the annotations.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so a JSON key that is absent leaves that field null.
 */
data class CampaignData(
        @c_2("treatmentCode")
        var treatmentCode: String? = null,
        @c_2("keyCode")
        var keyCode: String? = null,
        @c_2("campCode")
        var campCode: String? = null,
        @c_2("cycle")
        var cycle: String? = null,
        @c_2("simId")
        var simId: String? = null)
