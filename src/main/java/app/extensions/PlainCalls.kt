@file:JvmName("PlainCalls")
package app.extensions

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import java.io.File

/**
 * The app's Kotlin helpers under the names its Kotlin files import: each hands on to the compiled
 * helper of the same name in app.extensions (argument form).
 */
fun addIcmpParam(uri: Uri?, str: String?) = UriKt.addIcmpParam(uri, str)
fun addQueryParam(str: String?, str2: String?, str3: String?) = UriKt.addQueryParam(str, str2, str3)
fun appendQueryParam(uri: Uri?, str: String?, str2: String?) = UriKt.appendQueryParam(uri, str, str2)
fun combineLiveData(liveData: LiveData<*>, liveData2: LiveData<*>, actionCallback: (Any?, Any?) -> Any?) = LiveDataKt.combineLiveData(liveData, liveData2, actionCallback)
fun currentDateItalian() = DateKt.currentDateItalian()
fun dpToPx(f: Float) = DimensKt.dpToPx(f)
fun dpToPxOfInt(i: Int) = DimensKt.dpToPxOfInt(i)
fun dpToPxRounded(i: Int) = DimensKt.dpToPxRounded(i)
fun getColorInt(str: String?, i: Int) = ColorKt.getColorInt(str, i)
fun getMimeType(file: File?) = FileMimeKt.getMimeType(file)
fun getQueryParam(uri: Uri?, str: String?) = UriKt.getQueryParam(uri, str)
fun getQueryParamFromString(str: String?, str2: String?) = UriKt.getQueryParamFromString(str, str2)
fun getStringRes(androidViewModel: AndroidViewModel, i: Int) = ViewModelKt.getStringRes(androidViewModel, i)
fun isPdf(file: File?) = FileMimeKt.isPdf(file)
fun keepPrefixedCookies(z: Boolean, str: String?) = CookieKt.keepPrefixedCookies(z, str)
fun orDefault(bool: Boolean?, z: Boolean) = BooleanKt.orDefault(bool, z)
fun orEmpty(str: String?) = StringKt.orEmpty(str)
fun orFalse(bool: Boolean?) = BooleanKt.orFalse(bool)
fun orZero(num: Int?) = DimensKt.orZero(num)
fun parseUri(str: String?) = UriKt.parseUri(str)
fun replaceQueryValue(str: String?, str2: String?, str3: String?) = UriKt.replaceQueryValue(str, str2, str3)
fun setBackgroundStyle(textView: TextView?, str: String?, str2: String?, str3: String?, f: Float, f2: Float) = TextViewKt.setBackgroundStyle(textView, str, str2, str3, f, f2)
fun setGone(view: View?) = ViewKt.setGone(view)
fun setGradientBackground(appCompatImageView: AppCompatImageView?, str: String?, str2: String?, str3: String?) = GradientViewKt.setGradientBackground(appCompatImageView, str, str2, str3)
fun setHtmlText(textView: TextView?, str: String?) = TextViewKt.setHtmlText(textView, str)
fun setOnDebouncedClickListener(view: View?, j: Long, function0: () -> Any?) = ViewKt.setOnDebouncedClickListener(view, j, function0)
fun setVisible(view: View?) = ViewKt.setVisible(view)
fun sizeInBytes(file: File?) = FileSizeKt.sizeInBytes(file)
fun sizeInKb(file: File?) = FileSizeKt.sizeInKb(file)
fun sizeInMb(file: File?) = FileSizeKt.sizeInMb(file)
