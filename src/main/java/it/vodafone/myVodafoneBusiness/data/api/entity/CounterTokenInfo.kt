/*
 * Gson-mapped token counter figures: integer current and maximum counts, plus unit, consumed,
 * residual, threshold and caption as strings, all nullable.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

data class CounterTokenInfo(
    @c_2("currentToken") val currentToken: Int?,
    @c_2("maxTokens") val maxTokens: Int?,
    @c_2("tokenUnit") val tokenUnit: String?,
    @c_2("consumedValue") val consumedValue: String?,
    @c_2("residualValue") val residualValue: String?,
    @c_2("threshold") val threshold: String?,
    @c_2("caption") val caption: String?
)
