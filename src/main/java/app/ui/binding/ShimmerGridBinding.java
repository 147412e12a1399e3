/*
 * Abstract binding for a shimmer placeholder grid: a ShimmerFrameLayout and seven ImageViews, all
 * exposed as public final fields. It declares no variables or setters, so callers work with the
 * views directly. The static inflate methods load LayoutIds.shimmerGrid and cast the result to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.LayoutIds;

public abstract class ShimmerGridBinding extends ViewDataBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The seven images are assigned to image1 through image7 in argument order, followed by the
     * shimmer layout.
     */
    protected ShimmerGridBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, ShimmerFrameLayout shimmerLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return ShimmerGridBinding.inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Inflation goes through ViewDataBinding.inflateInternal; with attachToParent false, the
     * caller must add the returned root view to a parent itself.
     */
    public static ShimmerGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object dataBindingComponent) {
        return (ShimmerGridBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerGrid, parent, attachToParent, dataBindingComponent);
    }

}
