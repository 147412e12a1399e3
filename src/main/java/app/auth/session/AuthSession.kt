package app.auth.session

/**
 * What a biometric login keeps of a session: the user (msisdn or tenant key), the password or
 * tenant id, the headers sent with it, and its token (the user as the activation stores it, in the
 * slot that the splash reads back as the msisdn).
 */
class AuthSession(
    val username: String?,
    val password: String?,
    val headers: Map<String, String?>? = null,
    val token: String? = username
) {
    /** The user and password as the tenant key and id of the stored access. */
    val tenantKey: String?
        get() = username

    val tenantId: String?
        get() = password

    /** The headers kept with the session, among them its refresh tokens. */
    val refreshTokens: HashMap<String, String>?
        get() = headers?.entries?.filter { it.value != null }?.associateTo(HashMap()) { it.key to it.value!! }

    /** A tenant's session, with the extra headers that the access sends. */
    constructor(tenantKey: String?, tenantId: String?, extraHeaders: Map<*, *>?) : this(
        tenantKey,
        tenantId,
        extraHeaders?.entries?.associateTo(HashMap()) { (key, value) -> key.toString() to value?.toString() }
    )
}
