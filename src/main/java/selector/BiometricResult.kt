package selector

/**
 * An entry of the line selector: the line's id and its contract (the cli of a wireless link).
 */
data class BiometricResult(val id: String, val contratto: String)
