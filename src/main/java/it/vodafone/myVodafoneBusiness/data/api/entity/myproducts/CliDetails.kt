/*
 * Maps one line's JSON record, including a nested Address object, onto nullable fields that Gson
 * sets by the key names given in each annotation.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * use, and any key absent from the JSON stays null.
 */
data class CliDetails(
	@field:c_2("address")
	val address: Address? = null,
	@field:c_2("boStatus")
	val boStatus: String? = null,
	@field:c_2("cli")
	val cli: String? = null,
	@field:c_2("customerId")
	val customerId: String? = null,
	@field:c_2("hashedCli")
	val hashedCli: String? = null,
	@field:c_2("isMap")
	val isMap: Boolean? = null,
	@field:c_2("linkAccount")
	val linkAccount: String? = null,
	@field:c_2("pstnId")
	val pstnId: String? = null,
	@field:c_2("ptCode")
	val ptCode: String? = null,
	@field:c_2("ptDescription")
	val ptDescription: String? = null,
	@field:c_2("referenceMarket")
	val referenceMarket: String? = null
)
