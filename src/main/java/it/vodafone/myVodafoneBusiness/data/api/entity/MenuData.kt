package it.vodafone.myVodafoneBusiness.data.api.entity

/**
 * Menu entries together with the ranges of entries to remove or insert.
 *
 * @param [data] list of [MenuResponse.MenuEntry] to show in menu
 * @param [isSameElementClicked] true if the same element was clicked again
 * @param [rangeForRemove] range of elements to remove from menu, or null
 * @param [rangeForInsert] range of elements to insert into menu, or null
 * */
data class MenuData(
    val data: MutableList<MenuResponse.MenuEntry>,
    val isSameElementClicked: Boolean,
    val rangeForRemove: Pair<Int, Int>?,
    val rangeForInsert: Pair<Int, Int>?
)
