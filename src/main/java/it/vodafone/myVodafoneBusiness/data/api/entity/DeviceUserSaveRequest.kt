/*
 * Gson-mapped body with username, delegationCustCode and a string msisdnList, all defaulting to
 * null.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class DeviceUserSaveRequest(
    @c_2("username") var username: String? = null,
    @c_2("delegationCustCode") var delegationCustCode: String? = null,
    @c_2("msisdnList") var msisdnList: List<String>? = null,
)
