package it.vodafone.myVodafoneBusiness.data.api.entity.home.section

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Outside code can read id and tag but cannot set them. The other three fields are open.
 */
abstract class ASectionItem {
    @JsonFieldName("id")
    var id: String? = null
        private set

    @JsonFieldName("tag")
    var tag: String? = null
        private set

    var innerAction: String? = null
    var customAnchorAction: String? = null
    var sectionTag: String? = null
}
