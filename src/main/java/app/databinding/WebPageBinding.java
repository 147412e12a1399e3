/*
 * Holds the views of a layout with a WebView, a NestedScrollView, two FrameLayout containers and a
 * space. It declares no variables, setters or inflate method, so content is loaded through the
 * webView field directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {


    public final Space spacer;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final NestedScrollView scrollView;
    public final WebView webView;

    /**
     * Stores each view unchanged. localFieldCount goes to the superclass.
     */
    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount, Space spacer, FrameLayout leftContainer,
                             FrameLayout rightContainer, NestedScrollView scrollView, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.scrollView = scrollView;
        this.webView = webView;
    }
}
