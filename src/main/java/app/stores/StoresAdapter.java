package app.stores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.appointments2.Store2;
import app.ui.binding.PlanDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resources.ViewIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.StoreViewHolder> {
	/**
	 * May be null; clicks are then ignored in handleClick.
	 */
	private final Function1 onStoreClick;
	private final ArrayList storesList;

	public StoresAdapter(List list, Function1 onStoreClick) {
		super();
		Intrinsics.checkNotNullParameter(list, "storesList");
		this.onStoreClick = onStoreClick;
		// Copied, so later changes to the caller's list do not reach the adapter.
		this.storesList = new ArrayList((Collection) list);
	}

	@Override
	public void onBindViewHolder(StoreViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Object store = this.storesList.get(position);
		Intrinsics.checkNotNullExpressionValue(store, "storesList[position]");
		holder.bind((Store2) store, this.onStoreClick);
	}

	@Override
	public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the row itself.
		PlanDetailBinding binding = PlanDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…                   false)");
		return new StoreViewHolder(binding);
	}

	/**
	 * An empty list clears the adapter. notifyDataSetChanged rebinds every visible row, since no
	 * finer change is computed.
	 */
	public final void replaceStores(List list) {
		Intrinsics.checkNotNullParameter(list, "list");
		this.storesList.clear();
		this.storesList.addAll((Collection) list);
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.storesList.size();
	}

	public static final class StoreViewHolder extends RecyclerView.ViewHolder {
		private final PlanDetailBinding binding;

		public StoreViewHolder(PlanDetailBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public static void dispatchClick(Function1 action, Store2 store, View view) {
			handleClick(action, store, view);
		}

		private static final void handleClick(Function1 action, Store2 store, View view) {
			Intrinsics.checkNotNullParameter(store, "$store");
			if (action != null) {
				action.invoke(store);
			}
		}

		/**
		 * Sets the row's model, then a fresh click listener so that a recycled row reports its
		 * current store, then runs executePendingBindings so the data appears immediately rather
		 * than on a later frame.
		 */
		public final void bind(Store2 store, Function1 action) {
			Intrinsics.checkNotNullParameter(store, "store");
			this.binding.setPlanModel(new PlanModel(store));
			((Button) this.binding.getRoot().findViewById(ViewIds.actionButton)).setOnClickListener(new ActionClickListener(action, store));
			this.binding.executePendingBindings();
		}
	}
}
