package app.core

import com.google.gson.Gson
import typetoken.TypeToken
import org.json.JSONObject

object JsonMapConverter {
    
    /**
     * Converts the JSON object to a map of strings; values that are not strings are serialized to JSON
     */
    @JvmStatic
    fun toStringMap(jsonObject: JSONObject): HashMap<Any?, String> {
        val google = Gson()
        val map = HashMap<Any?, String>()
        // Gson reads untyped numbers as Double.
        val paramObject: HashMap<Any, Any?>? =
            Gson().fromJson(jsonObject.toString(), object : TypeToken<HashMap<String?, Any?>?>() {}.type)
        // If parsing yields null, an empty map is returned.
        if (paramObject != null) {
            for (entry in paramObject.entries) {
                // For example, {"n":1} maps n to "1.0", and a JSON null value becomes the text
                // "null".
                if (entry.value is String) {
                    map[entry.key] = entry.value as String
                } else {
                    map[entry.key] = google.toJson(entry.value)
                }
            }
        }
        return map
    }
}
