package it.vodafone.myVodafoneBusiness.data.api.entity.recent_contacts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem

@Keep
data class ContactNumber(
    @c_2("msisdn")
    var msisdn: String?,
    @c_2("name")
    var name: String?,
    @c_2("surname")
    var surname: String?
) {
    /**
     * The msisdn goes into businessName, while name and surname become first and last name.
     */
    fun toBrivaNorItem(): BrivaNorItem {
        return BrivaNorItem(
            businessName = this.msisdn,
            firstName = this.name,
            lastName = this.surname
        )
    }
}
