/*
 * Base binding for an invoice list row. It holds the row's views as final fields and two bindable
 * variables: the invoice data and an InvoicesViewModel used as the row's listener. No setters,
 * getters or inflate methods are declared here, so this class only supplies the fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import invoices.InvoicesViewModel;

import it.vodafone.myVodafoneBusiness.data.api.entity.InvoicesItemResponse;

public abstract class InvoiceItemBinding2 extends ViewDataBinding {
	/**
	 * The invoice shown in this row.
	 */
	@Bindable
	protected InvoicesItemResponse invoice;
	/**
	 * Typed as the view model rather than as a separate callback interface, so the row talks to
	 * that view model directly.
	 */
	@Bindable
	protected InvoicesViewModel listener;
	/**
	 * Guidelines that bound the row's horizontal content.
	 */
	public final Guideline startGuideline;
	public final Guideline endGuideline;
	public final AppCompatTextView titleText;
	public final AppCompatTextView amountText;
	public final AppCompatImageView statusIcon;
	public final AppCompatTextView dateText;
	public final AppCompatTextView dueDateText;
	public final AppCompatTextView noteText;
	public final AppCompatTextView actionText;
	/**
	 * Each view is stored once; the parameter order is the order the concrete binding must follow.
	 */
	protected InvoiceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, Guideline startGuideline, Guideline endGuideline, AppCompatTextView titleText, AppCompatTextView amountText, AppCompatImageView statusIcon, AppCompatTextView dateText, AppCompatTextView dueDateText, AppCompatTextView noteText, AppCompatTextView actionText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.titleText = titleText;
		this.amountText = amountText;
		this.statusIcon = statusIcon;
		this.dateText = dateText;
		this.dueDateText = dueDateText;
		this.noteText = noteText;
		this.actionText = actionText;
	}
}
