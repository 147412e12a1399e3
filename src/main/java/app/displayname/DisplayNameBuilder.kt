package app.displayname

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A text shown on screen that is resolved only against a Context: a string resource, a plain text,
 * or nothing (Default).
 */
sealed class DisplayNameBuilder : Serializable {

    abstract fun resolve(context: Context): String

    object Default : DisplayNameBuilder() {
        override fun resolve(context: Context): String = ""
    }

    data class FromResource(@StringRes val id: Int) : DisplayNameBuilder() {
        override fun resolve(context: Context): String = context.getString(id)
    }

    data class FromText(val text: String) : DisplayNameBuilder() {
        override fun resolve(context: Context): String = text
    }

    companion object {
        @JvmStatic
        fun fromResource(@StringRes id: Int): DisplayNameBuilder = FromResource(id)

        @JvmStatic
        fun getString(@StringRes id: Int): DisplayNameBuilder = FromResource(id)

        @JvmStatic
        fun fromText(text: String): DisplayNameBuilder = FromText(text)
    }
}
