/*
 * Maps ObjectItem records from the consistency response into selector entries and BrivaNorItem
 * values. The list mappers treat a null source list as empty and skip items without an id.
 * mapToBrivaNorItem copies a single item and takes its name and surname from the private helper.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import selector.BiometricResult

// Returns the value of the last party; empty when that party has none
private fun extractNameOrSurname(refPart: List<RelatedPartyRef>?, isName: Boolean = true): String {
    var result = ""
    refPart?.onEach { ref ->
        result = ""
        if (isName) {
            ref.name?.let{
                if (it.isNotEmpty()) {
                    result = it
                    return@onEach
                }
            }
            // With isName set, the surname branch is never reached.
            return@onEach
        }

        ref.surname?.let {
            if (it.isNotEmpty()) {
                result = it
                return@onEach
            }
        }
    }
    return result
}

fun mapLinkWirelessToItemSelector(scrList: List<ObjectItem>? = null): List<BiometricResult> {
    val destList = ArrayList<BiometricResult>()
    scrList?.forEach {
        if (it.id != null) {
            if (it.cli != null) {
                destList.add(
                    BiometricResult(id = it.id, contratto = it.cli)
                )
            } else {
                // A null cli becomes an empty contratto: id "a" with cli null gives (a, "").
                destList.add(
                    BiometricResult(id = it.id, contratto = "")
                )
            }
        }
    }
    return destList
}

fun mapToBrivaNorItem(objItem: ObjectItem): BrivaNorItem {
    // The arguments are positional, so their order must follow BrivaNorItem's constructor: name
    // first, then surname.
    return BrivaNorItem(
        extractNameOrSurname(objItem.relatedParty),
        extractNameOrSurname(objItem.relatedParty, false),
        objItem.place, objItem.msisdn, objItem.id, objItem.cli,
        objItem.TMDesc, objItem.technology, objItem.packetTechnology,
        objItem.tipology, objItem.serialCPE, objItem.modelCPE, objItem.pbxTypeDesc
    )
}

fun mapToItemSelector(scrList: List<ObjectItem>? = null): List<String?> {
    val destList = ArrayList<String?>()
    scrList?.forEach {
        if (it.id != null) {
           destList.add(it.id)
        }
    }
    return destList
}
