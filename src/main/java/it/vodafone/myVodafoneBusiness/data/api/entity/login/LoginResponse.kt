/*
 * Models the two shapes a login reply can take: NewSession, which carries up to three token
 * objects, and OldSession, which carries flat token maps. NewSession computes authToken,
 * refreshTokenMap and tokenExchangeMap again on each read, so both subclasses expose properties of
 * the same names.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity.login

import com.google.gson.annotations.SerializedName as c_2

sealed class LoginResponse {
    data class NewSession(
            @c_2("appToken")
            val appToken: SessionToken?,
            @c_2("dxlToken")
            val dxlToken: SessionToken?,
            @c_2("oldDxlToken")
            val oldDxlToken: SessionToken?
    ) : LoginResponse(){
        data class SessionToken(
                @c_2("accessToken")
                val accessToken: String?,
                @c_2("refreshToken")
                val refreshToken: String?,
                @c_2("header")
                val header: String?
        )

        val authToken: String?
            get() = appToken?.accessToken

        /**
         * Each present token adds its refreshToken under a fixed key, and null tokens or null
         * refresh tokens are dropped. The cast after the filter relies on that. For example, if
         * only dxlToken has refreshToken "r", the result is {dxlRefreshToken=r}.
         */
        val refreshTokenMap: HashMap<String, String>
            get() = listOf(
                    dxlToken?.let { "dxlRefreshToken" to it.refreshToken },
                    oldDxlToken?.let {"oldDxlRefreshToken" to  it.refreshToken}
                    )
                    .filter { it?.second != null }
                    .map {it as Pair<String,String>}
                    .toMap(HashMap())

        val tokenExchangeMap: HashMap<String, String>
            get() {
                val map = HashMap<String, String>()

                listOf(appToken, dxlToken, oldDxlToken).forEach {
                    // A token is added only when both its header and its accessToken are
                    // non-blank, and the non-null assertions below rely on this check. If two
                    // tokens share a header, the later one in list order overwrites the earlier
                    // one.
                    if(!(it?.header.isNullOrBlank() || it?.accessToken.isNullOrBlank()))
                    {
                        map[it!!.header!!] = it.accessToken!!
                    }
                }
                return map
            }

     }

    data class OldSession(
            @c_2("auth_token")
            val authToken: String?,
            @c_2("token_exchange_map")
            val tokenExchangeMap: HashMap<String, String>?,
            @c_2("token_native_map")
            val tokenNativeMap: HashMap<String, String>?,
            @c_2("refresh_token_map")
            val refreshTokenMap: HashMap<String, String>?
    ) : LoginResponse()
}
