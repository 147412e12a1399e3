@file:JvmName("ExtensionCalls")
package extensions

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel

/**
 * The app's Kotlin helpers under the names its Kotlin files import: each hands on to the compiled
 * helper of the same name in app.extensions (receiver form).
 */
fun Uri?.addIcmpParam(str: String?) = app.extensions.UriKt.addIcmpParam(this, str)
fun Uri?.appendQueryParam(str: String?, str2: String?) = app.extensions.UriKt.appendQueryParam(this, str, str2)
fun String?.countChar(c: Char) = app.extensions.StringKt.countChar(this, c)
fun String?.emptyIfSingleChar() = app.extensions.StringKt.emptyIfSingleChar(this)
/** The date read with the pattern formIn, written in the device locale's DateFormat style formOut; null when it can't be read. */
fun String?.formatDate(formIn: String?, formOut: Int): String? = try {
    java.text.DateFormat.getDateInstance(formOut).format(java.text.SimpleDateFormat(formIn, java.util.Locale.getDefault()).parse(this!!)!!)
} catch (e: Exception) {
    null
}
fun AndroidViewModel.getCharSequenceRes(i: Int) = app.extensions.ViewModelKt.getCharSequenceRes(this, i)
fun AndroidViewModel.getStringRes(i: Int) = app.extensions.ViewModelKt.getStringRes(this, i)
fun String?.nullIfEmpty() = app.extensions.StringKt.nullIfEmpty(this)
fun Boolean?.orDefault(z: Boolean) = app.extensions.BooleanKt.orDefault(this, z)
fun String?.orEmpty() = app.extensions.StringKt.orEmpty(this)
fun Boolean?.orFalse() = app.extensions.BooleanKt.orFalse(this)
fun Int?.orZero() = app.extensions.DimensKt.orZero(this)
fun String?.parseUri() = app.extensions.UriKt.parseUri(this)
fun String?.replaceQueryValue(str2: String?, str3: String?) = app.extensions.UriKt.replaceQueryValue(this, str2, str3)
fun View?.setGone() = app.extensions.ViewKt.setGone(this)
fun TextView?.setHtmlText(str: String?) = app.extensions.TextViewKt.setHtmlText(this, str)
fun View?.setInvisible() = app.extensions.ViewKt.setInvisible(this)
fun View?.setOnDebouncedClickListener(j: Long = 500, function0: () -> Any?) = app.extensions.ViewKt.setOnDebouncedClickListener(this, j, function0)
fun View?.setVisible() = app.extensions.ViewKt.setVisible(this)
fun String?.titleCaseWords() = app.extensions.StringKt.titleCaseWords(this)
