/*
 * Abstract binding for a form screen built from text input layouts, edit fields, a submit button,
 * a help icon and info texts. The constructor hands all of these in once and exposes them as
 * public final fields. Two nullable variables, a one-argument Kotlin function and a
 * QuickActionAddPaymentCardViewModel state object, live in protected fields and change only
 * through the abstract setters. No inflate helpers are declared, so instances come from a concrete
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;
import app.quickaction.QuickActionAddPaymentCardViewModel;

public abstract class FormBinding extends ViewDataBinding {
	
	@Nullable
	protected Function1 formViewModel;
	
	@Nullable
	protected QuickActionAddPaymentCardViewModel formState;
	

	@NonNull
	public final ScrollView scrollView;
	
	@NonNull
	public final Button submitButton;
	
	@NonNull
	public final TextInputLayout nameLayout;
	
	@NonNull
	public final TextInputLayout emailLayout;
	
	@NonNull
	public final TextInputLayout phoneLayout;
	
	@NonNull
	public final TextView errorText;
	
	@NonNull
	public final TextInputEditText nameInput;
	
	@NonNull
	public final TextInputEditText emailInput;
	
	@NonNull
	public final TextInputEditText phoneInput;
	
	@NonNull
	public final TextInputEditText addressInput;
	
	@NonNull
	public final TextInputEditText noteInput;
	
	@NonNull
	public final TextInputLayout passwordLayout;
	
	@NonNull
	public final TextInputLayout confirmLayout;
	
	@NonNull
	public final ImageView helpIcon;
	
	@NonNull
	public final View separator;
	
	@NonNull
	public final TextView footerText;
	

	/**
	 * Stores sixteen views in the exact order given. Several parameters share a type, such as the
	 * five TextInputEditText fields and the five TextInputLayout fields, so a swapped argument in
	 * a subclass still compiles but wires the wrong view to the wrong field.
	 */
	protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, Button submitButton, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextView errorText, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText noteInput, TextInputLayout passwordLayout, TextInputLayout confirmLayout, ImageView helpIcon, View separator, TextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.scrollView = scrollView;
		this.submitButton = submitButton;
		this.nameLayout = nameLayout;
		this.emailLayout = emailLayout;
		this.phoneLayout = phoneLayout;
		this.errorText = errorText;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
		this.phoneInput = phoneInput;
		this.addressInput = addressInput;
		this.noteInput = noteInput;
		this.passwordLayout = passwordLayout;
		this.confirmLayout = confirmLayout;
		this.helpIcon = helpIcon;
		this.separator = separator;
		this.footerText = footerText;
	}



	/**
	 * Both setters are abstract; the subclass decides how each variable reaches the views.
	 */
	public abstract void setFormViewModel(@Nullable Function1 formViewModel);
	public abstract void setFormState(@Nullable QuickActionAddPaymentCardViewModel formState);
}
