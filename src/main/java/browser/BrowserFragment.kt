package browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import it.vodafone.myVodafoneBusiness.R

/**
 * The foundation kit's web page screen (BrowserActivity's fragment): loads the "arg_url_key"
 * argument in a WebView. Back goes back in the page's history; with none left it calls the close
 * listener.
 */
open class BrowserFragment : Fragment() {

    lateinit var webView: WebView
    private var onClose: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_browser, container, false) as ViewGroup
        webView = WebView(inflater.context)
        root.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        arguments?.getString(ARG_URL)?.let { webView.loadUrl(it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else onClose?.invoke()
            }
        })
        return root
    }

    companion object {
        const val ARG_URL = "arg_url_key"

        @JvmStatic
        fun newInstance(url: String?, title: String?, headerVisibility: Boolean) = BrowserFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putString("arg_title_key", title)
                putBoolean("arg_header_visibility_key", headerVisibility)
            }
        }
    }
}
