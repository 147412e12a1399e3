/*
 * Gives typed access to the home child news item: a ConstraintLayout container, a
 * ShapeableImageView for the picture and a title TextView. Inflation goes through the static
 * methods, which pass the item_home_child_news layout to ViewDataBinding.inflateInternal, whose
 * result is the concrete binding that fills these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ItemHomeChildNewsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShapeableImageView newsImage;
    @NonNull
    public final TextView titleText;

    /**
     * A subclass passes the container, image and title by position in this order.
     */
    protected ItemHomeChildNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, ShapeableImageView newsImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.newsImage = newsImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemHomeChildNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but null is what reaches the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemHomeChildNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through without being checked.
        return ViewDataBinding.<ItemHomeChildNewsBinding>inflateInternal(inflater, R.layout.item_home_child_news, root, attachToRoot, component);
    }
}
