/*
 * Base for section items: id and tag come from JSON but have private setters, so Gson fills them
 * by writing the fields directly, while the other three stay freely writable.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName

abstract class ASectionItem {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("tag")
    var tag: String? = null
        private set

    var innerAction: String? = null
    var customAnchorAction: String? = null
    var sectionTag: String? = null
}
