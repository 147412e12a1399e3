/*
 * Abstract binding for a message screen with an image, a scroll view and title and body texts. It
 * holds the message string in mMessage for a subclass to apply through setMessage. The static
 * inflate pair loads LayoutIds.messageText, and the shorter form delegates with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class MessageTextBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView bodyText;
    protected String mMessage;

    /**
     * The two TextView parameters are stored in order: the first becomes titleText and the second
     * bodyText.
     */
    protected MessageTextBinding(Object obj, View view, int i, ImageView imageView2, ScrollView scrollView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.scrollView = scrollView2;
        this.titleText = textView;
        this.bodyText = textView2;
    }

    public static MessageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * The cast throws ClassCastException if the layout's binding is a different type.
     */
    public static MessageTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MessageTextBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.messageText, viewGroup, z, obj);
    }

    public abstract void setMessage(String str);
}
