package deeplink

import android.net.Uri
import app.extensions.UriKt
import app.navigation.Command
import app.navigation.UrlCommandParser

/** Makes the command that opens a deep link, shown as the given overlay type ("full", "forced"). */
object DeepLinkFactory {

    @JvmStatic
    fun create(uri: Uri, overlayType: String): Command =
        UrlCommandParser.resolveFragment(UriKt.appendQueryParam(uri, "overlayType", overlayType))
}
