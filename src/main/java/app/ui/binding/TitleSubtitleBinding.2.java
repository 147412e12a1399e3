package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * Base for the title/subtitle layout, with two string variables and five views.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
	
	@Nullable
	protected String title;
	
	@Nullable
	protected String subtitle;
	

	@NonNull
	public final AppCompatImageView leadingIcon;
	
	@NonNull
	public final AppCompatImageView trailingIcon;
	
	@NonNull
	public final TextView titleText;
	
	@NonNull
	public final TextView subtitleText;
	
	@NonNull
	public final LinearLayout container;
	

	/**
	 * The two AppCompatImageView and two TextView parameters come in same-typed pairs. Swapping
	 * either pair compiles but binds the leading and trailing icons, or the title and subtitle, to
	 * the wrong view.
	 */
	protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, TextView titleText, TextView subtitleText, LinearLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.container = container;
	}



	/**
	 * Title and subtitle are set independently, and each may be null.
	 */
	public abstract void setTitle(@Nullable String title);
	public abstract void setSubtitle(@Nullable String subtitle);
	@NonNull
	public static TitleSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		return inflateWith(inflater, root, attachToRoot, null);
	}
	
	@NonNull
	public static TitleSubtitleBinding inflateWith(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast fails if LayoutIds.titleSubtitle maps to another binding class.
		return (TitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.titleSubtitle, root, attachToRoot, component);
	}



}
