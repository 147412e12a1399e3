@file:JvmName("PlainCalls")
package extensions

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel

/**
 * The app's Kotlin helpers under the names its Kotlin files import: each hands on to the compiled
 * helper of the same name in app.extensions (argument form).
 */
fun addIcmpParam(uri: Uri?, str: String?) = app.extensions.UriKt.addIcmpParam(uri, str)
fun appendQueryParam(uri: Uri?, str: String?, str2: String?) = app.extensions.UriKt.appendQueryParam(uri, str, str2)
fun countChar(str: String?, c: Char) = app.extensions.StringKt.countChar(str, c)
fun currentDateIso() = app.extensions.DateKt.currentDateIso()
fun dpToPxOfInt(i: Int) = app.extensions.DimensKt.dpToPxOfInt(i)
fun emptyIfSingleChar(str: String?) = app.extensions.StringKt.emptyIfSingleChar(str)
fun formatDate(str: String?, str2: String?, i: Int) = app.extensions.DateKt.formatDate(str, str2, i)
fun getCharSequenceRes(androidViewModel: AndroidViewModel, i: Int) = app.extensions.ViewModelKt.getCharSequenceRes(androidViewModel, i)
fun getStringRes(androidViewModel: AndroidViewModel, i: Int) = app.extensions.ViewModelKt.getStringRes(androidViewModel, i)
fun keepPrefixedCookies(z: Boolean, str: String?) = app.extensions.CookieKt.keepPrefixedCookies(z, str)
fun nullIfEmpty(str: String?) = app.extensions.StringKt.nullIfEmpty(str)
fun orDefault(bool: Boolean?, z: Boolean) = app.extensions.BooleanKt.orDefault(bool, z)
fun orEmpty(str: String?) = app.extensions.StringKt.orEmpty(str)
fun orFalse(bool: Boolean?) = app.extensions.BooleanKt.orFalse(bool)
fun orZero(num: Int?) = app.extensions.DimensKt.orZero(num)
fun parseUri(str: String?) = app.extensions.UriKt.parseUri(str)
fun replaceQueryValue(str: String?, str2: String?, str3: String?) = app.extensions.UriKt.replaceQueryValue(str, str2, str3)
fun setGone(view: View?) = app.extensions.ViewKt.setGone(view)
fun setHtmlText(textView: TextView?, str: String?) = app.extensions.TextViewKt.setHtmlText(textView, str)
fun setInvisible(view: View?) = app.extensions.ViewKt.setInvisible(view)
fun setOnDebouncedClickListener(view: View?, j: Long, function0: () -> Any?) = app.extensions.ViewKt.setOnDebouncedClickListener(view, j, function0)
fun setVisible(view: View?) = app.extensions.ViewKt.setVisible(view)
fun titleCaseWords(str: String?) = app.extensions.StringKt.titleCaseWords(str)
