package app.auth.session

/**
 * What a biometric login by cookie stores for the user: the msisdn and tenant of the stored access,
 * and the refresh tokens of the new session.
 */
data class SessionCredentials(
    val msisdn: String?,
    val tenantId: String?,
    val refreshTokensMap: Map<String, String>? = null
)
