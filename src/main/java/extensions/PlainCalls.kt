@file:JvmName("PlainCalls")
package extensions

import android.net.Uri
import android.view.View

/**
 * The app's Kotlin helpers under the names its Kotlin files import: each hands on to the compiled
 * helper of the same name in app.extensions (argument form).
 */
fun addIcmpParam(uri: Uri?, str: String?) = app.extensions.UriKt.addIcmpParam(uri, str)
fun currentDateIso() = app.extensions.DateKt.currentDateIso()
fun dpToPxOfInt(i: Int) = app.extensions.DimensKt.dpToPxOfInt(i)
fun keepPrefixedCookies(z: Boolean, str: String?) = app.extensions.CookieKt.keepPrefixedCookies(z, str)
fun orEmpty(str: String?) = app.extensions.StringKt.orEmpty(str)
fun setGone(view: View?) = app.extensions.ViewKt.setGone(view)
fun setInvisible(view: View?) = app.extensions.ViewKt.setInvisible(view)
fun setOnDebouncedClickListener(view: View?, j: Long, function0: () -> Any?) = app.extensions.ViewKt.setOnDebouncedClickListener(view, j, function0)
fun setVisible(view: View?) = app.extensions.ViewKt.setVisible(view)
