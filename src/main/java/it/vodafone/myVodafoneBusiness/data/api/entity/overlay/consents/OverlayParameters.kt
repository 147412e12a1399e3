/*
 * Holds a parameters map that Gson binds to the JSON key "parameters". The @field: target puts
 * SerializedName on the backing field, where Gson reads it.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

import java.util.HashMap

@Keep
class OverlayParameters (
    @field:c_2("parameters")
    var parameters: HashMap<String,OverlayParametersContent>? = null
)
