/*
 * Hosts a web page in a WebView and decides what happens to each navigation and load error.
 * onCreateView inflates the layout and calls configureWebView, which enables JavaScript and DOM
 * storage, registers a bridge, installs the client and loads the current url. Links with the
 * mailto prefix open through an external ACTION_VIEW intent. Other links go to the view model's
 * resolveUrl, whose ScrollTarget picks a UI action and whose boolean tells the WebView whether to
 * drop the load. Main-frame HTTP errors send the user out of the page, and network errors show an
 * error dialog.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp

import app.action.ButtonDialogAction
import app.action.CloseOverlayCommand
import analytics.JsBridge
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import config.UrlConfig
import app.databinding.WebViewBinding
import events.EventBus as AppEventBus
import extensions.parseUri
import it.vodafone.myVodafoneBusiness.BusinessApplication
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import logging.Logger2
import app.webview.WebViewFragment

class WebviewGlobalRewardPlatformFragment : WebViewFragment(), ApiListener {

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment does.
     */
    private val viewModel: WebviewGlobalRewardPlatformViewModel by viewModels()

    /**
     * The client is installed before loadUrl so that the first navigation already passes through
     * the overrides below. Each call replaces the client and registers the bridge again, and
     * nothing loads while url is null.
     */
    override fun configureWebView(webview: WebView) {
        configureWebView2(webview)
        setupWebViewClient(webview)
        url?.let { webview.loadUrl(it) }
    }

    private fun configureWebView2(view: WebView)  {
        with(view) {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // The bridge's value is cast to String, and the cast throws for any other type. post
            // queues the load on the view's message queue, so it runs on the UI thread whatever
            // thread calls the callback.
            addJavascriptInterface(JsBridge {
                post { loadUrl(it as String) }
            }, "BWB_JS")
        }
    }

    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // A null url becomes the text "null" through toString(), so it never matches the
            // mailto prefix and goes to handleUrlOverride.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url.toString().startsWith(UrlConfig.mailtoPrefix())) {
                    val selectedUrl = url.toString()
                    startActivity(Intent(Intent.ACTION_VIEW, selectedUrl.parseUri()))
                    true
                } else {
                    handleUrlOverride(url.parseUri(), view)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request also yields "null" here, so it is handed to handleUrlOverride
                // with a null uri.
                return if (request?.url.toString().startsWith(UrlConfig.mailtoPrefix())) {
                    val selectedUrl = request?.url.toString()
                    startActivity(Intent(Intent.ACTION_VIEW, selectedUrl.parseUri()))
                    true
                } else {
                    return handleUrlOverride(request?.url, view)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The pageFinishedUrl load is queued before the inherited handlePageFinished runs.
                view.loadUrl(UrlConfig.pageFinishedUrl())
                handlePageFinished(view, url)
            }


            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                handleErrorOnWeb2(webView, errorCode)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // Only main-frame failures are acted on. Errors on subresources such as images are
                // ignored.
                handleMainFrameError(request, view)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handleSslError(view, handler, error)
            }
        }
    }

    /**
     * Set in onCreateView. onRequestEnd or loadNewUrl before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBinding.inflate(
            inflater, container, false
        )

        binding.webView.apply {
            configureWebView(this)
        }

        return binding.root
    }

    private fun handleUrlOverride(uri: Uri?, webView: WebView?): Boolean {
        // When shouldOverride is true, the WebView cancels its own load of uri.
        val (state, shouldOverride) = viewModel.resolveUrl(uri)
        handleUiState(state, webView, uri)
        return shouldOverride
    }

    private fun handleUiState(state: ScrollTarget, webView: WebView?, uri: Uri?) {
        // Dialogs are posted so they open after the WebView callback returns. Anchor stops the
        // load, steps back to the previous page, shows the popup and posts the anchor Uri on the
        // app event bus.
        when (state) {
            is ScrollTarget.Start -> uri?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
            is ScrollTarget.Top -> activity?.let {
                webView?.post {
                    showInfoDialog(it)
                }
            }
            is ScrollTarget.Anchor -> {
                webView?.stopLoading()
                webView?.goBack()
                activity?.let { activity ->
                    webView?.post {
                        showPopupDialog(activity)
                    }
                }
                AppEventBus.getInstance().post(state.anchor.parseUri())
            }
            else -> Logger2.log("$TAG unknown ui state")
        }
    }

    private fun showPopupDialog(activity: FragmentActivity) {
        CloseOverlayCommand().execute(activity)
    }

    private fun showInfoDialog(activity: FragmentActivity) {
        CloseOverlayCommand().execute(activity)
    }

    private fun handleMainFrameError(request: WebResourceRequest?, view: WebView?) {
        if (request?.isForMainFrame == true) {
            view?.stopLoading()
            view?.goBack()
            // isForMainFrame == true implies request is non-null, so request.url is reached
            // without a null check.
            startActivity(Intent(Intent.ACTION_VIEW, request.url))
        }
    }

    private fun handleErrorOnWeb2(webView: WebView, errorCode: Int) {
        Logger2.log("$TAG handleErrorOnWeb() errorCode:$errorCode")
        webView.post {
            showErrorPopup(errorCode, this@WebviewGlobalRewardPlatformFragment)
        }
    }

    private fun showErrorPopup(errorCode: Int, webViewFragment: WebviewGlobalRewardPlatformFragment) {
        // For example, ERROR_HOST_LOOKUP picks the network message, and ERROR_BAD_URL falls to the
        // default message.
        val message = when (errorCode) {
            WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_HOST_LOOKUP -> BusinessApplication.getLocalizedString(
                R.string.api_error_network
            )
            else -> BusinessApplication.getLocalizedString(R.string.webview_hybrid_popup_message_default)
        }
        // No dialog appears once the fragment is detached, nor for ERROR_UNSUPPORTED_SCHEME.
        if (webViewFragment.activity != null && errorCode != WebViewClient.ERROR_UNSUPPORTED_SCHEME)  {
            // The dialog is driven by a popup URI whose title and description query parameters
            // carry the default title and the chosen message.
            ButtonDialogAction()
                .setType(VodafoneDialog.Type.ERROR)
                .setUri(
                    Uri.parse(
                        String.format(
                            "myvfitbiz://popup?title=%1\$s&description=%2\$s",
                            BusinessApplication.getLocalizedString(R.string.webview_hybrid_popup_title_default),
                            message
                        )
                    )
                )
                .execute(webViewFragment.activity)
        }
    }

    override fun onRequestStart(requestId: Int) {
    }

    override fun onRequestEnd(requestId: Int) {
        // Each finished request runs the whole setup again and reloads the stored url.
        configureWebView(binding.webView)
    }

    override fun onRequestError(requestId: Int, error: String, action: String) {
    }

    fun loadNewUrl(url: String) {
        // Empty strings and the url already shown are ignored. Storing the new url means a later
        // onRequestEnd reloads it, not the old one.
        if (!TextUtils.isEmpty(url) && url != this.url) {
            this.url = url
            binding.webView.loadUrl(url)
        }
    }

    companion object {
        private val TAG = this::class.simpleName
        /**
         * The url goes into the arguments under the "url" key, and a null value is stored as
         * given.
         */
        fun newInstance(url: String?) = WebviewGlobalRewardPlatformFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
            }
        }
    }
}
