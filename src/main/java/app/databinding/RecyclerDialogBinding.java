/*
 * Base binding for a dialog that wraps a RecyclerView. It exposes close and info buttons, a card,
 * a search input, a container, the list, a spacer and a text view as final fields. No variables,
 * getters or inflate methods are declared, so callers use the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RecyclerDialogBinding extends ViewDataBinding {
	/**
	 * Two image buttons of the same type, told apart only by field name.
	 */
	public final AppCompatImageButton closeButton;
	public final AppCompatImageButton infoButton;
	public final MaterialCardView cardView;
	/**
	 * An editable text field placed next to the list.
	 */
	public final AppCompatEditText searchInput;
	public final FrameLayout container;
	/**
	 * The RecyclerView; an adapter and a layout manager must be attached before it shows any rows.
	 */
	public final RecyclerView recyclerView;
	public final Space spacer;
	public final AppCompatTextView emptyText;
	/**
	 * The views are assigned once in parameter order; the concrete binding supplies them in this
	 * same order.
	 */
	protected RecyclerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton, AppCompatImageButton infoButton, MaterialCardView cardView, AppCompatEditText searchInput, FrameLayout container, RecyclerView recyclerView, Space spacer, AppCompatTextView emptyText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.infoButton = infoButton;
		this.cardView = cardView;
		this.searchInput = searchInput;
		this.container = container;
		this.recyclerView = recyclerView;
		this.spacer = spacer;
		this.emptyText = emptyText;
	}
}
