/*
 * Abstract binding for a loading screen that holds a shimmer placeholder, a retry button, a scroll
 * view with a RecyclerView, several texts and an included header binding, all set once in the
 * constructor. A nullable AddCardViewModel is the single binding variable. getViewState reads the
 * protected field directly, and setViewState is left to a subclass. inflate and inflateWith build
 * the screen from LayoutIds.loadingScreen and accept a null parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import payment.AddCardViewModel;
import resources.LayoutIds;

public abstract class LoadingScreenBinding extends ViewDataBinding {
	
	@Nullable
	protected AddCardViewModel viewState;
	

	@NonNull
	public final Button retryButton;
	
	@NonNull
	public final LinearLayout contentLayout;
	
	@NonNull
	public final AppCompatImageView logo;
	
	@NonNull
	public final ShimmerFrameLayout shimmerLayout;
	
	@NonNull
	public final View overlay;
	
	@NonNull
	public final GuidelineBinding header;
	
	@NonNull
	public final View divider;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView subtitleText;
	
	@NonNull
	public final NestedScrollView scrollView;
	
	@NonNull
	public final RecyclerView recyclerView;
	
	@NonNull
	public final TextView footerText;
	
	@NonNull
	public final TextView emptyText;
	

	/**
	 * Twelve views and one nested binding are stored as given. titleText, subtitleText, footerText
	 * and emptyText are all TextView, so the subclass must keep their argument order or texts land
	 * in the wrong place.
	 */
	protected LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button retryButton, LinearLayout contentLayout, AppCompatImageView logo, ShimmerFrameLayout shimmerLayout, View overlay, GuidelineBinding header, View divider, TextView titleText, TextView subtitleText, NestedScrollView scrollView, RecyclerView recyclerView, TextView footerText, TextView emptyText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.retryButton = retryButton;
		this.contentLayout = contentLayout;
		this.logo = logo;
		this.shimmerLayout = shimmerLayout;
		this.overlay = overlay;
		this.header = header;
		this.divider = divider;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.scrollView = scrollView;
		this.recyclerView = recyclerView;
		this.footerText = footerText;
		this.emptyText = emptyText;
	}



	public AddCardViewModel getViewState() {
		// Plain read of the field, with no rebinding; it returns null when nothing was stored.
		return viewState;
	}

	public abstract void setViewState(@Nullable AddCardViewModel viewState);
	@NonNull
	public static LoadingScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		// The default component is fetched, but inflateWith receives null as the component.
		DataBindingUtil.getDefaultComponent();
		return inflateWith(inflater, root, attachToRoot, null);
	}
	
	@NonNull
	public static LoadingScreenBinding inflateWith(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root may be null here, and LayoutInflater then attaches nothing, whatever attachToRoot
		// says.
		return (LoadingScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.loadingScreen, root, attachToRoot, component);
	}



}
