/*
 * Carries username, password and a cookies string as Gson-named fields, each empty by default.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class WebEcommerceCookieRequest(
    @c_2("username") var username: String = "",
    @c_2("password") var password: String = "",
    @c_2("cookies") var cookies: String = ""
)
