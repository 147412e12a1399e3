/*
 * Models a popup's title, message and Button list for Gson; since every parameter has a default, a
 * no-arg constructor exists and missing keys keep these defaults.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class SessionPopup (
    @c_2("title") var title: String? = null,
    @c_2("message") var message: String? = null,
    @c_2("buttons") var buttons: ArrayList<Button> = arrayListOf()
)
