/*
 * Names two settings kinds with int values; Gson maps each by its constant name.
 */
package com.lorrania.mva10.framework.privacysettings

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class PrivacySettingsType(val value: Int) {
    @c_2("DEFAULT_TYPE")
    DEFAULT_TYPE(0),
    @c_2("CUSTOM_TYPE")
    CUSTOM_TYPE(1)
}
