/*
 * Wraps the fragment_webview layout, whose only bound view is a WebView, and creates it through
 * two inflate overloads that differ only in the binding component passed on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * Delegates with a null component.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attach, null);
    }

    /**
     * The cast depends on inflateInternal returning the binding built for fragment_webview.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, parent, attach, component);
    }
}
