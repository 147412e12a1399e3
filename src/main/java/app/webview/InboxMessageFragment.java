/*
 * Shows one push inbox message as HTML in a WebView. onCreate finds the message in InboxHolder by
 * the id that newInstance stored. When the message is unread, onCreate marks it read locally and
 * remotely. It also keeps the message's rich content and turns the shared loading spinner on.
 * onCreateView loads that content, and onPageFinished turns the spinner off. Links tapped in the
 * page open in an external activity instead of the WebView.
 */
package app.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import analytics.AnalyticsTracker;

import app.access.AccessPresenter;
import app.model.NotificationStore;
import app.push.callbacks.InboxHolder;
import app.push.callbacks.InboxMessageUtils;

import events.EventBus;

import fragments.BaseFragment;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.push.ibm.IbmPushUtils;
import it.vodafone.myVodafoneBusiness.push.ibm.InboxMessage;

import logging.Logger2;

public class InboxMessageFragment extends BaseFragment {

    /**
     * Stays null when arguments are missing, the id is empty or no inbox item matches; then no
     * content loads and no view is tracked.
     */
    private InboxMessage message;
    private String htmlContent;
    WebView webView;

    public static InboxMessageFragment newInstance(String ibmMessageId) {
        InboxMessageFragment inboxMessageFragment = new InboxMessageFragment();

        Bundle args = new Bundle();
        args.putString("ibmMessageId", ibmMessageId);

        inboxMessageFragment.setArguments(args);

        return inboxMessageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only set when a message is found, so otherwise the closing tracking call runs with null.
        String campaignId = null;
        if (getArguments() != null) {
            String ibmMessageId = getArguments().getString("ibmMessageId");
            if (!TextUtils.isEmpty(ibmMessageId)) {
                message = InboxMessageUtils.findByInboxMessageId(InboxHolder.INSTANCE.getItems(), ibmMessageId);

                if (message != null) {
                    // A null read flag fails this check, so only an explicit false triggers the
                    // read bookkeeping and remote calls.
                    if (Boolean.FALSE.equals(message.isRead())) {
                        // mark as read
                        message.setRead(true);

                        NotificationStore.getInstance().markAsRead(message.getInboxMessageId());

                        IbmPushUtils.deleteInboxMessage(message);
                        ApiClient.markSimNotificationRead(IbmPushUtils.toCampaignData(message), AccessPresenter.getInstance());
                    }

                    // get content for webview
                    htmlContent = IbmPushUtils.getRichContent(message);

                    // needed to track notification
                    campaignId = message.getMailingId();

                    EventBus.getLoading().setValue(true);
                }
            }
        }

        // tracking
        AnalyticsTracker.trackPushNotification(campaignId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_html, parent, false);

        // Setup webview view
        webView = (WebView) view.findViewById(R.id.webViewHtml);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            public void onPageFinished(WebView view, String url) {
                // manage spinner on webLoad
                EventBus.getLoading().setValue(false);
            }

            // Always returns true after mapping the url through getActionFromPush, so the WebView
            // never navigates away from the message.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String resolvedActionId = IbmPushUtils.getActionFromPush(message, url);
                // handle taps by opening the url in an external activity
                try {
                    // icmp=PUSH_Inbox is added after any query the action already has.
                    Uri uri = Uri.parse(resolvedActionId).buildUpon().appendQueryParameter("icmp", "PUSH_Inbox").build();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    requireActivity().startActivity(intent);
                } catch (Throwable t) {
                    // Failures are only logged, for example Uri.parse on a null action, no
                    // activity for ACTION_VIEW, or requireActivity on a detached fragment.
                    Logger2.logError(t.getLocalizedMessage());
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load.
                handler.cancel();
            }
        });

        // load html
        if (htmlContent != null) {
            // Base64 keeps characters such as '#' and '%' in the HTML from being read as URL
            // syntax by loadData.
            String encoded = Base64.encodeToString(htmlContent.getBytes(), Base64.NO_PADDING);
            webView.loadData(encoded, "text/html; charset=utf-8", "base64");
        }

        // tracking
        if (message != null) {
            // Runs each time the view is built, so a recreated view is tracked again.
            IbmPushUtils.trackMessageView(message);
        }

        return view;
    }
}
