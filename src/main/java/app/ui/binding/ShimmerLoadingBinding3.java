/*
 * Abstract binding for a shimmer loading placeholder with three image views and a
 * ShimmerFrameLayout, stored once by the constructor, and no binding variables. inflate and
 * inflateWith create it from LayoutIds.shimmerLoading; inflate fetches the default component but
 * passes null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import resources.LayoutIds;

public abstract class ShimmerLoadingBinding3 extends ViewDataBinding {
	

	@NonNull
	public final ImageView leftImage;
	
	@NonNull
	public final ImageView centerImage;
	
	@NonNull
	public final ImageView rightImage;
	
	@NonNull
	public final ShimmerFrameLayout shimmerLayout;
	

	/**
	 * The three ImageView arguments share a type, so the order of left, center and right must
	 * match what the subclass passes.
	 */
	protected ShimmerLoadingBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView centerImage, ImageView rightImage, ShimmerFrameLayout shimmerLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leftImage = leftImage;
		this.centerImage = centerImage;
		this.rightImage = rightImage;
		this.shimmerLayout = shimmerLayout;
	}



	@NonNull
	public static ShimmerLoadingBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
		// The fetched default component is discarded, and inflateWith runs with a null component.
		DataBindingUtil.getDefaultComponent();
		return inflateWith(inflater, root, attachToRoot, null);
	}
	
	@NonNull
	public static ShimmerLoadingBinding3 inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast holds only when LayoutIds.shimmerLoading is bound to ShimmerLoadingBinding3.
		return (ShimmerLoadingBinding3) ViewDataBinding.inflateInternal(inflater, LayoutIds.shimmerLoading, root, attachToRoot, component);
	}



}
