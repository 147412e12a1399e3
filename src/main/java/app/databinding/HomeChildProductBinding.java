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

/**
 * Binding for item_home_child_my_product. It holds 25 view references and no bindable variables,
 * so callers set these views directly.
 */
public abstract class HomeChildProductBinding extends ViewDataBinding {
	public final ImageView icon;
	public final TextView name;
	public final Guideline startGuideline;
	public final Guideline endGuideline;
	public final TextView status;
	public final AppCompatTextView label;
	public final AppCompatTextView value;
	public final ProgressBar progressBar;
	public final AppCompatTextView note;
	public final AppCompatTextView price;
	public final AppCompatTextView unit;
	public final TextView detail;
	public final MaterialDivider topDivider;
	public final MaterialDivider bottomDivider;
	public final ImageView badgeIcon;
	public final TextView badgeText;
	public final TextView subtitle;
	public final TextView footer;
	public final CardView card;
	public final ImageView arrowIcon;
	public final ProgressBar spinner;
	public final ProgressBar loader;
	public final TextView caption;
	public final AppCompatTextView actionLabel;
	public final AppCompatTextView actionButtonText;
	/**
	 * Arguments are stored by position, so callers must pass views in exactly this order. Many
	 * share a type, such as the three ProgressBars and the plain TextViews. A swap compiles and
	 * leaves the wrong view in a field.
	 */
	protected HomeChildProductBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView name, Guideline startGuideline, Guideline endGuideline, TextView status, AppCompatTextView label, AppCompatTextView value, ProgressBar progressBar, AppCompatTextView note, AppCompatTextView price, AppCompatTextView unit, TextView detail, MaterialDivider topDivider, MaterialDivider bottomDivider, ImageView badgeIcon, TextView badgeText, TextView subtitle, TextView footer, CardView card, ImageView arrowIcon, ProgressBar spinner, ProgressBar loader, TextView caption, AppCompatTextView actionLabel, AppCompatTextView actionButtonText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.name = name;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.status = status;
		this.label = label;
		this.value = value;
		this.progressBar = progressBar;
		this.note = note;
		this.price = price;
		this.unit = unit;
		this.detail = detail;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.badgeIcon = badgeIcon;
		this.badgeText = badgeText;
		this.subtitle = subtitle;
		this.footer = footer;
		this.card = card;
		this.arrowIcon = arrowIcon;
		this.spinner = spinner;
		this.loader = loader;
		this.caption = caption;
		this.actionLabel = actionLabel;
		this.actionButtonText = actionButtonText;
	}
	@NonNull
	public static HomeChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Without a component argument, the default component from DataBindingUtil is used, which
		// may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static HomeChildProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false, the row is inflated with root's layout params but not added to
		// it.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_child_my_product, root, attachToRoot, component);
	}
}
