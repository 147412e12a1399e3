package deeplink

import android.net.Uri
import app.extensions.UriKt
import app.navigation.Command
import app.navigation.UrlCommandParser

/** Makes the command that opens a deep link, shown as the given overlay type ("full", "forced"). */
object DeepLinkFactory {

    @JvmStatic
    fun create(uri: Uri, overlayType: String): Command =
        UrlCommandParser.resolveFragment(withOverlayType(uri, overlayType))

    /** The link with its overlayType parameter, unless it has one already. */
    @JvmStatic
    fun withOverlayType(uri: Uri, overlayType: String): Uri = UriKt.appendQueryParam(uri, "overlayType", overlayType)

    /** A deep link being prepared; addQueryParam gives it the overlay type it opens as. */
    class DeepLink(private val uri: Uri) {
        fun addQueryParam(overlayType: String): Uri = withOverlayType(uri, overlayType)
    }
}
