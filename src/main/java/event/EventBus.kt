package event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.pool.Credentials

/**
 * The login screen's channels: the credentials to fill into its form, and the session's events,
 * which the screen resets when it attaches so that no earlier value reaches it.
 */
object EventBus {
    class Channel<T> : MutableLiveData<T>() {
        fun reset() {
            value = null
        }
    }

    @JvmField
    val session = Channel<Any>()

    private val credentials = MutableLiveData<Credentials>()

    @JvmStatic
    fun getCredentials(): LiveData<Credentials> = credentials
}
