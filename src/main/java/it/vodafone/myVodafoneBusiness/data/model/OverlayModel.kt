/*
 * Keeps overlay state in one singleton model. The editorial response and overlay id live only in
 * memory. Per-session consent parameters, informative parameters, shown flags and delay values are
 * backed by the session preferences. Construction sets the preferences store, loads the stored
 * maps through reload and registers the model. Parameters are saved as Gson JSON strings and
 * parsed back on read. migrateConsentsState turns the current session's shown flag and delay value
 * into saved parameters. notifyConsentsResult tells observers how consent setup ended.
 */
package it.vodafone.myVodafoneBusiness.data.model

import android.os.Bundle
import androidx.annotation.Keep
import extensions.orFalse
import app.model.BaseModel
import app.model.ModelRegistry
import app.preferences2.BwbPreferencesStrategy
import com.google.gson.Gson
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.consents.OverlayParameters
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialResponse
import timber.log.Timber
import config.AppConfig
import consent.ConsentStrategy

object OverlayModel : BaseModel() {

    private var editorialResponse : OverlayEditorialResponse? = null
    private var overlayId : String? = null
    private var pendingId : String? = null
    /**
     * Maps session id to JSON-encoded OverlayParameters. It is nullable because reload replaces it
     * with what the session returns, and every write through ?. is skipped when it is null.
     */
    private var overlayParamsByUser : MutableMap<String, String>? = mutableMapOf()
    /**
     * Holds at most one entry, under the fixed key "informative", whatever user is passed.
     */
    private var informativeParams : MutableMap<String, String>? = mutableMapOf()
    /**
     * Maps session id to a Long that migrateConsentsState passes on as the delay value.
     */
    private var consentsDelayed : MutableMap<String, Long>? = mutableMapOf()
    /**
     * Maps session id to a flag; only the key's presence is checked, never the stored value.
     */
    private var consentsShown : MutableMap<String, Boolean>? = mutableMapOf()

    @Keep
    enum class OverlayConsentsResult(val value : Int) {
        SUCCEEDED(1),
        FAILED(2),
        ABORT(3);

        companion object {
            @JvmStatic
            infix fun from(value: Int): OverlayConsentsResult = values().first { it.value == value }
        }
    }

    init {
        // setSession must run before reload, which reads every map through getSession().
        setSession(BwbPreferencesStrategy(UserModel.javaClass.simpleName))
        reload()
        ModelRegistry.INSTANCE.register(this)
    }

    /**
     * Removes only the current session's entry, then writes the whole map back; does nothing
     * without a session id.
     */
    private fun clearConsentTimestamp() {
        val currentUser = UserModel.sessionId
        if (currentUser != null) {
            consentsDelayed?.remove(currentUser)
            getSession().setConsentsDelayed(consentsDelayed)
        }
    }

    private fun clearConsentFlag() {
        val currentUser = UserModel.sessionId
        if (currentUser != null) {
            consentsShown?.remove(currentUser)
            getSession().setConsentsShown(consentsShown)
        }
    }

    /**
     * Clears the in-memory ids and the editorial response, and replaces the four maps with their
     * stored copies.
     */
    override fun reload() {
        overlayId = null
        pendingId = null
        overlayParamsByUser = getSession().getOverlayConsents()
        informativeParams = getSession().getOverlayInformative()
        consentsShown = getSession().getConsentsShown()
        consentsDelayed = getSession().getConsentsDelayed()

        editorialResponse = null
    }

    fun saveInformativeParams(user: String?, overlayParams: OverlayParameters) {
        try {
            // Any exception from serializing or persisting is logged and swallowed.
            informativeParams?.put("informative", Gson().toJson(overlayParams))
            getSession().setOverlayInformative(informativeParams)

        } catch (e: Exception) {
            Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser exception: $e")
        }
    }

    fun saveOverlayParamsForUser(user: String?, overlayParams: OverlayParameters) {
        Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser called")
        // A null user stores nothing; a save overwrites earlier parameters for the same user.
        if (user != null) {
            Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser user != null")
            try {
                overlayParamsByUser?.put(user, Gson().toJson(overlayParams))
                Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser overlayParamsMap: ${overlayParamsByUser}")
                getSession().setOverlayConsents(overlayParamsByUser)

            } catch (e: Exception) {
                Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser exception: $e")
            }
        }
    }

    fun getEditorialResponse() : OverlayEditorialResponse? {
        return editorialResponse
    }

    fun getOverlayId() : String? {
        return overlayId
    }

    fun getOverlayParamsForUser(user: String?) : OverlayParameters?  {
        Timber.i("HAPPYINFO: GET PersistenceOverlayParamsByUser called")
        if (user != null) {
            Timber.i("HAPPYINFO: GET PersistenceOverlayParamsByUser user != null")
            try {

                // A missing entry gives a null string, and Gson then returns null; parse failures
                // are logged and also end in null.
                val overlayParamsStringByUser = overlayParamsByUser?.get(user)
                Timber.i("HAPPYINFO: GET PersistenceOverlayParamsByUser overlayParamsMap json string: ${overlayParamsByUser}")

                return Gson().fromJson(overlayParamsStringByUser, OverlayParameters::class.java)
            } catch (e: Exception) {
                Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser exception: $e")
            }
        }
        return null
    }

    fun getInformativeParams(user: String?) : OverlayParameters?  {
        try {
            // Reads the fixed key, so every user gets the same result.
            val overlayParamsStringByUser = informativeParams?.get("informative")
            return Gson().fromJson(overlayParamsStringByUser, OverlayParameters::class.java)
        } catch (e: Exception) {
            Timber.i("HAPPYINFO: ADD PersistenceOverlayParamsToUser exception: $e")
        }
        return null
    }

    fun getPrimaryConfig() : String? {
        return AppConfig.getPrimaryConfig()
    }

    fun getSecondaryConfig() : String? {
        return AppConfig.getSecondaryConfig()
    }

    fun isUserAuthenticated() : Boolean {
        return UserModel.isMainReferent
    }

    /* Moves the consent flags and timestamps stored for the current session
       into the overlay parameters saved for that session.
     */
    fun migrateConsentsState() {
        val currentSession = UserModel.sessionId
        // A null or empty session id skips migration entirely.
        if (!currentSession.isNullOrEmpty()) {
            Timber.i(" %s OverlayModel migrateConsentsState YES", "App Flow : ")
            // A flag's presence, whatever its value, saves parameters built from 1 and false by
            // ConsentStrategy.
            if (consentsShown?.containsKey(currentSession).orFalse()) {
                saveOverlayParamsForUser(UserModel.sessionId, ConsentStrategy.createOverlayParameters(1, false))
                clearConsentFlag()
            }

            // Runs after the flag step and uses the same key, so when both entries exist these
            // parameters replace the ones just saved.
            if (consentsDelayed?.containsKey(currentSession).orFalse()) {
                saveOverlayParamsForUser(UserModel.sessionId,
                    ConsentStrategy.createDelayedOverlayParameters(0, true, consentsDelayed?.get(currentSession)))
                // Each entry is removed after its save, so it is migrated only once.
                clearConsentTimestamp()
            }
        } else {
            Timber.i(" %s OverlayModel migrateConsentsState NO", "App Flow : ")
        }
    }

    fun setPendingId(id: String?) {
        pendingId = id
    }

    /**
     * Observers receive a Bundle holding the enum's Int under CONSENTS_SETUP_RESULT; for example,
     * ABORT sends 3.
     */
    fun notifyConsentsResult(result: OverlayConsentsResult) {
        setChanged()
        val bundle = Bundle()
        bundle.putInt("CONSENTS_SETUP_RESULT", result.value)
        notifyObservers(bundle)
    }

    /**
     * Kept only in memory; reload sets it back to null, as it does for the overlay id.
     */
    fun setEditorialResponse(response: OverlayEditorialResponse) {
        editorialResponse = response
    }

    fun setOverlayId(id: String) {
        overlayId = id
    }
}
