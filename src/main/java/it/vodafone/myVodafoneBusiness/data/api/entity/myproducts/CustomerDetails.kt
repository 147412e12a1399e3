/*
 * Carries customer account data from a Gson-parsed response, mixing string identifiers and status
 * with three nullable Boolean flags.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2

data class CustomerDetails(
	@field:c_2("billCycleId")
	val billCycleId: String? = null,
	@field:c_2("companyName")
	val companyName: String? = null,
	@field:c_2("custcode40")
	val custcode40: String? = null,
	@field:c_2("custcodeRdp")
	val custcodeRdp: String? = null,
	@field:c_2("customerStatus")
	val customerStatus: String? = null,
	@field:c_2("isDunning")
	val isDunning: Boolean? = null,
	@field:c_2("isHotline")
	val isHotline: Boolean? = null,
	@field:c_2("isUnderBillingCycle")
	val isUnderBillingCycle: Boolean? = null
)
