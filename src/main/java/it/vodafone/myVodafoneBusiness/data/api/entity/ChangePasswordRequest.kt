/*
 * Carries a change-password request body whose properties Gson writes under the annotated JSON
 * keys, with clientId sent as clientId_ext.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * channelId and clientId are non-null with no default, so Kotlin callers must always supply them,
 * while the password fields may be left null.
 */
data class ChangePasswordRequest  (
        @c_2("username")
        val username: String? = null,
        @c_2("oldPassword")
        val oldPassword: String? = null,
        @c_2("newPassword")
        val newPassword: String? = null,
        @c_2("newPasswordConfirmation")
        val newPasswordConfirmation: String? = null,
        @c_2("channelId")
        val channelId: String,
        @c_2("clientId_ext")
        val clientId: String
)
