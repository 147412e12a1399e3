/*
 * Shows a privacy page in a WebView, with a progress indicator during loading and a fallback
 * container if the page itself fails. Where progress appears depends on AccessModel availability:
 * in this screen's leftContainer, or as an event posted to the host. The WebViewClient hides
 * progress when loading finishes and posts privacyLoaded only if hasError was not set by a
 * main-frame error. On such an error it replaces the web view with rightContainer and opens an
 * error dialog. Analytics record either a regular or a first-launch privacy view, again chosen by
 * access availability.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import app.core.WebviewErrorDialogs
import app.databinding.WebPageBinding
import app.model.AccessModel
import events.AppEvents
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R

class PrivacyFragment : BaseFragment() {
    companion object {
    }

    private lateinit var binding: WebPageBinding
    /**
     * Set to true in onReceivedError and checked in onPageFinished, so a failed main-frame load
     * does not post privacyLoaded.
     */
    var hasError = false

    fun setProgressVisible(visible: Boolean) {
        // With access available the progress is shown in this screen, otherwise the host is notified
        if (AccessModel.getInstance().isAvailable()) {
            binding.leftContainer.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            AppEvents.progressVisible().post(visible)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<WebPageBinding>(
                inflater,
                R.layout.fragment_privacy,
                container,
                false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        this.binding = binding

        // Progress is turned on before loading starts and turned off again in onPageFinished or
        // onReceivedError.
        setProgressVisible(true)

        // The fallback container starts hidden and is only revealed by a main-frame load error.
        binding.rightContainer.visibility = View.GONE


        val webView = binding.webView

        // The client is installed before loadUrl, so the callbacks for that load reach it.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(
                    view: WebView,
                    url: String?
            ) {
                setProgressVisible(false)
                if (!hasError) {
                    AppEvents.privacyLoaded().post(true)
                    hasError = false
                }
            }

            override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images or scripts are ignored; only a failure
                // of the page itself swaps the view.
                if (!request.isForMainFrame) return

                // On a main-frame load error the web view is swapped for rightContainer.
                binding.webView.visibility = View.GONE
                binding.rightContainer.visibility = View.VISIBLE
                hasError = true
                setProgressVisible(false)

                // The dialog needs an attached activity and a non-null error; if either is
                // missing, the view is still swapped but no dialog is shown.
                activity?.also { fragmentActivity ->
                    error?.also {
                        WebviewErrorDialogs.showWebviewError(it.errorCode, fragmentActivity, true);
                    }
                }

            }
        }

        // Lets the loaded page run scripts and use DOM storage.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true


        webView.loadUrl("https://app.example/content/privacy/privacy-policy.html?app=true ")


        // Available access selects the regular event; otherwise the view counts as a first-launch
        // view.
        if (AccessModel.getInstance().isAvailable()) {
            AnalyticsTracker.trackPrivacy()
        } else {
            AnalyticsTracker.trackPrivacyFirstLaunch()
        }

        return binding.root
    }

}
