/*
 * Holds one record of optional string fields plus a place, builds a display name from name and
 * surname, and turns itself into a ContactNumber that carries only msisdn, name and surname.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import androidx.annotation.Keep
import extensions.emptyIfSingleChar
import extensions.nullIfEmpty
import extensions.orEmpty
import extensions.titleCaseWords
import it.vodafone.myVodafoneBusiness.data.api.entity.recent_contacts.ContactNumber

@Keep
data class BrivaNorItem(
    val name: String? = "",
    val surname: String? = "",
    val place: Place? = null,
    val msisdn: String? = "",
    val id: String? = "",
    val cli: String? = "",
    val TMDesc: String? = "",
    val technology: String? = "",
    val packetTechnology: String? = "",
    val tipology: String? = "",
    val serialCPE: String? = "",
    val modelCPE: String? = "",
    val pbxTypeDesc: String? = "",
) {
    /**
     * Computed once at construction, so later reads never change; both parts are lowercased and
     * joined by one space before the extension calls run.
     */
    val fullName = (orEmpty(name).lowercase() + " " + orEmpty(surname).lowercase()).titleCaseWords().emptyIfSingleChar()

    fun toContactNumber(): ContactNumber {
        // Each field goes through nullIfEmpty first; place, cli and the other fields are not
        // carried over.
        return ContactNumber(
            msisdn.nullIfEmpty(),
            name.nullIfEmpty(),
            surname.nullIfEmpty()
        )
    }
}
