package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as JsonFieldName

class Button {
    @JsonFieldName("action")
    var action: String? = null

    @JsonFieldName("caption")
    var caption: String? = null

    constructor() {}
    /**
     * Sets caption only; action stays null.
     */
    constructor(caption: String?) {
        this.caption = caption
    }
}
