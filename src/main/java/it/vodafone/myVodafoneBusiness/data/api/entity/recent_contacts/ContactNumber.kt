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
     * The msisdn, name and surname go into the same fields of the item.
     */
    fun toBrivaNorItem(): BrivaNorItem {
        return BrivaNorItem(
            msisdn = this.msisdn,
            name = this.name,
            surname = this.surname
        )
    }
}
