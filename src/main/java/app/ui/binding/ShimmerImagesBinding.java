/*
 * Wraps a ShimmerFrameLayout and seven ImageViews for the shimmer_images layout, with no bindable
 * variables. The binding only gives typed access to placeholder views. The three-argument inflate
 * passes a null component on to the four-argument form, which calls inflateInternal with
 * LayoutIds.shimmer_images. The image fields are numbered one to seven and assigned from the
 * constructor arguments in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.LayoutIds;

public abstract class ShimmerImagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final ImageView image4;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView image6;
    @NonNull
    public final ImageView image7;
    /**
     * The shimmer animation belongs to this layout; no method here starts or stops it, so callers
     * do that through this field.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Eight views are stored in order; the seven ImageView parameters share one type, so a swapped
     * pair compiles without error.
     */
    protected ShimmerImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView image1, ImageView image2, ImageView image3, ImageView image4,
                                   ImageView image5, ImageView image6, ImageView image7,
                                   ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public static ShimmerImagesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When root is null, nothing is attached regardless of attachToRoot, and the caller adds the
     * returned root itself.
     */
    @NonNull
    public static ShimmerImagesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.shimmer_images, root, attachToRoot, component);
    }

}
