@file:JvmName("ExtensionCalls")
package app.extensions

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.AndroidViewModel
import java.io.File

/**
 * The app's Kotlin helpers under the names its Kotlin files import: each hands on to the compiled
 * helper of the same name in app.extensions (receiver form).
 */
fun Uri?.addIcmpParam(str: String?) = UriKt.addIcmpParam(this, str)
fun String?.addQueryParam(str2: String?, str3: String?) = UriKt.addQueryParam(this, str2, str3)
fun Uri?.appendQueryParam(str: String?, str2: String?) = UriKt.appendQueryParam(this, str, str2)
fun Int.dpToPxOfInt() = DimensKt.dpToPxOfInt(this)
fun String?.getColorIntOrWhite() = ColorKt.`getColorIntOrWhite$default`(this, 0, 1, null)
fun String?.getColorInt() = getColorIntOrWhite()
fun File?.getMimeType() = FileMimeKt.getMimeType(this)
fun AndroidViewModel.getStringRes(i: Int) = ViewModelKt.getStringRes(this, i)
fun File?.isPdf() = FileMimeKt.isPdf(this)
fun Boolean?.orDefault(z: Boolean) = BooleanKt.orDefault(this, z)
fun String?.orEmpty() = StringKt.orEmpty(this)
fun Boolean?.orFalse() = BooleanKt.orFalse(this)
fun Int?.orZero() = DimensKt.orZero(this)
fun String?.parseUri() = UriKt.parseUri(this)
fun String?.replaceQueryValue(str2: String?, str3: String?) = UriKt.replaceQueryValue(this, str2, str3)
fun TextView?.setBackgroundStyle(str: String?, str2: String?, str3: String? = null, f: Float = DimensKt.dpToPxOfInt(1), f2: Float = DimensKt.dpToPxOfInt(6)) = TextViewKt.setBackgroundStyle(this, str, str2, str3, f, f2)
fun View?.setGone() = ViewKt.setGone(this)
fun AppCompatImageView?.setGradientBackground(color1: String?, color2: String?, direction: String?) = GradientViewKt.setGradientBackground(this, color1, color2, direction)
fun TextView?.setHtmlText(str: String?) = TextViewKt.setHtmlText(this, str)
fun View?.setOnDebouncedClickListener(j: Long = 500, function0: () -> Any?) = ViewKt.setOnDebouncedClickListener(this, j, function0)
fun View?.setVisible() = ViewKt.setVisible(this)
fun File?.sizeInBytes() = FileSizeKt.sizeInBytes(this)
fun File?.sizeInKb() = FileSizeKt.sizeInKb(this)
fun File?.sizeInMb() = FileSizeKt.sizeInMb(this)
