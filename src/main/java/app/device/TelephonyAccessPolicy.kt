package app.device

/**
 * Whether a policy bars the SDK's telephony reads beyond the permission checks. Nothing in the
 * app sets such a policy, so reads are never barred here.
 */
object TelephonyAccessPolicy {
    @JvmStatic
    fun isRestricted(): Boolean = false
}
