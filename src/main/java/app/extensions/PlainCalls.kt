@file:JvmName("PlainCalls")
package app.extensions

import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

/**
 * The app's Kotlin helpers under the names its Kotlin files import: each hands on to the compiled
 * helper of the same name in app.extensions (argument form).
 */
fun addIcmpParam(uri: Uri?, str: String?) = UriKt.addIcmpParam(uri, str)
fun combineLiveData(liveData: LiveData<*>, liveData2: LiveData<*>, actionCallback: (Any?, Any?) -> Any?) = LiveDataKt.combineLiveData(liveData, liveData2, actionCallback)
fun currentDateItalian() = DateKt.currentDateItalian()
fun dpToPx(f: Float) = DimensKt.dpToPx(f)
fun dpToPxRounded(i: Int) = DimensKt.dpToPxRounded(i)
fun getQueryParam(uri: Uri?, str: String?) = UriKt.getQueryParam(uri, str)
fun getQueryParamFromString(str: String?, str2: String?) = UriKt.getQueryParamFromString(str, str2)
fun getStringRes(androidViewModel: AndroidViewModel, i: Int) = ViewModelKt.getStringRes(androidViewModel, i)
fun keepPrefixedCookies(z: Boolean, str: String?) = CookieKt.keepPrefixedCookies(z, str)
fun parseUri(str: String?) = UriKt.parseUri(str)
fun setGone(view: View?) = ViewKt.setGone(view)
