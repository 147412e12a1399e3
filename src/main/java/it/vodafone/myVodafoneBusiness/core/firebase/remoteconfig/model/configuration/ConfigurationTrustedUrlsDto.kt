/*
 * Gson-mapped configuration entry that pairs a path with optional lists of included and excluded
 * strings; every field is nullable and defaults to null.
 */
package it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration

import com.google.gson.annotations.SerializedName as c_2

data class ConfigurationTrustedUrlsDto(

    @field:c_2("path") var path: String? = null,

    @field:c_2("includes") var includes: List<String>? = null,

    @field:c_2("excludes") var excludes: List<String>? = null

)
