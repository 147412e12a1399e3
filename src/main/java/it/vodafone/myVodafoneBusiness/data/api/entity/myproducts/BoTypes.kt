/*
 * Holds five nullable type flags that Gson fills from the matching JSON keys; a key missing from
 * the response leaves its flag null rather than false.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.myproducts

import com.google.gson.annotations.SerializedName as c_2

data class BoTypes(
	@field:c_2("isFixed")
	val isFixed: Boolean? = null,
	@field:c_2("isGeographicNumber")
	val isGeographicNumber: Boolean? = null,
	@field:c_2("isGreenNumber")
	val isGreenNumber: Boolean? = null,
	@field:c_2("isLink")
	val isLink: Boolean? = null,
	@field:c_2("isMobile")
	val isMobile: Boolean? = null
)
