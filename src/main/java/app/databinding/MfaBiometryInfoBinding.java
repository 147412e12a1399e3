/*
 * Base binding for the biometry information screen, inflated from fragment_mfa_biometry_info. It
 * exposes the screen's nine views as final fields, and it adds four getters that return some of
 * those same views under different names. The getters do not look views up; each one returns an
 * existing field, so both names always refer to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class MfaBiometryInfoBinding extends ViewDataBinding {
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatImageView iconView;
	public final ConstraintLayout startLayout;
	public final ConstraintLayout endLayout;
	public final ConstraintLayout headerLayout;
	public final AppCompatTextView actionText;
	public final TextView infoText;
	public final AppCompatTextView footerText;
	/**
	 * The views are stored in the given order; the constructor does no lookup and no null checks.
	 */
	protected MfaBiometryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView iconView, ConstraintLayout startLayout, ConstraintLayout endLayout, ConstraintLayout headerLayout, AppCompatTextView actionText, TextView infoText, AppCompatTextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconView = iconView;
		this.startLayout = startLayout;
		this.endLayout = endLayout;
		this.headerLayout = headerLayout;
		this.actionText = actionText;
		this.infoText = infoText;
		this.footerText = footerText;
	}
	@NonNull
	public static MfaBiometryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static MfaBiometryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The concrete binding class is chosen by inflateInternal for this layout id.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mfa_biometry_info, root, attachToRoot, component);
	}

	/** The views under their layout ids. */
	public AppCompatTextView getBtnMfaInfoCancel() {
		// Returns the same view as the titleText field.
		return titleText;
	}

	public AppCompatImageView getClose() {
		// Returns the same view as the iconView field.
		return iconView;
	}

	public TextView getTvMfaActivateBiometryDescriptionBelow() {
		// Returns infoText, the one plain TextView among these fields.
		return infoText;
	}

	public ConstraintLayout getMfaInfoBiometryBody() {
		// Returns endLayout; startLayout and headerLayout have no such getter.
		return endLayout;
	}
}
