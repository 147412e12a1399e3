/*
 * Abstract data-binding class for the card list layout. inflate and inflateWith build an instance
 * from LayoutIds.cardList, and the constructor stores the ten view references that the concrete
 * subclass found in that layout. Four protected nullable fields hold the binding variables: the
 * items, a click listener, a view model function and an expanded flag. The abstract setters are
 * the only declared way for callers to change these fields after inflation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;

import java.util.List;

import kotlin.jvm.functions.Function2;
import resources.LayoutIds;

public abstract class CardListBinding extends ViewDataBinding {
	
	/**
	 * Raw List, so the element type is not checked here; null means no items have been stored.
	 */
	@Nullable
	protected List items;
	
	@Nullable
	protected android.view.View.OnClickListener onItemClick;
	
	/**
	 * Kotlin two-argument function type held as the view model variable; its argument and result
	 * types are not fixed by this class.
	 */
	@Nullable
	protected Function2 viewModel;
	
	/**
	 * Boxed Boolean, so it has three states: true, false, or null when never set.
	 */
	@Nullable
	protected Boolean expanded;
	

	@NonNull
	public final CardView cardPrimary;
	
	@NonNull
	public final CardView cardSecondary;
	
	@NonNull
	public final CardView cardTertiary;
	
	@NonNull
	public final CardView cardQuaternary;
	
	@NonNull
	public final ImageView icon;
	
	@NonNull
	public final RelativeTimeTextView timeText;
	
	@NonNull
	public final ConstraintLayout contentLayout;
	
	@NonNull
	public final ImageView chevron;
	
	@NonNull
	public final ConstraintLayout detailsLayout;
	
	@NonNull
	public final Guideline guideline;
	

	/**
	 * The component, root view and local field count go to ViewDataBinding first, then each view
	 * is kept as given. Because the NonNull fields rely on the caller, a subclass must supply
	 * every view or later access fails.
	 */
	protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardPrimary, CardView cardSecondary, CardView cardTertiary, CardView cardQuaternary, ImageView icon, RelativeTimeTextView timeText, ConstraintLayout contentLayout, ImageView chevron, ConstraintLayout detailsLayout, Guideline guideline) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardPrimary = cardPrimary;
		this.cardSecondary = cardSecondary;
		this.cardTertiary = cardTertiary;
		this.cardQuaternary = cardQuaternary;
		this.icon = icon;
		this.timeText = timeText;
		this.contentLayout = contentLayout;
		this.chevron = chevron;
		this.detailsLayout = detailsLayout;
		this.guideline = guideline;
	}



	public abstract void setItems(@Nullable List items);
	public abstract void setOnItemClick(@Nullable android.view.View.OnClickListener onItemClick);
	public abstract void setViewModel(@Nullable Function2 viewModel);
	public abstract void setExpanded(@Nullable Boolean expanded);
	@NonNull
	public static CardListBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
		// Fetches the default component from DataBindingUtil and passes it on; the default
		// component may be null if none was registered.
		return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CardListBinding inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal returns a ViewDataBinding for LayoutIds.cardList; the cast succeeds only
		// when that layout is bound to this class.
		return (CardListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cardList, root, attachToRoot, component);
	}



}
