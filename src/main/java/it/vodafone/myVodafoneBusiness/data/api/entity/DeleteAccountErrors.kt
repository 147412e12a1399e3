/*
 * Maps three wire error codes to constants, and @Keep keeps them for Gson's reflective lookup
 * after shrinking.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class DeleteAccountErrors {
    @c_2("GEN_ERROR")
    GENERIC_ERROR,

    @c_2("NOTIFY_ERR")
    NOTIFY_ERROR,

    @c_2("OTP_VAL_ERR")
    OTP_ERROR

}
