/*
 * Gson-mapped action and caption pair; the caption-only constructor leaves action null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName

class Button {
    @SerializedName("action")
    var action: String? = null

    @SerializedName("caption")
    var caption: String? = null

    constructor() {}
    constructor(caption: String?) {
        this.caption = caption
    }
}
