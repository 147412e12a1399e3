/*
 * Base binding for the home screen product card, inflated from item_home_child_my_product. It
 * exposes that layout's views as public final fields: a favourite icon with instructions, two
 * parallel counter groups (left and right, each with a name, data text, progress bar and
 * expiration), a detail text, two dividers, a badge, a subtitle and footer, the card itself, a
 * counters button, a loader and an activation place label with its value. The class only stores
 * these references; no bound variables are declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import it.vodafone.myVodafoneBusiness.R;

public abstract class HomeChildProductBinding extends ViewDataBinding {
	/**
	 * The favourite marker and its instruction text.
	 */
	public final ImageView myProductsIconFavorite;
	public final TextView favoriteInstructions;
	/**
	 * Layout guidelines, kept as fields although no code here reads them.
	 */
	public final Guideline startGuideline;
	public final Guideline endGuideline;
	public final TextView dotted;
	/**
	 * The left counter group: name, data text, progress bar and expiration. It mirrors the right
	 * group below.
	 */
	public final AppCompatTextView leftCounterName;
	public final AppCompatTextView leftCounterData;
	public final ProgressBar pbLeft;
	public final AppCompatTextView leftCounterExpiration;
	/**
	 * The right counter group. Its progress bar and expiration view appear further down the list,
	 * in the constructor's parameter order.
	 */
	public final AppCompatTextView rightCounterName;
	public final AppCompatTextView rightCounterData;
	public final TextView detail;
	/**
	 * Two dividers, one above the card content and one below it.
	 */
	public final MaterialDivider topDivider;
	public final MaterialDivider bottomDivider;
	/**
	 * A badge made of an icon and a text.
	 */
	public final ImageView badgeIcon;
	public final TextView badgeText;
	public final TextView subtitle;
	public final TextView footer;
	public final CardView card;
	public final ImageView myProductButtonHandleCounters;
	public final ProgressBar pbRight;
	/**
	 * A ProgressBar kept separate from the two counter bars.
	 */
	public final ProgressBar loader;
	/**
	 * The activation place label, paired with the value view below it.
	 */
	public final TextView myProductActivationPlace;
	public final AppCompatTextView myProductActivationPlaceValue;
	public final AppCompatTextView rightCounterExpiration;
	/**
	 * The parameter order must match the order in which the concrete binding passes its views.
	 * Assignment is by name, so any swap between two views of the same type would compile
	 * silently.
	 */
	protected HomeChildProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView myProductsIconFavorite, TextView favoriteInstructions, Guideline startGuideline, Guideline endGuideline, TextView dotted, AppCompatTextView leftCounterName, AppCompatTextView leftCounterData, ProgressBar pbLeft, AppCompatTextView leftCounterExpiration, AppCompatTextView rightCounterName, AppCompatTextView rightCounterData, TextView detail, MaterialDivider topDivider, MaterialDivider bottomDivider, ImageView badgeIcon, TextView badgeText, TextView subtitle, TextView footer, CardView card, ImageView myProductButtonHandleCounters, ProgressBar pbRight, ProgressBar loader, TextView myProductActivationPlace, AppCompatTextView myProductActivationPlaceValue, AppCompatTextView rightCounterExpiration) {
		super(_bindingComponent, _root, _localFieldCount);
		this.myProductsIconFavorite = myProductsIconFavorite;
		this.favoriteInstructions = favoriteInstructions;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.dotted = dotted;
		this.leftCounterName = leftCounterName;
		this.leftCounterData = leftCounterData;
		this.pbLeft = pbLeft;
		this.leftCounterExpiration = leftCounterExpiration;
		this.rightCounterName = rightCounterName;
		this.rightCounterData = rightCounterData;
		this.detail = detail;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.badgeIcon = badgeIcon;
		this.badgeText = badgeText;
		this.subtitle = subtitle;
		this.footer = footer;
		this.card = card;
		this.myProductButtonHandleCounters = myProductButtonHandleCounters;
		this.pbRight = pbRight;
		this.loader = loader;
		this.myProductActivationPlace = myProductActivationPlace;
		this.myProductActivationPlaceValue = myProductActivationPlaceValue;
		this.rightCounterExpiration = rightCounterExpiration;
	}
	@NonNull
	public static HomeChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static HomeChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false, the card is created but not added to root, as adapters usually
		// need.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_child_my_product, root, attachToRoot, component);
	}
}
