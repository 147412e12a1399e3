/*
 * Implements NetworkStateProvider for a context and holds a TelecomManager that is looked up only
 * on first access.
 */
package app.device

import android.content.Context
import android.telecom.TelecomManager
import bridge.NetworkStateProvider

class TelecomAccessor(private val context: Context) : NetworkStateProvider {

    private val telecomManager: TelecomManager by lazy {
        context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    }

}
