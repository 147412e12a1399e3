package app.config

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import typetoken.TypeToken

/**
 * The remote configuration: one JSON object whose top-level keys ("settings", "resources",
 * "trustedUrls", ...) ConfigurationStore reads. The app's start hands it the values that ship with
 * the app (assets/remote_config.json); the remote-config service's fetch, not in the tree, would
 * hand its JSON to [update] in the same way.
 */
object ConfigurationReader {

    private val gson = Gson()

    @Volatile
    private var values: JsonObject = JsonObject()

    /** Stores the fetched configuration; a later call replaces the earlier one whole. */
    fun update(json: String) {
        values = JsonParser.parseString(json).asJsonObject
    }

    /** The value under [key] as [type], or null when the key is absent or holds null. */
    fun <T> get(key: String, type: TypeToken<T>): T? {
        val element = values.get(key)
        if (element == null || element.isJsonNull) {
            return null
        }
        return gson.fromJson<T>(element, type.type)
    }
}
