/*
 * Stores and reads lists of favorite counters as JSON in FeStorage, under a key made by joining a
 * prefix and a username. On first access the object sets its session and registers itself with
 * ModelRegistry; reload does nothing.
 */
package app.model

import app.preferences2.BwbPreferencesStrategy
import com.google.gson.Gson
import typetoken.TypeToken
import it.vodafone.myVodafoneBusiness.data.api.entity.favorites_counters.FavoriteCountersEntityItem
import logging.Logger2

object FavoritesRepository : BaseModel() {

    init {
        setSession(BwbPreferencesStrategy(FeStorage.INSTANCE.javaClass.simpleName))
        ModelRegistry.INSTANCE.register(this)
        reload()
    }

    override fun reload() {
    }

    /**
     * Example: prefix "fav_" and username "user1" read the key "fav_user1". JSON that is missing
     * or parses to null gives an empty list, and any thrown error is logged and also gives an
     * empty list.
     */
    fun loadFavorites(prefix: String, username: String): List<FavoriteCountersEntityItem> {
        return try {
            val key = prefix + username
            val json = FeStorage.INSTANCE.getJsonObject(key)
            val listType = object : TypeToken<List<FavoriteCountersEntityItem>>() {}.type
            Gson().fromJson<List<FavoriteCountersEntityItem>?>(json, listType) ?: emptyList()
        } catch (t: Throwable) {
            Logger2.log(t.localizedMessage)
            emptyList()
        }
    }

    /**
     * The string is stored as given, with no check that it parses back into a list.
     */
    fun saveFavorites(prefix: String, username: String, favorites: String?) {
        val key = prefix + username
        FeStorage.INSTANCE.setJsonObject(key, favorites)
    }

}
