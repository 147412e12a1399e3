/*
 * Binds a container, a message, a NestedScrollView and a footer to a ServicesViewModel. Inflation
 * goes through the four-argument form with LayoutIds.scroll_content. getScrollContentState returns
 * the protected field a subclass fills.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import ui.recycler.ServicesViewModel;

public abstract class ScrollContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout footerLayout;
    protected ServicesViewModel scrollContentState;

    /**
     * containerLayout and footerLayout are both LinearLayout, so only argument order tells them
     * apart.
     */
    protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout containerLayout, TextView messageText, NestedScrollView scrollView,
                                   LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.messageText = messageText;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no default has been registered; in
        // that case this call behaves like the null-passing overloads of the other bindings.
        Object component = DataBindingUtil.getDefaultComponent();
        // The short form passes the default component.
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.scroll_content, root, attachToRoot, component);
    }

    /**
     * Null until a subclass assigns the field.
     */
    public ServicesViewModel getScrollContentState() {
        return scrollContentState;
    }

    /**
     * Null is accepted; the getter above then also returns null if the subclass stores it.
     */
    public abstract void setScrollContentState(
            @Nullable ServicesViewModel scrollContentState);

}
