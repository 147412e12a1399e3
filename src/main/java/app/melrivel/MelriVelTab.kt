package app.melrivel

/**
 * A tab of MelriVelHolder's fixed tab list; RefreshViewModel refreshes every tab at once, and a
 * tab answers true when its refresh succeeded.
 */
interface MelriVelTab {
    suspend fun refresh(): Boolean
}
