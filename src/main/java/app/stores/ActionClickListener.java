package app.stores;

import android.view.View;

import app.appointments2.Store2;

import kotlin.jvm.functions.Function1;

/**
 * Click listener for a store row's action button; it forwards to the given callback.
 */
public final class ActionClickListener implements View.OnClickListener {
	public final Function1 action;
	private final Store2 store;

	public ActionClickListener(Function1 action, Store2 store) {
		this.action = action;
		this.store = store;
	}

	@Override
	public final void onClick(View view) {
		StoresAdapter.StoreViewHolder.dispatchClick(this.action, this.store, view);
	}
}
