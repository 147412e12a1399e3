/*
 * Base fragment that loads a url from its arguments into a WebView. It shows the shared loading
 * spinner until the page finishes and an error popup when loading fails. Each of its four
 * WebViewClient callbacks delegates to a public handle method. getLayoutId and configureWebView
 * are protected, so subclasses change behavior by overriding these. onCreate reads the url before
 * onCreateView builds the view, configures it and opens the tutorial for the current menu entry.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.action.ButtonDialogAction;
import app.action.TutorialCommand;
import app.model.MenuModel;
import app.model.NavigationModel;
import app.navigation.Command;

import events.EventBus;

import fragments.BaseFragment;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

public class WebViewFragment extends BaseFragment {

    WebView webView;
    protected String url;

    /**
     * Replaces the failed page with about:blank. It then picks the network message for connect,
     * host lookup and timeout errors, and the default message otherwise.
     */
    private void showErrorPopup(int errorCode, WebView view) {
        view.loadUrl("about:blank");
        String message;

        switch (errorCode) {
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_TIMEOUT:
                message = BusinessApplication.getLocalizedString(R.string.api_error_network);
                break;
            default:
                message = BusinessApplication.getLocalizedString(R.string.webview_hybrid_popup_message_default);
                break;
        }

        FragmentActivity activity = getActivity();
        // Skipped when the fragment is not attached; the blank page is still loaded.
        if (activity != null) {
            final String title = BusinessApplication.getLocalizedString(R.string.webview_hybrid_popup_title_default);
            // The dialog is requested as a myvfitbiz popup deep link carrying the localized title
            // and description as query values.
            new ButtonDialogAction()
                    .setType(VodafoneDialog.Type.ERROR)
                    .toCommand(Uri.parse(String.format("myvfitbiz://popup?title=%1$s&description=%2$s", title, message)))
                    .show(activity);
        }
    }

    public static WebViewFragment newInstance(String url) {

        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString("url", url);

        webViewFragment.setArguments(args);

        return webViewFragment;
    }

    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    protected void configureWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewFragment.this.handlePageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                WebViewFragment.this.handlePageFinished(view, url);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                WebViewFragment.this.handleReceivedError(view, errorCode);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                WebViewFragment.this.handleSslError(view, handler, error);
            }
        });

        // With no url argument the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }

        webView.getSettings().setJavaScriptEnabled(true);
    }

    protected void showLoading() {
        EventBus.getLoading().setValue(true);
    }

    public void handleReceivedError(final WebView view, final int errorCode) {
        // Deferred through view.post, so the blank page load and the dialog run on the UI thread
        // after the WebView callback has returned.
        view.post(() -> showErrorPopup(errorCode, view));
    }

    public void handlePageFinished(WebView view, String url) {
        // Turns off the spinner that showLoading turned on in onCreate.
        EventBus.getLoading().setValue(false);
    }

    public void handlePageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load; subclasses may override this.
        handler.cancel();
    }

    protected void openTutorial() {
        Object id = MenuModel.getInstance().getCurrentEntry();
        // String.format writes a null entry as the text null.
        String deepLink = String.format("myvfitbiz://view/native/tutorial?id=%1$s", id);
        Command command = new TutorialCommand().fromUri(Uri.parse(deepLink));

        NavigationModel.getInstance().addAndExecuteCommand(command, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, url stays null and the spinner is never shown.
        if (getArguments() != null) {
            url = WebUtils.stripSchemeAndAuthority(getArguments().getString("url"));
            showLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        webView = view.findViewById(R.id.webView);
        configureWebView(webView);
        // Runs on every view creation, so recreating the view dispatches the tutorial command
        // again.
        openTutorial();

        return view;
    }
}
